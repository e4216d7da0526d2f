package com.selravik.beautiful.frame.collage.frame.ui.components;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The collage's main area. The photo cells, the filter and the frame are laid out inside it.
 */
public class RectangleBaseClipping extends Rectangle {

	public RectangleBaseClipping(float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
	}
}
