/*
 * Creates and places the photo cells of a collage and tracks which cell receives new photos and
 * effects. Every cell is a child of one transparent container rectangle, which addRectanglePhoto
 * sizes to the main clipping rectangle and attaches to it. Cells are placed from ItemFrame lists,
 * and a cell's position in listRectanglePhoto is paired with the frame at the same index.
 * autoResize with a grid style only adds or removes cells at the end of the list until their count
 * matches the new layout, then lays all of them out again. autoLoadPhoto switches isSpriteForTools
 * off until the last cell's photo has loaded.
 */
package com.selravik.beautiful.frame.collage.frame.ui.components;

import android.net.Uri;
import android.util.Log;

import base.libs.myinterface.IClose;

import com.selravik.beautiful.frame.collage.frame.ui.activity.PhotoEditorActivity;
import com.selravik.beautiful.frame.collage.frame.ui.base.BaseObjectMainActivity;

import java.io.File;
import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

public class ManagerRectanglePhoto extends BaseObjectMainActivity {
	// Phần tử luôn được chọn để apply effect, các hiệu ứng...
	private RectanglePhoto rectanglePhotoSelected = null;
	private ArrayList<RectanglePhoto> listRectanglePhoto = new ArrayList<RectanglePhoto>();
	private ITextureRegion btnAddITR;
	private boolean isSpriteForTools = true;// true: sprite đc phép tác động,
											// false ko đc phép tac động
	private Rectangle rectangleManagerRectanglePhoto;

	public ManagerRectanglePhoto(PhotoEditorActivity mainActivity) {
		super(mainActivity);
		// A zero-size rectangle with zero alpha that only groups the cells; it gets its real size
		// in addRectanglePhoto and autoResize.
		rectangleManagerRectanglePhoto = new Rectangle(0, 0, 0, 0,
				mainActivity.getVertexBufferObjectManager());
		rectangleManagerRectanglePhoto.setColor(Color.TRANSPARENT);
		rectangleManagerRectanglePhoto.setAlpha(0);
	}

	@Override
	public void onLoadResource() {
		// Must run before any cells are created, since each cell is given btnAddITR.
		btnAddITR = photoEditorActivity.loadTextureRegion("button/",
				"btnAdd.png", 80, 80, mListBitmapTextureAtlas);
	}

	@Override
	public void onAttach() {
	}

	public void addRectanglePhoto(final PhotoEditorActivity mainActivity,
			RectangleBaseClipping mRectangleMain,
			ArrayList<ItemFrame> mListItemFrames) {
		rectangleManagerRectanglePhoto.setWidth(mRectangleMain.getWidth());
		rectangleManagerRectanglePhoto.setHeight(mRectangleMain.getHeight());
		rectangleManagerRectanglePhoto.setPosition(0, 0);
		mRectangleMain.attachChild(rectangleManagerRectanglePhoto);
		// The first cell created becomes the selection when none exists yet.
		for (int index = 0; index < mListItemFrames.size(); index++) {
			ItemFrame mItemFrame = mListItemFrames.get(index);
			RectanglePhoto mRectanglePhoto = new RectanglePhoto(mainActivity,
					this, btnAddITR, mItemFrame.getpXStart(),
					mItemFrame.getpYStart(), mItemFrame.getpWidth(),
					mItemFrame.getpHeight(),
					mainActivity.getVertexBufferObjectManager());
			rectangleManagerRectanglePhoto.attachChild(mRectanglePhoto);
			listRectanglePhoto.add(mRectanglePhoto);
			if (rectanglePhotoSelected == null) {
				rectanglePhotoSelected = mRectanglePhoto;
			}
			
		}
	}

	public void resizeAllRectanglePhoto(ArrayList<ItemFrame> mListItemFrames) {
		// Frame i resizes cell i, so the frame list needs at least as many entries as there are
		// cells.
		for (int i = 0; i < listRectanglePhoto.size(); i++) {
			ItemFrame mItemFrame = mListItemFrames.get(i);
			RectanglePhoto mRectanglePhoto = listRectanglePhoto.get(i);
			mRectanglePhoto.resizeRectanglePhoto(mItemFrame.getpXStart(),
					mItemFrame.getpYStart(), mItemFrame.getpWidth(),
					mItemFrame.getpHeight());
		}
	}

