// Stand-in for AndEngine (a game engine and renderer, not served; not rebuilt): owns the vertex buffers of the engine's shapes; nothing is drawn here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
