/*
 * Connects FrameCategoryFragment's two view fields to their layout views: bind looks up each id in
 * the source and casts the result to the field's type, and unbind nulls both fields again.
 */
package com.selravik.beautiful.frame.collage.frame.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selravik.beautiful.frame.collage.frame.R;

public class FrameCategoryFragment$$ViewBinder<T extends com.selravik.beautiful.frame.collage.frame.ui.fragment.FrameCategoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_ads_category_empty, "field 'layoutAds'");
        target.layoutAds = finder.castView(view, R.id.layout_ads_category_empty, "field 'layoutAds'");
        view = finder.findRequiredView(source, R.id.list_frame_category, "field 'mListCate'");
        target.mListCate = finder.castView(view, R.id.list_frame_category, "field 'mListCate'");
    }

    /**
     * Dropping both references keeps the fragment from holding views that were destroyed.
     */
    @Override public void unbind(T target) {
        target.layoutAds = null;
        target.mListCate = null;
    }
}
