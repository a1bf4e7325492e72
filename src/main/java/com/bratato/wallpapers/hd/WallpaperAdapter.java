/*
 * Grid adapter that shows each wallpaper asset name as a small thumbnail. Positions map one-to-one
 * to the array passed in. getView reuses recycled cells through a ViewHolder tag and decodes each
 * image from the assets at a reduced size every time a cell is bound.
 */
package com.bratato.wallpapers.hd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class WallpaperAdapter extends BaseAdapter {
    private Context mContext;
    private String[] frameList;

    public WallpaperAdapter(Context con, String[] frame) {
        mContext = con;
        frameList = frame;
    }

    public int getCount() {
        return frameList.length;
    }

    public Object getItem(int position) {
        return frameList[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        View v = view;
        ViewHolder holder;
        // A null view means no recycled cell is available, so one is inflated and its ImageView is
        // cached in the tag.
        if (v == null) {
            holder = new ViewHolder();
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.wallpaper_item_gridview, null);
            holder.imgFrame = v.findViewById(R.id.imageFrame);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        String item = (String) getItem(position);
        if (item != null) {
            try {
                Log.i("", "PATH : " + DefineParameter.FILE_PATH + "/" + item);
                InputStream ims = mContext.getAssets().open(DefineParameter.FILE_PATH + "/" + item);
                BitmapFactory.Options lOptions = new BitmapFactory.Options();
                // Decoding at 1/15 scale in each dimension keeps thumbnails small. BitmapFactory
                // may round the factor down to a power of two, 8, so a 1920x1080 image becomes
                // 240x135.
                lOptions.inSampleSize = 15;
                Bitmap lBitmap = BitmapFactory.decodeStream(ims, null, lOptions);
                ims.close();
                holder.imgFrame.setImageBitmap(lBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return v;
    }

    static class ViewHolder {
        ImageView imgFrame;
    }
}
