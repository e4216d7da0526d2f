/*
 * Binds the activity's back button, title text, shadow view and frames pager to its fields once
 * the layout is in place, and clears those fields again on unbind.
 */
package com.selravik.beautiful.frame.collage.frame.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selravik.beautiful.frame.collage.frame.R;

public class PhotoFrameActivity$$ViewBinder<T extends PhotoFrameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, citing the quoted field, if the layout lacks the id; castView narrows the
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.image_back, "field 'buttonBackHome'");
    target.buttonBackHome = finder.castView(view, R.id.image_back, "field 'buttonBackHome'");
    view = finder.findRequiredView(source, R.id.text_action_bar_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_action_bar_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.view_shadow_top_common, "field 'viewShadow'");
    // No cast is needed here because the field is a plain View.
    target.viewShadow = view;
    view = finder.findRequiredView(source, R.id.pager_frames, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager_frames, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views.
    target.buttonBackHome = null;
    target.textTitle = null;
    target.viewShadow = null;
    target.mViewPager = null;
  }
}
