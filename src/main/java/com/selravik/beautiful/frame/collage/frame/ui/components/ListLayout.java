/*
 * Builds and runs a horizontal strip of layout thumbnails for one grid style, shown over the photo
 * editor. The constructor stores the activity as both context and item-click listener, then findID
 * looks up the views, sizes the strip from the screen height and calls loadLayout. loadLayout
 * counts the style's asset images, inflates one item per image, and attaches the finished row when
 * the work completes. Each item's thumbnail is loaded with Glide and tinted grey, and tapping an
 * item moves the pink tint to it and reports its 1-based index. The cancel and apply buttons, and
 * the back key while the strip is visible, hide the strip and bring back the top toolbar.
 */
package com.selravik.beautiful.frame.collage.frame.ui.components;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import base.libs.andengine.ConfigScreen;

import com.selravik.beautiful.frame.collage.frame.AppConst;
import com.selravik.beautiful.frame.collage.frame.R;
import com.selravik.beautiful.frame.collage.frame.ui.activity.PhotoEditorActivity;
import com.selravik.beautiful.frame.collage.frame.ui.interfaces.OnListLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.UtilLib;

public class ListLayout implements OnCustomClickListener {
	private PhotoEditorActivity photoEditorActivity;
	private ProgressBar loadingListLayout;
	private LinearLayout listLayout;
	private ImageView layoutCancel;
	private ImageView layoutApply;
	/**
	 * The item whose thumbnail carries the select tint; loadLayout sets it to the first item
	 * built, so it is null only before loading or when the style has no images.
	 */
	private RelativeLayout itemLayoutSelected = null;
	private RelativeLayout layoutListLayout;
	// % of screen height
	private float PERCENT_HEIGHT_LIST_LAYOUT = 12;
	/**
	 * Names the asset subfolder of thumbnails to show; it must be set before findID runs because
	 * loadLayout reads it.
	 */
	private int indexGridStyle = -1;
	private OnListLayout onListLayout;
	private int colorItemLayout = Color.parseColor("#8a8686");
	private int colorItemLayoutSelect = Color.parseColor("#f9487a");
	private int heightListLayout;
	private int heightLayoutItem;
	private int widthLayoutItem;

	/**
	 * The activity must implement OnListLayout, since it is registered as the listener for item
	 * clicks.
	 */
	public ListLayout(PhotoEditorActivity photoEditorActivity, View mainView,
			int indexGridStyle) {
		this.photoEditorActivity = photoEditorActivity;
		this.indexGridStyle = indexGridStyle;
		this.setOnListLayout(photoEditorActivity);
		findID(mainView);
	}

