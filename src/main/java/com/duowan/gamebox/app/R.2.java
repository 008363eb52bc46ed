package com.duowan.gamebox.app;

public final class R {
}
