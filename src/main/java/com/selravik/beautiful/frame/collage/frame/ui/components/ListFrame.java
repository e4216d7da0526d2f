/*
 * Shows a horizontal RecyclerView of frame thumbnails for one PhotoFrames category, sized from the
 * screen height. Thumbnails are fetched from a remote URL built from the category's folder name
 * and the item's 1-based position. A tap sends the full-size frame URL and the frame's grid style
 * to the OnListFrame listener, which the constructor sets to the activity. Apply and Cancel both
 * only hide the panel and bring back the top tool bar.
 */
package com.selravik.beautiful.frame.collage.frame.ui.components;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import base.libs.andengine.ConfigScreen;

import com.selravik.beautiful.frame.collage.frame.R;
import com.selravik.beautiful.frame.collage.frame.ui.activity.PhotoEditorActivity;
import com.selravik.beautiful.frame.collage.frame.ui.interfaces.OnListFrame;
import com.selravik.beautiful.frame.collage.frame.ui.model.DefineFrameForFrame;
import com.selravik.beautiful.frame.collage.frame.ui.model.PhotoFrames;

import java.util.List;
import java.util.Locale;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.IOnResourceReady;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

public class ListFrame implements OnCustomClickListener {
	/* Top - PhotoEditorActivity */
	private RelativeLayout layoutListFrame;
	private ProgressBar loadingListFrame;
	private RecyclerView recyclerViewListFrame;
	private ImageView frameCancel, frameApply;

	private int heightListFrame;
	private int widthFrameItem;

	/* Main UI */
	private PhotoEditorActivity photoEditorActivity;
	private OnListFrame onListFrame;

	/**
	 * Percentage of the screen height given to the list. For example, 1920 / 100 * 12 = 230.4,
	 * which is cast to 230.
	 */
	private float PERCENT_HEIGHT_LIST_FRAME = 12;

	public ListFrame(PhotoEditorActivity photoEditorActivity,
			View mMainView, PhotoFrames photoFrames) {
		this.photoEditorActivity = photoEditorActivity;
		// The listener is set before findID and before the adapter is built, so the click handlers
		// can reach it from the first bind.
		setOnListFrame(photoEditorActivity);
		findID(mMainView);

		// Scrolls horizontally in normal order, not reversed.
		LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(
				photoEditorActivity, LinearLayoutManager.HORIZONTAL, false);
		recyclerViewListFrame.setLayoutManager(horizontalLayoutManager);

		ListFrameAdapter listFrameAdapter = new ListFrameAdapter(
				photoEditorActivity, photoFrames);
		recyclerViewListFrame.setAdapter(listFrameAdapter);
	}

