package com.selravik.beautiful.frame.collage.frame.ui.components;

import com.selravik.beautiful.frame.collage.frame.AppConst;
import com.selravik.beautiful.frame.collage.frame.ui.activity.PhotoEditorActivity;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

/**
 * Lays one of the assets filters (filter/filter<n>.jpg) over the photos of the main area, at an
 * opacity in percent. Apply keeps the current filter; cancel returns to the last applied one, or
 * to none.
 */
public class RectangleFilter extends Rectangle {
	private PhotoEditorActivity photoEditorActivity;
	private ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
	private Sprite photoCurrent;
	private int indexCurrent;
	private int alphaCurrent = AppConst.ALPHA_FILTER;
	private int indexApplied;
	private int alphaApplied = AppConst.ALPHA_FILTER;

	public RectangleFilter(PhotoEditorActivity photoEditorActivity, RectangleBaseClipping mRectangleMain) {
		super(0, 0, mRectangleMain.getWidth(), mRectangleMain.getHeight(),
				photoEditorActivity.getVertexBufferObjectManager());
		this.photoEditorActivity = photoEditorActivity;
		setColor(Color.TRANSPARENT);
	}

	/**
	 * Shows filter number index (from 1) over the whole area at the current opacity.
	 */
	public void showFilter(int index) {
		removeFilter();
		ITextureRegion filterITR = photoEditorActivity.loadTextureRegion(
				AppConst.ASSET_FOLDER_FILTER_NAME + "/", "filter" + index + AppConst.FORMAT_FILTER,
				(int) getWidth(), (int) getHeight(), mListBitmapTextureAtlas);
		if (filterITR != null) {
			indexCurrent = index;
			photoCurrent = new Sprite(0, 0, getWidth(), getHeight(), filterITR,
					photoEditorActivity.getVertexBufferObjectManager());
			attachChild(photoCurrent);
			updateAlpha(alphaCurrent);
		}
	}

	private void removeFilter() {
		if (photoCurrent != null) {
			photoEditorActivity.removeEntity(photoCurrent);
			photoCurrent = null;
		}
		indexCurrent = 0;
		for (BitmapTextureAtlas mBitmapTextureAtlas : mListBitmapTextureAtlas) {
			mBitmapTextureAtlas.unload();
		}
		mListBitmapTextureAtlas.clear();
	}

	public int getAlphaCurrent() {
		return alphaCurrent;
	}

	public void setAlphaCurrent(int alphaCurrent) {
		updateAlpha(alphaCurrent);
	}

	/**
	 * alpha is in percent, from 0 to 100.
	 */
	public void updateAlpha(int alpha) {
		alphaCurrent = alpha;
		if (photoCurrent != null) {
			photoCurrent.setAlpha(alpha / 100f);
		}
	}

	/**
	 * The filter shown now, or null when there is none.
	 */
	public Sprite getPhotoCurrent() {
		return photoCurrent;
	}

	public void filterOriginal() {
		removeFilter();
	}

	public void filterApply() {
		indexApplied = indexCurrent;
		alphaApplied = alphaCurrent;
	}

	public void filterCancel() {
		alphaCurrent = alphaApplied;
		if (indexApplied != indexCurrent) {
			if (indexApplied == 0) {
				removeFilter();
			} else {
				showFilter(indexApplied);
			}
		}
		updateAlpha(alphaApplied);
	}
}
