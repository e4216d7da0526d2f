/*
 * Connects ListFrameFragment's grid and ad-slot fields to the views with matching ids in the
 * source and casts each view to its field's type; a required lookup fails when its id is absent.
 */
package com.selravik.beautiful.frame.collage.frame.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selravik.beautiful.frame.collage.frame.R;

public class ListFrameFragment$$ViewBinder<T extends com.selravik.beautiful.frame.collage.frame.ui.fragment.ListFrameFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid_photo_Frames, "field 'mGridFrames'");
        target.mGridFrames = finder.castView(view, R.id.grid_photo_Frames, "field 'mGridFrames'");
        view = finder.findRequiredView(source, R.id.layout_ads_photo_frames, "field 'mLayoutAdmob'");
        target.mLayoutAdmob = finder.castView(view, R.id.layout_ads_photo_frames, "field 'mLayoutAdmob'");
    }

    /**
     * Clearing both fields keeps the fragment from holding views that were destroyed.
     */
    @Override public void unbind(T target) {
        target.mGridFrames = null;
        target.mLayoutAdmob = null;
    }
}
