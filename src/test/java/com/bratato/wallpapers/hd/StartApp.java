/*
 * Prints a text outline of the splash screen and of the screen it opens, rather than asserting
 * anything. It reuses SplashActivityTest's launch and startedAfter, builds the next activity from
 * its class name, and walks the view tree from android.R.id.content. Each line shows the view
 * class, its id entry name, its text and adapter items, indented two more spaces per level.
 */
package com.bratato.wallpapers.hd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher does and prints each screen: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = SplashActivityTest.launch();
        print(splash);
        // If nothing starts within 3500 ms, next is null and Class.forName below throws.
        String next = SplashActivityTest.startedAfter(splash, 3500);
        print(Robolectric.buildActivity(Class.forName(next).asSubclass(Activity.class)).setup().get());
    }

    private static void print(Activity activity) {
        System.out.println("Screen " + activity.getClass().getSimpleName());
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        // The entry name is looked up only for views with an id, since NO_ID has no resource
        // entry.
        if (view.getId() != View.NO_ID)
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView)
            line += " \"" + ((TextView) view).getText() + "\"";
        // The instanceof test comes first, so views that are not adapter views loop zero times and
        // are never cast.
        for (int i = 0; view instanceof AdapterView && i < ((AdapterView<?>) view).getCount(); i++)
            line += " [" + ((AdapterView<?>) view).getItemAtPosition(i) + "]";
        System.out.println(line);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
