/*
 * Binds the three title-bar views of StickerActivity from its layout into the activity's fields,
 * and clears them again. bind looks up each id as a required view, so a missing id fails with the
 * quoted field description. It then casts the view to the field's declared type. unbind sets the
 * same three fields back to null.
 */
package com.selravik.beautiful.frame.collage.frame.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selravik.beautiful.frame.collage.frame.R;

public class StickerActivity$$ViewBinder<T extends StickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_title_bar, "field 'rootHeader'");
    target.rootHeader = finder.castView(view, R.id.root_title_bar, "field 'rootHeader'");
    view = finder.findRequiredView(source, R.id.image_back, "field 'buttonBackHome'");
    target.buttonBackHome = finder.castView(view, R.id.image_back, "field 'buttonBackHome'");
    view = finder.findRequiredView(source, R.id.text_action_bar_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_action_bar_title, "field 'textTitle'");
  }

  @Override public void unbind(T target) {
    target.rootHeader = null;
    target.buttonBackHome = null;
    target.textTitle = null;
  }
}
