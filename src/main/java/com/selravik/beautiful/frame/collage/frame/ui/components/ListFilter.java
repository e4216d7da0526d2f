/*
 * Builds a horizontal strip of filter thumbnails, one per entry in the filter asset folder, and
 * sizes it from the screen height. A tap on a thumbnail moves a check mark onto that item and
 * passes its 1-based index to the OnListFilter listener, which the constructor sets to the
 * activity. The seek bar, Original, Apply and Cancel act on the RectangleFilter, so
 * setRectangleFilter must be called before those buttons or updateProgress are used.
 * itemFilterSelected tracks the checked item, and itemFilterSelectedTmp keeps the item checked at
 * the last Apply so that Cancel can restore it.
 */
package com.selravik.beautiful.frame.collage.frame.ui.components;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import base.libs.andengine.ConfigScreen;

import com.selravik.beautiful.frame.collage.frame.AppConst;
import com.selravik.beautiful.frame.collage.frame.R;
import com.selravik.beautiful.frame.collage.frame.ui.activity.PhotoEditorActivity;
import com.selravik.beautiful.frame.collage.frame.ui.interfaces.OnListFilter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.UtilLib;

/**
 * Panel of filter thumbnails with an opacity seek bar. Thumbnail clicks go to the OnListFilter
 * listener, and opacity, apply, cancel and original go to the RectangleFilter set through
 * setRectangleFilter.
 */
public class ListFilter implements SeekBar.OnSeekBarChangeListener, OnCustomClickListener {
	/* Top - PhotoEditorActivity */
	private RelativeLayout layoutListFilter;
	private ProgressBar loadingListFilter;
	private LinearLayout listFilter;
	private ImageView filterCancel, filterApply;

	/* Top - Layout Seekbar */
	private LinearLayout layoutSeekBar;
	private TextView txtAlphaFilter, txtTitleAlphaFilter;
	private SeekBar seekBarAlphaFilter;

	private RelativeLayout filterOriginal;
	private ImageView bgOriginFilter;

	/**
	 * Strip height in pixels, set in findID. Every item is this tall.
	 */
	private int heightListFilter;
	/**
	 * Item size in pixels. The height equals the strip height and the width is 8/10 of it.
	 */
	private int widthLayoutItem, heightLayoutItem;

	/* Main UI */
	private PhotoEditorActivity photoEditorActivity;
	private OnListFilter onListFilter;
	private RectangleFilter rectangleFilter;

	/**
	 * Percentage of the screen height given to the strip. For a screen 1920 pixels high: 1920 /
	 * 100 * 12 = 230.4, which is cast to 230.
	 */
	private float PERCENT_HEIGHT_LIST_FILTER = 12;
	/**
	 * Once this is set, showLayoutSeekBar does nothing more. No shown code resets it.
	 */
	boolean isShowLayoutSeekbar = false;

	public ListFilter(PhotoEditorActivity photoEditorActivity,
			View mMainView) {
		this.photoEditorActivity = photoEditorActivity;
		setOnListFilter(photoEditorActivity);
		findID(mMainView);
	}

