/* Stand-in for AndEngine (no registry serves it): an image cut into equal tiles; its width and
 * height are a tile's. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	public int getTileCount();
}
