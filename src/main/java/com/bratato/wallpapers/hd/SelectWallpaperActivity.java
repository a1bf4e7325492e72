/*
 * Grid screen that lists the bundled wallpapers and opens one when tapped. On creation it loads
 * the asset list into the shared DefineParameter.listWallpaper if that is still null. It then sets
 * up ads from the base class and feeds the list to WallpaperAdapter. A tap starts DisplayActivity
 * with the chosen asset name, then shows the base class's interstitial if it has loaded.
 */
package com.bratato.wallpapers.hd;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import base.BaseMainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectWallpaperActivity extends BaseMainActivity {

    private GridView gridViewFrame;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_select_activity);
        // The list is static, so it is parsed only on the first creation in a process and reused
        // after that.
        if (DefineParameter.listWallpaper == null)
            readJSONDataFile();
        // initAdsService looks up adsBox, so it must come after setContentView.
        initAdsService();
        gridViewFrame = findViewById(R.id.gridViewFrame);
        gridViewFrame.setAdapter(new WallpaperAdapter(this, DefineParameter.listWallpaper));
        gridViewFrame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes straight into listWallpaper, which matches the
                // adapter's order; for example, tapping the third cell passes listWallpaper[2] as
                // PATH.
                startActivity(new Intent(SelectWallpaperActivity.this, DisplayActivity.class).putExtra("PATH", DefineParameter.listWallpaper[position]));
                if (adMob_interstitial != null && isLoaded)
                    adMob_interstitial.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adMob_smart != null)
            adMob_smart.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adMob_smart != null)
            adMob_smart.pause();
    }

    public void readJSONDataFile() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open(DefineParameter.FILE_NAME), "UTF-8"));
            // The whole list is stored on the first line of the file
            String dataLine = reader.readLine();
            JSONArray arrData = new JSONArray(dataLine);
            if (arrData != null) {
                // Each array element must be an object; optString yields an empty string when
                // file_name is missing, so such an entry still takes a slot.
                DefineParameter.listWallpaper = new String[arrData.length()];
                for (int i = 0; i < DefineParameter.listWallpaper.length; i++) {
                    JSONObject obj = arrData.getJSONObject(i);
                    DefineParameter.listWallpaper[i] = obj.optString("file_name");
                }
            }
            Log.i("", "Size Of Data : " + DefineParameter.listWallpaper.length);
        } catch (JSONException e) {
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
