/* Stand-in for AndEngine (no registry serves it): an image placed on a bitmap texture atlas. */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	public int getTextureWidth();

	public int getTextureHeight();

	public void setTexturePosition(final int pTextureX, final int pTextureY);
}
