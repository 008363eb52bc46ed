package com.duowan.mobile.minersdk;

public final class R {
}