	/** Ánh xạ */
	public void findID(View mView) {
		layoutListFrame = (RelativeLayout) mView
				.findViewById(R.id.layoutListFrame);
		// Catches taps on the panel's background so they do not fall through to the views beneath
		// it.
		layoutListFrame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// VÔ HIỆU HOÁ NHỮNG THÀNH PHẦN BÊN DƯỚI
				return;
			}
		});

		recyclerViewListFrame = (RecyclerView) mView.findViewById(R.id.horizontal_recycler_view);
		loadingListFrame = (ProgressBar) mView
				.findViewById(R.id.loadingListFrame);
		frameCancel = (ImageView) mView.findViewById(R.id.frameCancel);
		frameApply = (ImageView) mView.findViewById(R.id.frameApply);

		UtilLib.getInstance().setOnCustomTouchViewScale(frameCancel, this);
		UtilLib.getInstance().setOnCustomTouchViewScale(frameApply, this);
		// The list height is also the height every thumbnail is scaled to when its image arrives.
		heightListFrame = (int) (ConfigScreen.SCREENHEIGHT / 100f * PERCENT_HEIGHT_LIST_FRAME);
		recyclerViewListFrame.getLayoutParams().height = heightListFrame;
	}

	/** OnVisible RecyclerView */
	public void setVisibleLayout(final int visible) {
		// Does nothing when the panel already has this visibility, so the fade-in is not replayed.
		// Only showing the panel is animated.
		if (layoutListFrame.getVisibility() != visible) {
			UtilLib.getInstance().handlerDoWork(new IHandler() {

				@Override
				public void doWork() {
					layoutListFrame.setVisibility(visible);
					if (visible == View.VISIBLE) {
						Animation mAnimation = AnimationUtils.loadAnimation(photoEditorActivity,
								R.anim.fade_in);
						layoutListFrame.startAnimation(mAnimation);
					}
				}
			});

		}
	}

	@Override
	public void OnCustomClick(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.frameCancel:
			frameCancel();
			break;
		case R.id.frameApply:
			// Apply takes the same path as Cancel: both only close the panel.
			frameCancel();
			break;
		default:
			break;
		}
	}

	private void frameCancel() {
		setVisibleLayout(View.GONE);
		photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
	}

	/**
	 * Back Activity Manager
	 */
	public boolean onBackPressed() {
		// Returns true only when the panel was visible and the back press closed it.
		boolean isBack = false;
		/* Back ListFrame - Khi hiện thì Ẩn ListFrame đi */
		if (layoutListFrame.getVisibility() == View.VISIBLE) {
			frameCancel();
			isBack = true;
		}
		return isBack;
	}

	public class ListFrameAdapter extends
			RecyclerView.Adapter<ListFrameAdapter.MyViewHolder> {
		private List<DefineFrameForFrame> defineFrame;
		/**
		 * The category folder name. It becomes a path segment in both the thumbnail URL and the
		 * full-frame URL.
		 */
		private String mCategory;
		private PhotoFrames photoFrames;
		private PhotoEditorActivity photoEditorActivity;

		public class MyViewHolder extends RecyclerView.ViewHolder {
			public ImageView imageThumbFrame;

			public MyViewHolder(View view) {
				super(view);
				imageThumbFrame = (ImageView) view
						.findViewById(R.id.image_thumb_frame);
			}
		}

		public ListFrameAdapter(PhotoEditorActivity photoEditorActivity,
				PhotoFrames photoFrames) {
			this.photoEditorActivity = photoEditorActivity;
			this.photoFrames = photoFrames;
			mCategory = photoFrames.getNameFolder();
			defineFrame = photoFrames.getDefineFrame();
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			View itemView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_list_frame, parent, false);
			return new MyViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(final MyViewHolder holder,
				final int position) {

			/* Linker Frame Thumb */
			String url = String.format(
					Locale.US,
					"http://203.0.113.10/APP_DG/APP/PhotoEditor/Frames/%s/Thumb/frame%d.png",
					mCategory, position + 1);

			// The callback resizes the thumbnail once the bitmap arrives. On failure the view
			// keeps its inflated size.
			ExtraUtils.displayImage(photoEditorActivity, holder.imageThumbFrame,
					url, new IOnResourceReady() {

						@Override
						public void OnResourceReady(Bitmap drawable) {
							// Fixes the height at the list height and keeps the aspect ratio. For
							// example, a 300 by 200 image at height 230 gives 230 * 300 / 200 =
							// 345 wide.
							int newHeight = heightListFrame;
							int newWidth = newHeight * drawable.getWidth()
									/ drawable.getHeight();
							holder.imageThumbFrame.getLayoutParams().width = newWidth;
							holder.imageThumbFrame.getLayoutParams().height = newHeight;
							Animation anim = AnimationUtils
									.loadAnimation(photoEditorActivity,
											R.anim.fade_in);
							holder.imageThumbFrame.startAnimation(anim);
						}

						@Override
						public void onLoadFailed() {

						}
					});

			// The click handler is registered again on every bind, so it uses the position from
			// the latest bind of this holder.
			UtilLib.getInstance().setOnCustomTouchViewScale(holder.imageThumbFrame,
					new OnCustomClickListener() {

						@Override
						public void OnCustomClick(View v, MotionEvent event) {
							String urlFrame = String
									.format(Locale.US,
											"http://203.0.113.10/APP_DG/APP/PhotoEditor/Frames/%s/frame%d.png",
											mCategory, position + 1);

							if(onListFrame != null){
								// Passes the 1-based frame number, which matches the number in the
								// URL's file name.
								int indexGridStyle = getDefineStyle(position + 1);
						    	onListFrame.OnItemFrameClick(urlFrame, indexGridStyle);
							}
						}
					});
		}

		@Override
		public int getItemCount() {
			// The item count comes from the category's total, not from the defineFrame list's
			// size.
			return photoFrames.getTotalFrame();
		}

		/**
		 * The grid style of the 1-based frame positionClick, from the category's ranges.
		 */
		public int getDefineStyle(int positionClick) {
			return photoFrames.getDefineStyle(positionClick);
		}
	}

	public OnListFrame getOnListFrame() {
		return onListFrame;
	}

	public void setOnListFrame(OnListFrame onListFrame) {
		this.onListFrame = onListFrame;
	}
}
