/* Stand-in for AndEngine (no registry serves it): an image's area on a texture. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	public float getWidth();

	public float getHeight();
}