	/** Ánh xạ */
	public void findID(View mView) {
		layoutListFilter = (RelativeLayout) mView
				.findViewById(R.id.layoutListFilter);
		// Catches taps on the panel's background so they do not reach the views beneath it.
		layoutListFilter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// VÔ HIỆU HOÁ NHỮNG THÀNH PHẦN BÊN DƯỚI
				return;
			}
		});

		layoutSeekBar = (LinearLayout) mView.findViewById(R.id.layoutSeekBar);
		txtAlphaFilter = (TextView) mView.findViewById(R.id.txtAlphaFilter);
		txtTitleAlphaFilter = (TextView) mView
				.findViewById(R.id.txtTitleAlphaFilter);
		listFilter = (LinearLayout) mView.findViewById(R.id.listFilter);
		loadingListFilter = (ProgressBar) mView
				.findViewById(R.id.loadingListFilter);

		filterCancel = (ImageView) mView.findViewById(R.id.filterCancel);
		filterApply = (ImageView) mView.findViewById(R.id.filterApply);
		// OnCustomClick receives these touch-scaled views and tells them apart by view id.
		UtilLib.getInstance().setOnCustomTouchViewScale(filterCancel, this);
		UtilLib.getInstance().setOnCustomTouchViewScale(filterApply, this);

		filterOriginal = (RelativeLayout) mView
				.findViewById(R.id.filterOriginal);
		bgOriginFilter = (ImageView) filterOriginal
				.findViewById(R.id.bgOriginFilter);
		UtilLib.getInstance().setOnCustomTouchViewScale(filterOriginal, this);
		seekBarAlphaFilter = (SeekBar) mView
				.findViewById(R.id.seekBarAlphaFilter);
		seekBarAlphaFilter.setOnSeekBarChangeListener(this);

		// Same example: a 1920-pixel screen gives 230.
		heightListFilter = (int) (ConfigScreen.SCREENHEIGHT / 100f * PERCENT_HEIGHT_LIST_FILTER);
		listFilter.getLayoutParams().height = heightListFilter;

		heightLayoutItem = heightListFilter;
		// For example, 230 / 10f * 8 = 184.0, so items are 184 by 230.
		widthLayoutItem = (int) (heightListFilter / 10f * 8);
		filterOriginal.getLayoutParams().width = widthLayoutItem;
		filterOriginal.getLayoutParams().height = heightLayoutItem;
		// Runs last, because the thumbnail callbacks read widthLayoutItem and heightLayoutItem.
		// Those fields are set just above.
		loadFilter();
	}

	private void loadFilter() {
		UtilLib.getInstance().doBackGround(new IDoBackGround() {
			// Shared by the two callbacks: onDoBackGround fills it and onCompleted attaches it to
			// the strip.
			LinearLayout mLinearLayout;

			@Override
			public void onDoBackGround(boolean isCancelled) {
				// If the asset folder cannot be listed, the count is 0 and an empty row is added.
				int totalFilters = getTotalFilter();
				mLinearLayout = (LinearLayout) View.inflate(photoEditorActivity,
						R.layout.layout_linearlayout, null);
				for (int i = 0; i < totalFilters; i++) {
					final RelativeLayout mRelativeLayout = (RelativeLayout) View
							.inflate(
									photoEditorActivity,
									R.layout.item_filter_mainactivity,
									null);
					// The index is 1-based, so the items use filter1.jpg up to filterN.jpg. The
					// same index goes to the listener.
					setOnClickFilter(mRelativeLayout, i + 1);
					mLinearLayout.addView(mRelativeLayout);
					displayFilter(mRelativeLayout, i + 1);
				}
			}

			@Override
			public void onCompleted() {
				// Hides the progress bar and fades it out, then attaches the built row and fades
				// the strip in.
				loadingListFilter.setVisibility(View.GONE);
				Animation mAnimation = AnimationUtils.loadAnimation(photoEditorActivity,
						R.anim.fade_out);
				loadingListFilter.startAnimation(mAnimation);
				listFilter.addView(mLinearLayout);
				mAnimation = AnimationUtils.loadAnimation(photoEditorActivity,
						R.anim.fade_in);
				listFilter.startAnimation(mAnimation);
			}
		});
	}

	private void displayFilter(final RelativeLayout mRelativeLayout,
			final int index) {
		UtilLib.getInstance().handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				final ImageView image_frame = (ImageView) mRelativeLayout
						.findViewById(R.id.image_frame);
				final ImageView image_selected = (ImageView) mRelativeLayout
						.findViewById(R.id.image_selected);
				final ImageView image_icon_check = (ImageView) mRelativeLayout
						.findViewById(R.id.image_icon_check);
				
				// Loads the asset at its original size through Glide. The sizing below only runs
				// once the bitmap is ready.
				Glide.with(photoEditorActivity)
						.load(Uri.parse("file:///android_asset/filter/filter"
								+ index + ".jpg")).asBitmap()
						.diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
	                @Override
	                public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
	                    // The resize call gets the item height for both size arguments. The views
	                    // are then sized width by height, for example 184 by 230.
	                    Bitmap resizedBitmap = UtilLib.getInstance().getResizedBitmap(bitmap, heightLayoutItem, heightLayoutItem);
	                    image_frame.getLayoutParams().width = widthLayoutItem;
	                    image_frame.getLayoutParams().height = heightLayoutItem;
	                    image_frame.setImageBitmap(resizedBitmap);

	                    // The selection overlay and the item root get the same size as the
	                    // thumbnail, so the overlay covers it exactly.
	                    image_selected.getLayoutParams().width = widthLayoutItem;
						image_selected.getLayoutParams().height = heightLayoutItem;
						mRelativeLayout.getLayoutParams().width = widthLayoutItem;
						mRelativeLayout.getLayoutParams().height = heightLayoutItem;
						
						// The check icon is a square 25% of the item width. For example, 184 /
						// 100f * 25 = 46.
						int pWHIconCheck = (int) (widthLayoutItem / 100f * 25);
						image_icon_check.getLayoutParams().width = pWHIconCheck;
						image_icon_check.getLayoutParams().height = pWHIconCheck;
						// Stays hidden until the item is selected.
						image_icon_check.setVisibility(View.GONE);
	                }

	                @Override
	                public void onLoadFailed(Exception e, Drawable errorDrawable) {
	                    // On failure none of the sizing above runs, so the item keeps its inflated
	                    // layout size.
	                    super.onLoadFailed(e, errorDrawable);
	                }
					
	                });
			}
		});
	}

	/**
	 * Item whose check mark is showing, or null after Original or before any tap.
	 */
	private RelativeLayout itemFilterSelected = null;
	/**
	 * Snapshot taken at Apply. Cancel restores the selection from it.
	 */
	private RelativeLayout itemFilterSelectedTmp = null;

	private void setOnClickFilter(final RelativeLayout mRelativeLayout,
			final int index) {
		mRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UtilLib.getInstance().handlerDoWork(new IHandler() {

					@Override
					public void doWork() {
						// There are three cases. If nothing is selected, this item is marked. If
						// another item is selected, the mark moves to this item. Tapping the item
						// that is already selected does nothing and does not notify the listener
						// again.
						if (itemFilterSelected == null) {
							itemFilterSelected = mRelativeLayout;
							final ImageView image_icon_check = (ImageView) itemFilterSelected
									.findViewById(R.id.image_icon_check);
							image_icon_check.setVisibility(View.VISIBLE);
							
							if(onListFilter !=null){
						    	onListFilter.OnItemFilterClick(index);
							}
							
						} else if (itemFilterSelected != mRelativeLayout) {
							((ImageView) itemFilterSelected
									.findViewById(R.id.image_icon_check))
									.setVisibility(View.GONE);
							// The old item's check was hidden just above, so only one item shows a
							// mark at a time.
							itemFilterSelected = mRelativeLayout;
							final ImageView image_icon_check = (ImageView) itemFilterSelected
									.findViewById(R.id.image_icon_check);
							image_icon_check.setVisibility(View.VISIBLE);
							
							if(onListFilter !=null){
						    	onListFilter.OnItemFilterClick(index);
							}
						}
					}
				});
			}
		});
	}

	/**
	 * Acts only if the row is INVISIBLE, not GONE, and only the first time it is called.
	 */
	public void showLayoutSeekBar() {
		if (layoutSeekBar.getVisibility() == View.INVISIBLE
				&& !isShowLayoutSeekbar) {
			layoutSeekBar.setVisibility(View.VISIBLE);
			isShowLayoutSeekbar = true;
		}
	}

	private int getTotalFilter() {
		int ret = 0;
		try {
			// The number of filters is the number of entries in this asset folder.
			String[] items = photoEditorActivity.getAssets().list(AppConst.ASSET_FOLDER_FILTER_NAME);
			ret = items.length;
		} catch (IOException e) {
			// On an IOException the method returns 0, so no items are built.
			e.printStackTrace();
		}
		return ret;
	}

	public void setVisibleLayout(final int visible) {
		// Does nothing when the panel already has this visibility, so the fade-in is not replayed.
		if (layoutListFilter.getVisibility() != visible) {
			UtilLib.getInstance().handlerDoWork(new IHandler() {

				@Override
				public void doWork() {
					layoutListFilter.setVisibility(visible);
					if (visible == View.VISIBLE) {
						Animation mAnimation = AnimationUtils.loadAnimation(photoEditorActivity,
								R.anim.fade_in);
						layoutListFilter.startAnimation(mAnimation);

						if (rectangleFilter != null) {
							// Re-applies the stored alpha and moves the seek bar to it. If the
							// bar's value changes, onProgressChanged also runs and calls
							// updateAlpha.
							rectangleFilter.setAlphaCurrent(rectangleFilter
									.getAlphaCurrent());
							seekBarAlphaFilter.setProgress(rectangleFilter
									.getAlphaCurrent());
						}

						// The opacity row is shown only while the filter holds a current photo.
						// Otherwise it is made INVISIBLE, which keeps its space.
						if (rectangleFilter != null && rectangleFilter.getPhotoCurrent() != null) {
							layoutSeekBar.setVisibility(View.VISIBLE);
						} else {
							layoutSeekBar.setVisibility(View.INVISIBLE);
						}
					}

				}
			});

		}
	}

	public void setOnListFilter(OnListFilter onListFilter) {
		this.onListFilter = onListFilter;
	}

	public void setRectangleFilter(RectangleFilter rectangleFilter) {
		this.rectangleFilter = rectangleFilter;
	}

	/**
	 * The guard checks only the seek bar, so rectangleFilter must already be set.
	 */
	public void updateProgress() {
		if (seekBarAlphaFilter != null) {
			seekBarAlphaFilter.setProgress(rectangleFilter.getAlphaCurrent());
			// The label shows the value followed by " %". For example, 70 shows as "70 %".
			txtAlphaFilter.setText(rectangleFilter.getAlphaCurrent() + " %");

			/* Hiện Seekbar */
			if (layoutSeekBar.getVisibility() == View.INVISIBLE) {
				layoutSeekBar.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Runs for user drags and for setProgress calls alike. Until a filter is set, both the
		// alpha and the label are left alone.
		if (rectangleFilter != null) {
			rectangleFilter.updateAlpha(progress);
			txtAlphaFilter.setText(progress + " %");
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void OnCustomClick(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.filterCancel:
			filterCancel();
			break;
		case R.id.filterOriginal:
			// Original clears the mark and sets the selection to null. After that, a tap on any
			// item counts as a new selection, including the item that was selected before.
			if (itemFilterSelected != null) {
				final ImageView image_icon_check = (ImageView) itemFilterSelected
						.findViewById(R.id.image_icon_check);
				image_icon_check.setVisibility(View.GONE);
			}
			itemFilterSelected = null;
			// Hides the opacity row before asking the filter to show the unfiltered image.
			layoutSeekBar.setVisibility(View.INVISIBLE);
			rectangleFilter.filterOriginal();
			break;
		case R.id.filterApply:
			// Records the applied selection, so a later Cancel returns the mark to this item.
			itemFilterSelectedTmp = itemFilterSelected;
			setVisibleLayout(View.GONE);
			rectangleFilter.filterApply();
			// Closing the panel brings back the activity's top tool bar.
			photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * Removes the mark from the current item and puts it back on the item recorded at the last
	 * Apply, or on none without an Apply, then closes the panel.
	 */
	private void filterCancel() {
		if (itemFilterSelected != null) {
			final ImageView image_icon_check = (ImageView) itemFilterSelected
					.findViewById(R.id.image_icon_check);
			image_icon_check.setVisibility(View.GONE);
		}

		// The restored value is null if Apply was never used, so no item stays marked.
		itemFilterSelected = itemFilterSelectedTmp;
		if (itemFilterSelected != null) {
			final ImageView image_icon_check = (ImageView) itemFilterSelected
					.findViewById(R.id.image_icon_check);
			image_icon_check.setVisibility(View.VISIBLE);
		}
		// The filter is told to cancel before the panel is hidden and the top bar is shown again.
		rectangleFilter.filterCancel();

		/* Hide ListFilter */
		setVisibleLayout(View.GONE);
		photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
	}

	public void setBackgroundForBgItemOrigin(final Bitmap bitmap) {

		UtilLib.getInstance().handlerDoWork(new IHandler() {
			Bitmap newBitmap = bitmap;

			@Override
			public void doWork() {
				// Scales down only bitmaps wider than an item, keeping their aspect ratio.
				// Narrower bitmaps are used unchanged.
				if (bitmap.getWidth() > widthLayoutItem) {
					// The multiplication runs before the integer division, to keep precision. For
					// example, a 1000 by 750 bitmap and a width of 184 give 184 * 750 / 1000 =
					// 138.
					int heightTmp = widthLayoutItem * bitmap.getHeight()
							/ bitmap.getWidth();
					newBitmap = UtilLib.getInstance().getResizedBitmap(bitmap, heightTmp, widthLayoutItem);
				}
				bgOriginFilter.setImageBitmap(newBitmap);
			}
		});
	}

	/**
	 * Back Activity Manager
	 */
	public boolean onBackPressed() {
		// Returns true only when the panel was visible and the back press was used to cancel it.
		boolean isBack = false;
		/* Back ListFilter - Khi hiện thì Ẩn Listfilter đi */
		if (layoutListFilter.getVisibility() == View.VISIBLE) {
			filterCancel();
			isBack = true;
		}
		return isBack;
	}
}
