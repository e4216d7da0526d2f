/*
 * Hosts the collage editor: an AndEngine scene with Android panels laid over it. The engine first
 * calls onCreateEngineOptions, which stores the screen size in ConfigScreen, and onSetContentView,
 * which finds the views. Later it calls onCreateResources and onCreateScene; the scene stays empty
 * until startCollage gets a frame, either from the starting intent or from PhotoFrameActivity's
 * result. startCollage builds mRectangleMain and its layers and creates mListFrame and
 * mListLayout, so those panels work only after it has run. Panel choices come back through the
 * three OnItem callbacks, which act on the cells, the filter, the frame layer and mIndexGridStyle.
 */
package com.selravik.beautiful.frame.collage.frame.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import base.libs.andengine.ConfigScreen;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selravik.beautiful.frame.collage.frame.AppConst;
import com.selravik.beautiful.frame.collage.frame.R;
import com.selravik.beautiful.frame.collage.frame.RequestCode;
import com.selravik.beautiful.frame.collage.frame.ui.components.DefinePhotoCollage;
import com.selravik.beautiful.frame.collage.frame.ui.components.ListFilter;
import com.selravik.beautiful.frame.collage.frame.ui.components.ListFrame;
import com.selravik.beautiful.frame.collage.frame.ui.components.ListLayout;
import com.selravik.beautiful.frame.collage.frame.ui.components.ManagerRectanglePhoto;
import com.selravik.beautiful.frame.collage.frame.ui.components.RectangleBaseClipping;
import com.selravik.beautiful.frame.collage.frame.ui.components.RectangleFilter;
import com.selravik.beautiful.frame.collage.frame.ui.components.ToolsBottom;
import com.selravik.beautiful.frame.collage.frame.ui.components.ToolsTop;
import com.selravik.beautiful.frame.collage.frame.ui.interfaces.OnListFilter;
import com.selravik.beautiful.frame.collage.frame.ui.interfaces.OnListFrame;
import com.selravik.beautiful.frame.collage.frame.ui.interfaces.OnListLayout;
import com.selravik.beautiful.frame.collage.frame.ui.model.PhotoFrames;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mylibsutil.util.T;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The photo editor: a collage of the picked photos in the cells of the chosen frame's grid style,
 * a filter over them, the frame above and stickers on top. The bottom bar opens the layout, filter
 * and frame panels and the sticker picker. Started without a frame, it asks PhotoFrameActivity for
 * one first.
 */
