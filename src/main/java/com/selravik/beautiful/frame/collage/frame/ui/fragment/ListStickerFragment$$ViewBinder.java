/*
 * Connects ListStickerFragment's sticker grid and ad layout fields to the views with matching ids
 * in the source and casts each view to its field's type.
 */
package com.selravik.beautiful.frame.collage.frame.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selravik.beautiful.frame.collage.frame.R;

public class ListStickerFragment$$ViewBinder<T extends com.selravik.beautiful.frame.collage.frame.ui.fragment.ListStickerFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid_sticker, "field 'mGridStickers'");
        target.mGridStickers = finder.castView(view, R.id.grid_sticker, "field 'mGridStickers'");
        view = finder.findRequiredView(source, R.id.layoutAdmob, "field 'mLayoutAdmob'");
        target.mLayoutAdmob = finder.castView(view, R.id.layoutAdmob, "field 'mLayoutAdmob'");
    }

    /**
     * Nulling both fields releases the fragment's hold on views that have been destroyed.
     */
    @Override public void unbind(T target) {
        target.mGridStickers = null;
        target.mLayoutAdmob = null;
    }
}
