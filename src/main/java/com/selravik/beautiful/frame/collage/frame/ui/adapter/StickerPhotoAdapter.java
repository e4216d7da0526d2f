/*
 * Shows the sticker thumbnails of one ListSticker category, fixed at construction, with one
 * Glide-loaded cell per image and reused cell views.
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
import com.selravik.beautiful.frame.collage.frame.ui.model.ListSticker;

import java.util.Locale;

/**
 * One cell per sticker of a category; stickers are numbered from 1. Every cell's item is the
 * category itself.
 */
public class StickerPhotoAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Must be non-null, since getCount reads getTotalImage from it directly.
     */
    private final ListSticker mData;

    public StickerPhotoAdapter(Context context, ListSticker data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.getTotalImage();
    }

    @Override
    public ListSticker getItem(int position) {
        return mData;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sticker, parent, false);
        }
        // Position 0 loads sticker 1 and position 4 loads sticker 5. The folder and number fill
        // URL_IMAGE_STICKER, formatted with Locale.US so the digits stay ASCII.
        String url = String.format(Locale.US, AppConst.URL_IMAGE_STICKER, mData.getFolder(), position + 1);
        Glide.with(mContext).load(url).into((ImageView) convertView.findViewById(R.id.image_sticker));
        return convertView;
    }
}