	public void findID(View mView) {
		layoutListLayout = (RelativeLayout) mView
				.findViewById(R.id.layoutListLayout);
		// An empty listener still makes the container clickable, so taps on its empty area are
		// consumed there and do not reach views behind the strip.
		layoutListLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
			}
		});
		listLayout = (LinearLayout) mView.findViewById(R.id.listLayout);
		loadingListLayout = (ProgressBar) mView
				.findViewById(R.id.loadingListLayout);

		layoutCancel = (ImageView) mView.findViewById(R.id.layoutCancel);
		layoutApply = (ImageView) mView.findViewById(R.id.layoutApply);
		UtilLib.getInstance().setOnCustomTouchViewScale(layoutCancel, this);
		UtilLib.getInstance().setOnCustomTouchViewScale(layoutApply, this);

		// Example: with SCREENHEIGHT 1920, 1920 / 100 * 12 = 230.4, which truncates to a 230 px
		// strip.
		heightListLayout = (int) (ConfigScreen.SCREENHEIGHT / 100.0F * PERCENT_HEIGHT_LIST_LAYOUT);
		listLayout.getLayoutParams().height = heightListLayout;

		// Items are square at 70% of the strip height; for a 230 px strip that is 161 px each way.
		heightLayoutItem = (int) (heightListLayout / 100.0F * 70.0F);
		widthLayoutItem = heightLayoutItem;
		
		loadLayout();
	}

	private void loadLayout() {
		UtilLib.getInstance().doBackGround(new IDoBackGround() {
			private LinearLayout mLinearLayout;
			@Override
			public void onDoBackGround(boolean isCancelled) {
				// Zero when the asset folder cannot be listed, which leaves the row empty and
				// itemLayoutSelected null.
				int totalLayouts = getTotalLayouts();
				mLinearLayout = (LinearLayout) View.inflate(photoEditorActivity, R.layout.layout_linearlayout, null);
				for (int i = 0; i < totalLayouts; i++) {
					final RelativeLayout mRelativeLayout = (RelativeLayout) View.inflate(photoEditorActivity, R.layout.item_list_layout, null);

					// Only the first item passes this check, so it becomes the default selection.
					if (itemLayoutSelected == null) {
						itemLayoutSelected = mRelativeLayout;
					}
					// set onClickLayout
					setOnClickLayout(mRelativeLayout, i + 1);

					mLinearLayout.addView(mRelativeLayout);
					displayLayouts(mRelativeLayout, i + 1);
				}
			}
			
			@Override
			public void onCompleted() {
				loadingListLayout.setVisibility(View.GONE);
				Animation mAnimation = AnimationUtils.loadAnimation(
						photoEditorActivity, R.anim.fade_out);
				loadingListLayout.startAnimation(mAnimation);
				listLayout.addView(mLinearLayout);
				
				mAnimation = AnimationUtils.loadAnimation(
						photoEditorActivity, R.anim.fade_in);
				listLayout.startAnimation(mAnimation);
			}
		});
	}

	private void displayLayouts(final RelativeLayout mRelativeLayout,
			final int index) {

		UtilLib.getInstance().handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				final ImageView imageLayout = (ImageView) mRelativeLayout
						.findViewById(R.id.imageLayout);
				// Builds the asset URI for this item's thumbnail from the grid style and the
				// 1-based index, so the two must match the folder that getTotalLayouts counted.
				String path = "file:///android_asset/layout/" + indexGridStyle
						+ "/" + index + ".png";
				Log.e("TAG", "displayLayouts path = " + path);
				Glide.with(photoEditorActivity)
					.load(Uri.parse(path))
					.asBitmap()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(new SimpleTarget<Bitmap>(
							Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
					@Override
					public void onResourceReady(Bitmap bitmap,
							GlideAnimation anim) {
						Bitmap resizedBitmap = UtilLib.getInstance().getResizedBitmap(bitmap, heightLayoutItem, heightLayoutItem);														

						imageLayout.getLayoutParams().width = widthLayoutItem;
						imageLayout.getLayoutParams().height = heightLayoutItem;															
						
						imageLayout.setImageBitmap(resizedBitmap);
						// set default color for itemICon
						setColorForItemSelect(imageLayout, colorItemLayout);
					}

					@Override
					public void onLoadFailed(Exception e,
							Drawable errorDrawable) {
						super.onLoadFailed(e, errorDrawable);
					}
				});
			}
		});
	}

	private void setOnClickLayout(final RelativeLayout mRelativeLayout,
			final int index) {
		mRelativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				UtilLib.getInstance().handlerDoWork(new IHandler() {
					
					@Override
					public void doWork() {
						// Tapping the item that is already selected changes nothing and does not
						// notify the listener.
						if (itemLayoutSelected != mRelativeLayout) {
							if (itemLayoutSelected == null) {
								itemLayoutSelected = mRelativeLayout;
								ImageView imageLayout = (ImageView) itemLayoutSelected
										.findViewById(R.id.imageLayout);
								setColorForItemSelect(imageLayout,
										colorItemLayoutSelect);
								if (onListLayout != null) {
									onListLayout.OnItemLayoutClick(index);
								}
							} else if (itemLayoutSelected != mRelativeLayout) {
								ImageView imageLayout = (ImageView) itemLayoutSelected
										.findViewById(R.id.imageLayout);
								// Restore old selected
								setColorForItemSelect(imageLayout, colorItemLayout);
								
								itemLayoutSelected = mRelativeLayout;

								ImageView imageLayout1 = (ImageView) itemLayoutSelected
										.findViewById(R.id.imageLayout);
								setColorForItemSelect(imageLayout1,
										colorItemLayoutSelect);

								if (onListLayout != null) {
									// Reports the 1-based position of the tapped item.
									onListLayout.OnItemLayoutClick(index);
								}
							}
						}
					}
				});
			}
		});
	}

	private void setColorForItemSelect(final ImageView imageLayout,
			final int colorSelect) {
		Drawable myIcon = imageLayout.getDrawable();
		// The drawable is null until Glide delivers the thumbnail, so tinting an item that has not
		// loaded yet does nothing.
		if (myIcon != null) {
			// SRC_ATOP paints the color only over the image's opaque pixels, so the icon's shape
			// keeps its transparent background.
			myIcon.setColorFilter(colorSelect, PorterDuff.Mode.SRC_ATOP);
			imageLayout.setImageDrawable(myIcon);
		}
	}

	private int getTotalLayouts() {
		// Counts the entries in this style's asset folder; each entry is expected to be one
		// numbered thumbnail.
		String path = AppConst.ASSET_FOLDER_LAYOUT_NAME + indexGridStyle;
		try {
			String[] list = photoEditorActivity.getAssets().list(path);
			return list.length;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public void setVisibleLayout(final int visible) {
		// Nothing happens when the strip already has the requested visibility, so the fade-in does
		// not replay.
		if (layoutListLayout.getVisibility() != visible) {
			UtilLib.getInstance().handlerDoWork(new IHandler() {
				
				@Override
				public void doWork() {
					// No item is selected before the strip is built, or when it is empty.
					if (itemLayoutSelected != null) {
						ImageView imageLayout = (ImageView) itemLayoutSelected
								.findViewById(R.id.imageLayout);
						// Reapplies the pink tint each time visibility changes, because the
						// default selection was only ever tinted grey when its thumbnail loaded.
						setColorForItemSelect(imageLayout,
								colorItemLayoutSelect);
					}
					layoutListLayout.setVisibility(visible);

					if (visible == View.VISIBLE) {
						Animation mAnimation = AnimationUtils.loadAnimation(
								photoEditorActivity, R.anim.fade_in);
						layoutListLayout.startAnimation(mAnimation);
					}
				}
			});
		}
	}

	@Override
	public void OnCustomClick(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.layoutCancel:
			layoutCancel();
			break;
		// Apply takes the same path as cancel: both hide the strip and restore the top toolbar.
		case R.id.layoutApply:
			layoutCancel();
			break;
		default:
			break;
		}
	}

	private void layoutCancel() {
		setVisibleLayout(View.GONE);
		photoEditorActivity.getToolsTop()
				.setVisibleLayoutTopPhotoEditor(View.VISIBLE);
	}

	/**
	 * Returns true when the back press was handled by closing the visible strip, and false so the
	 * caller can handle it otherwise.
	 */
	public boolean onBackPressed() {
		if (layoutListLayout.getVisibility() == View.VISIBLE) {
			layoutCancel();
			return true;
		}
		return false;
	}

	public OnListLayout getOnListLayout() {
		return onListLayout;
	}

	public void setOnListLayout(OnListLayout onListLayout) {
		this.onListLayout = onListLayout;
	}
}
