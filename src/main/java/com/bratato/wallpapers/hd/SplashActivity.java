/*
 * Sets the splash layout first, then calls BaseSplashActivity's onStartSplash; the tests show this
 * leads to SelectWallpaperActivity after 3500 ms.
 */
package com.bratato.wallpapers.hd;

import android.os.Bundle;

import base.BaseSplashActivity;

/**
 * Launcher screen: shows the app name and the privacy policy link, then opens the wallpaper grid.
 */
public class SplashActivity extends BaseSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        onStartSplash();
    }
}
