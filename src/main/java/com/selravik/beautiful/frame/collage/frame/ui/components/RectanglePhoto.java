package com.selravik.beautiful.frame.collage.frame.ui.components;

import android.net.Uri;

import base.libs.myinterface.IClose;

import com.selravik.beautiful.frame.collage.frame.ui.activity.PhotoEditorActivity;

import java.util.ArrayList;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.util.UtilLib;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * One photo cell of the collage. An empty cell shows the add button in its centre; a loaded photo
 * covers the whole cell, centred. The mask marks the cell over the photo.
 */
public class RectanglePhoto extends Rectangle {
	private static final Color COLOR_MASK = new Color(1, 1, 1, 0.3f);
	private PhotoEditorActivity photoEditorActivity;
	private Sprite btnAdd;
	private Sprite spritePhoto;
	private Rectangle rectangleMask;
	private ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();

	public RectanglePhoto(PhotoEditorActivity photoEditorActivity,
			ManagerRectanglePhoto managerRectanglePhoto, ITextureRegion btnAddITR,
			float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.photoEditorActivity = photoEditorActivity;
		setColor(Color.TRANSPARENT);
		btnAdd = new Sprite(0, 0, btnAddITR, pVertexBufferObjectManager);
		attachChild(btnAdd);
		rectangleMask = new Rectangle(0, 0, pWidth, pHeight, pVertexBufferObjectManager);
		rectangleMask.setColor(COLOR_MASK);
		rectangleMask.setVisible(false);
		attachChild(rectangleMask);
		autoResizePhotoFollowParent();
	}

	public void resizeRectanglePhoto(float pX, float pY, float pWidth, float pHeight) {
		setPosition(pX, pY);
		setWidth(pWidth);
		setHeight(pHeight);
		resizeMask();
		autoResizePhotoFollowParent();
	}

	public void reLoad(Uri uri) {
		reLoad(uri, null, false);
	}

	/**
	 * The photo is read in the background, with the loading dialog when isShowLoading; iClose is
	 * told once the photo is in the cell.
	 */
	public void reLoad(final Uri uri, final IClose iClose, final boolean isShowLoading) {
		if (isShowLoading) {
			UtilLib.getInstance().showLoading(photoEditorActivity);
		}
		final ArrayList<BitmapTextureAtlas> listAtlas = new ArrayList<BitmapTextureAtlas>();
		UtilLib.getInstance().doBackGround(new IDoBackGround() {
			private ITextureRegion photoITR;

			@Override
			public void onDoBackGround(boolean isCancelled) {
				photoITR = BitmapTextureAtlasTextureRegionFactory.createFromFile(uri.getPath(),
						(int) getWidth(), (int) getHeight(), listAtlas);
			}

			@Override
			public void onCompleted() {
				if (isShowLoading) {
					UtilLib.getInstance().hideLoading();
				}
				if (photoITR != null) {
					removePhoto();
					mListBitmapTextureAtlas.addAll(listAtlas);
					spritePhoto = new Sprite(0, 0, photoITR, photoEditorActivity.getVertexBufferObjectManager());
					attachChild(spritePhoto);
					// The mask stays above the photo.
					attachChild(rectangleMask);
					btnAdd.setVisible(false);
					autoResizePhotoFollowParent();
				}
				if (iClose != null) {
					iClose.onClose();
				}
			}
		});
	}

	private void removePhoto() {
		if (spritePhoto != null) {
			photoEditorActivity.removeEntity(spritePhoto);
			spritePhoto = null;
		}
		for (BitmapTextureAtlas mBitmapTextureAtlas : mListBitmapTextureAtlas) {
			mBitmapTextureAtlas.unload();
		}
		mListBitmapTextureAtlas.clear();
	}

	public void onDestroy() {
		removePhoto();
	}

	public void resizeMask() {
		rectangleMask.setWidth(getWidth());
		rectangleMask.setHeight(getHeight());
	}

	/**
	 * The photo is scaled to cover the cell and centred on it. For example, a 100x50 photo in a
	 * 300x300 cell becomes 600x300 at -150,0. The add button keeps its size in the centre.
	 */
	public void autoResizePhotoFollowParent() {
		btnAdd.setPosition((getWidth() - btnAdd.getWidth()) / 2, (getHeight() - btnAdd.getHeight()) / 2);
		if (spritePhoto != null) {
			ITextureRegion photoITR = spritePhoto.getTextureRegion();
			float scale = Math.max(getWidth() / photoITR.getWidth(), getHeight() / photoITR.getHeight());
			float width = photoITR.getWidth() * scale;
			float height = photoITR.getHeight() * scale;
			spritePhoto.setWidth(width);
			spritePhoto.setHeight(height);
			spritePhoto.setPosition((getWidth() - width) / 2, (getHeight() - height) / 2);
		}
	}

	public void hideMask() {
		rectangleMask.setVisible(false);
	}

	public void showMask() {
		rectangleMask.setVisible(true);
	}
}
