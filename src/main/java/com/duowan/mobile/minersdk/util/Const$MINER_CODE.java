package com.duowan.mobile.minersdk.util;