public class PhotoEditorActivity extends org.andengine.ui.activity.SimpleBaseGameActivity
		implements OnListFilter, OnListFrame, OnListLayout {
	private View mMainView;
	private ToolsTop mToolsTop;
	private ToolsBottom mToolsBottom;
	private ListFilter mListFilter;
	private ListFrame mListFrame;
	private ListLayout mListLayout;

	private Scene mScene;
	private RectangleBaseClipping mRectangleMain;
	private ManagerRectanglePhoto managerRectanglePhoto;
	private RectangleFilter mRectangleFilter;
	private Entity mLayerFrame;
	private Entity mLayerSticker;
	/**
	 * Atlases of the frame and sticker textures loaded here; the filter and each cell keep their
	 * own lists.
	 */
	private ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
	/**
	 * Grid style in use, which is also the number of photo cells; OnItemFrameClick compares a new
	 * frame's style with it.
	 */
	private int mIndexGridStyle;

	@Override
	protected void onSetContentView() {
		setContentView(R.layout.activity_photo_editor);
		mMainView = findViewById(R.id.layoutPhotoEditor);
		mToolsTop = new ToolsTop(mMainView);
		mToolsBottom = new ToolsBottom(mMainView);
		// Each panel button hides the top bar first. mListLayout and mListFrame are read at click
		// time, so startCollage must have made them.
		findViewById(R.id.btnLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mToolsTop.setVisibleLayoutTopPhotoEditor(View.GONE);
				mListLayout.setVisibleLayout(View.VISIBLE);
			}
		});
		findViewById(R.id.btnFilter).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mToolsTop.setVisibleLayoutTopPhotoEditor(View.GONE);
				mListFilter.setVisibleLayout(View.VISIBLE);
			}
		});
		findViewById(R.id.btnFrame).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mToolsTop.setVisibleLayoutTopPhotoEditor(View.GONE);
				mListFrame.setVisibleLayout(View.VISIBLE);
			}
		});
		findViewById(R.id.btnSticker).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PhotoEditorActivity.this, StickerActivity.class);
				intent.putExtra(AppConst.BUNDLE_KEY_IS_SORT_TAB, true);
				startActivityForResult(intent, RequestCode.STICKER_SCREEN);
			}
		});
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera spans the screen in pixels, so scene coordinates are screen pixels.
		// ConfigScreen keeps the size for the file texture loads in startCollage, addSticker and
		// OnItemFrameClick.
		ConfigScreen.SCREENWIDTH = getResources().getDisplayMetrics().widthPixels;
		ConfigScreen.SCREENHEIGHT = getResources().getDisplayMetrics().heightPixels;
		Camera mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT), mCamera);
	}

	@Override
	protected void onCreateResources() {
		managerRectanglePhoto = new ManagerRectanglePhoto(this);
		managerRectanglePhoto.onLoadResource();
	}

	@Override
	protected Scene onCreateScene() {
		mScene = new Scene();
		// mListFilter is made with the scene, before any frame is known, so onBackPressed can use
		// it without a null check; it gets its RectangleFilter in startCollage.
		mListFilter = new ListFilter(this, mMainView);
		// A frame path in the intent means the frame is already saved. Otherwise the empty scene
		// is returned and the collage is built when the picker's result arrives.
		if (getIntent().hasExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH)) {
			startCollage(getIntent());
		} else {
			startActivityForResult(new Intent(this, PhotoFrameActivity.class), RequestCode.PHOTO_FRAMES_SCREEN);
		}
		return mScene;
	}

	/**
	 * Builds the collage from the saved frame image and its category, with the clicked position,
	 * and fills the cells with the picked photos.
	 */
	private void startCollage(Intent frameResult) {
		PhotoFrames photoFrames = (PhotoFrames) frameResult.getSerializableExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_SELECTED);
		ITextureRegion frameITR = BitmapTextureAtlasTextureRegionFactory.createFromFile(
				frameResult.getStringExtra(AppConst.BUNDLE_KEY_PHOTO_FRAME_PATH),
				ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, mListBitmapTextureAtlas);
		if (frameITR == null) {
			T.show(R.string.error_save_image);
			finish();
			return;
		}
		// The main area is as wide as the screen, with the frame's proportions.
		float width = ConfigScreen.SCREENWIDTH;
		// For example, a 720-pixel-wide screen and a 600x800 frame give a 720x960 area.
		mRectangleMain = new RectangleBaseClipping(0, 0, width, width * frameITR.getHeight() / frameITR.getWidth(),
				getVertexBufferObjectManager());
		mScene.attachChild(mRectangleMain);

		// getDefine uses the style's first layout, side by side, so style 3 gives three
		// full-height columns.
		mIndexGridStyle = photoFrames.getDefineStyle(photoFrames.getPositionClick());
		managerRectanglePhoto.addRectanglePhoto(this, mRectangleMain,
				DefinePhotoCollage.getDefine(mRectangleMain, mIndexGridStyle));
		managerRectanglePhoto.onAttach();
		mRectangleFilter = new RectangleFilter(this, mRectangleMain);
		// Attach order sets drawing order inside mRectangleMain: filter, then frame layer, then
		// sticker layer, so stickers draw above the frame. The layer entities keep that order when
		// a frame or sticker is added later.
		mRectangleMain.attachChild(mRectangleFilter);
		mListFilter.setRectangleFilter(mRectangleFilter);
		mLayerFrame = new Entity(0, 0);
		mRectangleMain.attachChild(mLayerFrame);
		setFrame(frameITR);
		mLayerSticker = new Entity(0, 0);
		mRectangleMain.attachChild(mLayerSticker);

		mListFrame = new ListFrame(this, mMainView, photoFrames);
		mListLayout = new ListLayout(this, mMainView, mIndexGridStyle);

		// The photo paths always come from the activity's own intent, even when frameResult is
		// PhotoFrameActivity's result. With no paths the bottom bar is shown at once; otherwise
		// autoLoadPhoto fills the cells.
		ArrayList<String> paths = getIntent().getStringArrayListExtra(AppConst.BUNDLE_KEY_LIST_IMG_PICK);
		if (paths == null || paths.isEmpty()) {
			mToolsBottom.setFirstShow(true);
		} else {
			managerRectanglePhoto.autoLoadPhoto(paths);
		}
	}

	private void setFrame(ITextureRegion frameITR) {
		// setFrame is the only writer to the frame layer and swaps its single sprite, which is
		// stretched to the main area's size.
		if (mLayerFrame.getChildCount() > 0) {
			removeEntity(mLayerFrame.getChildByIndex(0));
		}
		mLayerFrame.attachChild(new Sprite(0, 0, mRectangleMain.getWidth(), mRectangleMain.getHeight(),
				frameITR, getVertexBufferObjectManager()));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Leaving the frame picker without a result ends the editor; a cancelled sticker pick
		// changes nothing.
		if (requestCode == RequestCode.PHOTO_FRAMES_SCREEN) {
			if (resultCode == Activity.RESULT_OK) {
				startCollage(data);
			} else {
				finish();
			}
		} else if (requestCode == RequestCode.STICKER_SCREEN && resultCode == Activity.RESULT_OK) {
			addSticker(data.getStringExtra(AppConst.BUNDLE_KEY_STICKER_PATH));
		}
	}

	/**
	 * The sticker is added above the collage, in the middle of the main area.
	 */
	private void addSticker(String path) {
		ITextureRegion stickerITR = BitmapTextureAtlasTextureRegionFactory.createFromFile(path,
				ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, mListBitmapTextureAtlas);
		if (stickerITR != null) {
			// The sticker keeps its texture size and is centred, so a 200x100 sticker in a 720x960
			// area goes to 260,430. A sticker that fails to load is skipped.
			mLayerSticker.attachChild(new Sprite((mRectangleMain.getWidth() - stickerITR.getWidth()) / 2,
					(mRectangleMain.getHeight() - stickerITR.getHeight()) / 2, stickerITR,
					getVertexBufferObjectManager()));
		}
	}

	/**
	 * Each panel's onBackPressed is asked in turn, and the first that returns true consumes the
	 * key. mListLayout and mListFrame are null until startCollage runs.
	 */
	@Override
	public void onBackPressed() {
		// An open panel closes first.
		if ((mListLayout != null && mListLayout.onBackPressed())
				|| (mListFrame != null && mListFrame.onBackPressed())
				|| mListFilter.onBackPressed()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void OnItemLayoutClick(int position) {
		// Only the layout within the current grid style changes; the cell count stays
		// mIndexGridStyle.
		managerRectanglePhoto.autoResize(mRectangleMain, mIndexGridStyle, position);
	}

	/**
	 * The frame image replaces the frame; a frame of another grid style lays the cells out again,
	 * and the layout panel then lists that style's layouts.
	 */
	@Override
	public void OnItemFrameClick(String path, final int position) {
		// Glide downloads the frame file, and the texture is built in the callback. position is
		// the new frame's grid style; a failed download keeps the current frame.
		Glide.with(this).load(path).downloadOnly(new SimpleTarget<File>() {
			@Override
			public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
				ITextureRegion frameITR = BitmapTextureAtlasTextureRegionFactory.createFromFile(resource.getPath(),
						ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, mListBitmapTextureAtlas);
				if (frameITR == null) {
					T.show(R.string.error_save_image);
					return;
				}
				setFrame(frameITR);
				// Only a change of grid style lays the cells out again and rebuilds the layout
				// panel. The old panel's views are removed from listLayout first so the new
				// ListLayout does not add to them.
				if (position != mIndexGridStyle) {
					mIndexGridStyle = position;
					managerRectanglePhoto.autoResize(mRectangleMain, mIndexGridStyle);
					((ViewGroup) findViewById(R.id.listLayout)).removeAllViews();
					mListLayout = new ListLayout(PhotoEditorActivity.this, mMainView, mIndexGridStyle);
				}
			}

			@Override
			public void onLoadFailed(Exception e, Drawable errorDrawable) {
				T.show(R.string.message_not_connect_network);
			}
		});
	}

	@Override
	public void OnItemFilterClick(int position) {
		// The new filter is shown at mRectangleFilter's current opacity, so that opacity carries
		// over between filters. It stays unapplied until filterApply.
		mRectangleFilter.showFilter(position);
		mListFilter.updateProgress();
	}

	public ToolsTop getToolsTop() {
		return mToolsTop;
	}

	public ToolsBottom getToolsBottom() {
		return mToolsBottom;
	}

	/**
	 * folder and name are joined with no separator, so folder must end with one, as
	 * RectangleFilter's "filter/" does.
	 */
	public ITextureRegion loadTextureRegion(String folder, String name, int width, int height,
			List<BitmapTextureAtlas> atlases) {
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(this, folder + name, width, height, atlases);
	}

	/**
	 * Only detaches; owners unload their own atlases, as RectangleFilter and RectanglePhoto do.
	 */
	public void removeEntity(IEntity entity) {
		entity.detachSelf();
	}
}
