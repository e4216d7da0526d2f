/*
 * Binds a list of PhotoFrames to rows, reusing convertView and loading each category's icon with
 * Glide from a URL built from its folder name.
 */
package com.selravik.beautiful.frame.collage.frame.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selravik.beautiful.frame.collage.frame.AppConst;
import com.selravik.beautiful.frame.collage.frame.R;
import com.selravik.beautiful.frame.collage.frame.ui.model.PhotoFrames;

import java.util.List;

/**
 * One row per frame category: its icon and its name.
 */
public class FrameCategoryAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * The caller's list is kept by reference, so changes to it show only after
     * notifyDataSetChanged.
     */
    private final List<PhotoFrames> mItems;

    public FrameCategoryAdapter(Context context, List<PhotoFrames> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public PhotoFrames getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_frame_category, parent, false);
        }
        PhotoFrames item = getItem(position);
        TextView name = (TextView) convertView.findViewById(R.id.text_name_category);
        name.setText(item.getName());
        ImageView icon = (ImageView) convertView.findViewById(R.id.image_icon_category);
        // The URL is URL_TO_CATEGORY_ICON, the folder name and FORMAT_FRAME joined as they are.
        // Glide cancels an earlier load on a reused ImageView, so a recycled row does not end up
        // with the previous category's icon.
        Glide.with(mContext).load(AppConst.URL_TO_CATEGORY_ICON + item.getNameFolder() + AppConst.FORMAT_FRAME).into(icon);
        return convertView;
    }
}