	public void autoLoadPhoto(ArrayList<String> pathList) {
		if (pathList != null && pathList.size() > 0) {
			// Không cho phep tac động đến sprite cho đến khi load ảnh xong phan
			// tử cuối cùng
			isSpriteForTools = false;
			for (int i = 0; i < listRectanglePhoto.size(); i++) {
				RectanglePhoto mRectanglePhoto = listRectanglePhoto.get(i);
				// Path i goes to cell i, so pathList needs at least as many entries as there are
				// cells.
				String path = pathList.get(i);
				// Nếu là phần tử cuối cùng
				if (i == listRectanglePhoto.size() - 1) {
					// Only the last cell's load gets the callback, which turns tools back on and
					// calls setFirstShow(true) on the bottom toolbar.
					mRectanglePhoto.reLoad(Uri.fromFile(new File(path)),
							new IClose() {

								@Override
								public void onClose() {
									isSpriteForTools = true;
									photoEditorActivity.getToolsBottom()
											.setFirstShow(true);
								}
							}, false);
				} else {
					mRectanglePhoto.reLoad(Uri.fromFile(new File(path)), null,
							false);
				}
			}
		}
	}

	public void autoResize(RectangleBaseClipping mRectangleMain,
			int indexGridStyle, int indexOfStyle) {
		rectangleManagerRectanglePhoto.setWidth(mRectangleMain.getWidth());
		rectangleManagerRectanglePhoto.setHeight(mRectangleMain.getHeight());
		// Uses a sub-style as well as the grid style, and assumes the layout has at least as many
		// frames as there are cells; unlike the two-argument version it never adds or removes
		// cells.
		ArrayList<ItemFrame> mListItemFrames = DefinePhotoCollage.getDefine(
				mRectangleMain, indexGridStyle, indexOfStyle);
		for (int i = 0; i < listRectanglePhoto.size(); i++) {
			ItemFrame mItemFrame = mListItemFrames.get(i);
			RectanglePhoto mRectanglePhoto = listRectanglePhoto.get(i);
			mRectanglePhoto.setPosition(mItemFrame.getpXStart(),
					mItemFrame.getpYStart());
			mRectanglePhoto.setWidth(mItemFrame.getpWidth());
			mRectanglePhoto.setHeight(mItemFrame.getpHeight());
			mRectanglePhoto.resizeMask();
			mRectanglePhoto.autoResizePhotoFollowParent();
		}
	}

