package com.selravik.beautiful.frame.collage.frame.ui.components;

import android.view.View;

import com.selravik.beautiful.frame.collage.frame.R;

/**
 * The photo editor's top bar. A panel hides it while it is open.
 */
public class ToolsTop {
	private View layoutTopPhotoEditor;

	public ToolsTop(View mMainView) {
		layoutTopPhotoEditor = mMainView.findViewById(R.id.layoutTopPhotoEditor);
	}

	public void setVisibleLayoutTopPhotoEditor(int visible) {
		layoutTopPhotoEditor.setVisibility(visible);
	}
}
