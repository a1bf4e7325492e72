/*
 * Static values shared across the app: listWallpaper holds wallpaper asset names read once from
 * FILE_NAME in the assets, and WallpaperAdapter opens each image under the FILE_PATH asset folder.
 */
package com.bratato.wallpapers.hd;

import android.os.Environment;

import java.io.File;

public class DefineParameter {

    public static File CAPTURE_BITMAP = null;
    public static final String FILE_PATH = "wallpaper";
    public static final String FILE_NAME = "wallpaper.json";
    public static String[] listWallpaper;
    public static int POSITION_FRAME = 0;
    public static File SDCardRoot = Environment.getExternalStorageDirectory().getAbsoluteFile();
    public static boolean ISCOMETO_STARFRAME = false;
    public static int CONNECTIONTIMEOUT = 7 * 1000;
    public static int CONNECTIONSOCKET = 7 * 1000;
}