	public void autoResize(RectangleBaseClipping mRectangleMain,
			int indexGridStyle) {
		rectangleManagerRectanglePhoto.setWidth(mRectangleMain.getWidth());
		rectangleManagerRectanglePhoto.setHeight(mRectangleMain.getHeight());
		ArrayList<ItemFrame> mListItemFrames = DefinePhotoCollage.getDefine(
				mRectangleMain, indexGridStyle);
		
		// Số layout chứa ảnh truyền vào
		int totalLayoutPhoto = mListItemFrames.size();
		
		// Example: 4 frames and 2 cells add 2 zero-size cells at the end; 3 frames and 5 cells
		// remove the last 2.
		if (totalLayoutPhoto > listRectanglePhoto.size()) {
			// Nếu cần thêm RectanglePhoto
			int totalPhotoAdd = totalLayoutPhoto - listRectanglePhoto.size();
			for (int i = 0; i < totalPhotoAdd; i++) {
				// New cells start at zero size; the loop below gives them their frame's position
				// and size.
				RectanglePhoto mRectanglePhoto = new RectanglePhoto(
						photoEditorActivity, this, btnAddITR, 0, 0, 0, 0,
						photoEditorActivity.getVertexBufferObjectManager());
				rectangleManagerRectanglePhoto.attachChild(mRectanglePhoto);
				listRectanglePhoto.add(mRectanglePhoto);
			}
			Log.e("TAG", "Cần thêm totalPhotoAdd = " + totalPhotoAdd);
		} else if (totalLayoutPhoto < listRectanglePhoto.size()) {
			// Nếu cần xóa bớt RectanglePhoto
			int totalPhotoDelete = listRectanglePhoto.size() - totalLayoutPhoto;
			for (int i = 0; i < totalPhotoDelete; i++) {
				int indexDelete = listRectanglePhoto.size() - 1;
				RectanglePhoto mRectanglePhoto = listRectanglePhoto
						.get(indexDelete);
				listRectanglePhoto.remove(indexDelete);
				// A removed selected cell hands the selection back to the first cell, the default.
				if (rectanglePhotoSelected == mRectanglePhoto) {
					rectanglePhotoSelected = listRectanglePhoto.isEmpty() ? null : listRectanglePhoto.get(0);
				}
				// Each removed cell is destroyed and also taken out of the scene.
				mRectanglePhoto.onDestroy();
				photoEditorActivity.removeEntity(mRectanglePhoto);
			}
			Log.e("TAG", "Cần xóa totalPhotoDelete = " + totalPhotoDelete);
		}
		
		// Always true after the step above; it guards the loop that places each cell on its frame.
		if (mListItemFrames.size() == listRectanglePhoto.size()) {
			// Tinh toan lai kich thuoc rectanglePhoto
			for (int i = 0; i < listRectanglePhoto.size(); i++) {
				ItemFrame mItemFrame = mListItemFrames.get(i);
				RectanglePhoto mRectanglePhoto = listRectanglePhoto.get(i);
				mRectanglePhoto.setPosition(mItemFrame.getpXStart(),
						mItemFrame.getpYStart());
				mRectanglePhoto.setWidth(mItemFrame.getpWidth());
				mRectanglePhoto.setHeight(mItemFrame.getpHeight());
				mRectanglePhoto.autoResizePhotoFollowParent();
			}
		}
	}
	
	/**
	 * Sets the same fill color on every cell, using AndEngine's float color components.
	 */
	public void setBackgroundColorForAll(float pRed, float pGreen, float pBlue,
			float pAlpha) {
		for (int i = 0; i < listRectanglePhoto.size(); i++) {
			RectanglePhoto mRectanglePhoto = listRectanglePhoto.get(i);
			mRectanglePhoto.setColor(pRed, pGreen, pBlue, pAlpha);
		}
	}

	public void hideAllMask() {
		for (int i = 0; i < listRectanglePhoto.size(); i++) {
			RectanglePhoto mRectanglePhoto = listRectanglePhoto.get(i);
			mRectanglePhoto.hideMask();
		}
	}

    public void showAllMask() {
        for (int i = 0; i < listRectanglePhoto.size(); i++) {
            RectanglePhoto mRectanglePhoto = listRectanglePhoto.get(i);
            mRectanglePhoto.showMask();
        }
    }
	
	public void hideRectanglePhotoSelectMask() {
		if (rectanglePhotoSelected != null) {
			rectanglePhotoSelected.hideMask();
		}
	}

	public void loadPhotoFromURI(Uri uri) {
		// Uses the single-argument reLoad on the selected cell, with no null check on the
		// selection.
		rectanglePhotoSelected.reLoad(uri);

	}

	public void loadPhotoFromURI(Uri uri, IClose iClose) {
		if (rectanglePhotoSelected != null) {
			// Passes true as the third argument, where autoLoadPhoto passes false.
			rectanglePhotoSelected.reLoad(uri, iClose, true);
		}
	}

	public RectanglePhoto getRectanglePhotoSelected() {
		return rectanglePhotoSelected;
	}

	public void setRectanglePhotoSelected(
			RectanglePhoto rectanglePhotoSelected) {
		this.rectanglePhotoSelected = rectanglePhotoSelected;
	}

	/**
	 * False while autoLoadPhoto is loading photos, and true again once the last cell reports its
	 * load.
	 */
	public boolean isSpriteForTools() {
		return isSpriteForTools;
	}

	public void setSpriteForTools(boolean isSpriteForTools) {
		this.isSpriteForTools = isSpriteForTools;
	}

}
