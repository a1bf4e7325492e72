package com.bratato.wallpapers.hd;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
