/*
 * Builds one asset path from DefineParameter.FILE_PATH and the intent's "PATH" extra, and the
 * layout, the image and the button all use it. The asset is opened twice: once to decode into the
 * ImageView, and again on each button press to stream into WallpaperManager. An IOException at
 * either point only prints a stack trace, so the image stays blank or no toast appears.
 */
package com.bratato.wallpapers.hd;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the wallpaper whose file name comes under "PATH" and sets it as the device wallpaper.
 */
public class DisplayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_display_activity);
        // With no "PATH" extra, getStringExtra gives null and the concatenation ends in "/null",
        // so the open below fails into the catch.
        final String path = DefineParameter.FILE_PATH + "/" + getIntent().getStringExtra("PATH");
        try (InputStream ims = getAssets().open(path)) {
            ImageView imgWallpaper = findViewById(R.id.imageWallpaper);
            imgWallpaper.setImageBitmap(BitmapFactory.decodeStream(ims));
        } catch (IOException e) {
            e.printStackTrace();
        }
        findViewById(R.id.btnSetWallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This needs a fresh stream because try-with-resources closed the first one right
                // after decoding.
                try (InputStream ims = getAssets().open(path)) {
                    WallpaperManager.getInstance(DisplayActivity.this).setStream(ims);
                    // The toast is reached only when setStream returned without an IOException.
                    Toast.makeText(DisplayActivity.this, R.string.wallpaperSet, Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
