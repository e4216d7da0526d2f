package com.selravik.beautiful.frame.collage.frame.ui.components;

import java.util.ArrayList;

/**
 * The photo cells of each grid style. Style n holds n cells. Its layouts are numbered from 1, one
 * per thumbnail in the assets folder layout/<style>/: layout 1 puts the cells side by side and
 * layout 2 stacks them.
 */
public class DefinePhotoCollage {
	private static final int LAYOUT_STACKED = 2;

	/**
	 * The cells of the style's first layout.
	 */
	public static ArrayList<ItemFrame> getDefine(RectangleBaseClipping mRectangleMain,
			int indexGridStyle) {
		return getDefine(mRectangleMain, indexGridStyle, 1);
	}

	/**
	 * For example, a 600x700 area with style 2 gives 0,0 300x700 and 300,0 300x700 in layout 1,
	 * and 0,0 600x350 and 0,350 600x350 in layout 2.
	 */
	public static ArrayList<ItemFrame> getDefine(RectangleBaseClipping mRectangleMain,
			int indexGridStyle, int indexOfStyle) {
		ArrayList<ItemFrame> mListItemFrames = new ArrayList<ItemFrame>();
		float width = mRectangleMain.getWidth();
		float height = mRectangleMain.getHeight();
		for (int i = 0; i < indexGridStyle; i++) {
			if (indexOfStyle == LAYOUT_STACKED) {
				float cellHeight = height / indexGridStyle;
				mListItemFrames.add(new ItemFrame(0, i * cellHeight, width, cellHeight));
			} else {
				float cellWidth = width / indexGridStyle;
				mListItemFrames.add(new ItemFrame(i * cellWidth, 0, cellWidth, height));
			}
		}
		return mListItemFrames;
	}
}
