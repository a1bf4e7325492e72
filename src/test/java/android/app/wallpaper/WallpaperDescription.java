// Empty: Robolectric 4.18.1's wallpaper shadow names this API 36 class, which android-all 15 lacks.
package android.app.wallpaper;

/**
 * It needs no members; only the class name must resolve when the shadow loads.
 */
public class WallpaperDescription {
}
