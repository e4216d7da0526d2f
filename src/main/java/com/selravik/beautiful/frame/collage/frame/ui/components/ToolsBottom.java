package com.selravik.beautiful.frame.collage.frame.ui.components;

import android.view.View;

import com.selravik.beautiful.frame.collage.frame.R;

/**
 * The photo editor's bottom bar with the panel and sticker buttons. It stays hidden until the
 * collage's photos are in.
 */
public class ToolsBottom {
	private View layoutBottomPhotoEditor;

	public ToolsBottom(View mMainView) {
		layoutBottomPhotoEditor = mMainView.findViewById(R.id.layoutBottomPhotoEditor);
	}

	public void setFirstShow(boolean isShow) {
		layoutBottomPhotoEditor.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}
}
