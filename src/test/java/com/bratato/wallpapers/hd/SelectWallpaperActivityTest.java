/*
 * Robolectric tests for the wallpaper grid and its hand-off to DisplayActivity. openGrid builds
 * and sets up the grid activity, cell asks the adapter for a fresh cell view, and tap clicks a
 * position and returns the intent that was started. DefineParameter.listWallpaper is static state
 * shared with the activity: the tests show it filled from the assets when null and used as given
 * when preset. For that reason a preset list must be assigned before openGrid, and it is cleared
 * after each test.
 */
package com.bratato.wallpapers.hd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectWallpaperActivityTest {

    @After
    public void forgetList() {
        // This resets the list so that the next test's openGrid starts from null, not from this
        // test's list.
        DefineParameter.listWallpaper = null;
    }

    static GridView openGrid() {
        Activity activity = Robolectric.buildActivity(SelectWallpaperActivity.class).setup().get();
        return activity.findViewById(R.id.gridViewFrame);
    }

    static Drawable cell(GridView grid, int position) {
        // Passing a null convertView makes the adapter build a new view; the cast assumes every
        // cell is an ImageView.
        return ((ImageView) grid.getAdapter().getView(position, null, grid)).getDrawable();
    }

    static Intent tap(GridView grid, int position) {
        // The position doubles as the item id and no clicked view is passed.
        grid.performItemClick(null, position, position);
        // The grid's context is the activity, because openGrid took the grid from it.
        return shadowOf((Activity) grid.getContext()).getNextStartedActivity();
    }

    @Test
    public void gridShowsEveryWallpaperAndTapOpensDisplayWithItsFileName() {
        GridView grid = openGrid();
        // The list order fixes what each position opens, so position 1 is green.png below.
        assertArrayEquals(new String[]{"red.png", "green.png", "blue.png"}, DefineParameter.listWallpaper);
        assertEquals(3, grid.getCount());
        Intent display = tap(grid, 1);
        assertEquals(DisplayActivity.class.getName(), display.getComponent().getClassName());
        assertEquals("green.png", display.getStringExtra("PATH"));
    }

    @Test
    public void entryWithoutFileNameOrMissingFileLeavesBlankCell() {
        // An empty name and a file absent from the assets must both give a blank cell without
        // throwing.
        DefineParameter.listWallpaper = new String[]{"", "missing.png", "blue.png"};
        GridView grid = openGrid();
        assertNull(cell(grid, 0));
        assertNull(cell(grid, 1));
        assertNotNull(cell(grid, 2));
    }

    @Test
    public void displayShowsTappedWallpaperAndSetsIt() {
        // Tapping position 2 carries "PATH" blue.png into DisplayActivity.
        Intent intent = tap(openGrid(), 2);
        Activity display = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        ImageView image = display.findViewById(R.id.imageWallpaper);
        // This checks that the decoded blue.png bitmap is 1080 px wide.
        assertEquals(1080, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        display.findViewById(R.id.btnSetWallpaper).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(display);
        // The shadow records the bitmap passed for the system-wallpaper flag by setStream.
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(display.getString(R.string.wallpaperSet), ShadowToast.getTextOfLatestToast());
    }
}
