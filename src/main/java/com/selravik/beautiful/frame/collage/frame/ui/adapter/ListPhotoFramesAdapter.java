/*
 * Shows the frame thumbnails of one PhotoFrames category in a grid. The category arrives later
 * through setData, and each cell's URL is built from its folder name and the cell number.
 */
package com.selravik.beautiful.frame.collage.frame.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selravik.beautiful.frame.collage.frame.AppConst;
import com.selravik.beautiful.frame.collage.frame.R;
import com.selravik.beautiful.frame.collage.frame.ui.model.PhotoFrames;

import java.util.Locale;

/**
 * One cell per frame of a category, showing the frame's thumb; frames are numbered from 1. Every
 * cell's item is the category itself.
 */
public class ListPhotoFramesAdapter extends BaseAdapter {
    private final Context mContext;
    private PhotoFrames mData;

    public ListPhotoFramesAdapter(Context context) {
        mContext = context;
    }

    /**
     * Does not notify; the caller must call notifyDataSetChanged to redraw for the new category.
     */
    public void setData(PhotoFrames data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // Empty until setData, so getView is not reached while mData is null.
        return mData == null ? 0 : mData.getTotalFrame();
    }

    @Override
    public PhotoFrames getItem(int position) {
        return mData;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_photo_frame, parent, false);
        }
        // Position 0 shows frame 1. Locale.US keeps the number in ASCII digits inside the URL.
        String url = String.format(Locale.US, AppConst.URL_PHOTO_FRAME_THUMB, mData.getNameFolder(), position + 1);
        Glide.with(mContext).load(url).into((ImageView) convertView.findViewById(R.id.image_thumb_frame));
        return convertView;
    }
}
