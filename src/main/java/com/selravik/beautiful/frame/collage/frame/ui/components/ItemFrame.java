/*
 * Holds a cell's top-left corner and size in main-area coordinates, fixed at construction. For
 * example, the second cell of style 2, layout 1, in a 600x700 area is 300,0 at 300x700.
 */
package com.selravik.beautiful.frame.collage.frame.ui.components;

/**
 * The bounds of one photo cell inside the main area.
 */
public class ItemFrame {
	private float pXStart;
	private float pYStart;
	private float pWidth;
	private float pHeight;

	public ItemFrame(float pXStart, float pYStart, float pWidth, float pHeight) {
		this.pXStart = pXStart;
		this.pYStart = pYStart;
		this.pWidth = pWidth;
		this.pHeight = pHeight;
	}

	public float getpXStart() {
		return pXStart;
	}

	public float getpYStart() {
		return pYStart;
	}

	public float getpWidth() {
		return pWidth;
	}

	public float getpHeight() {
		return pHeight;
	}
}
