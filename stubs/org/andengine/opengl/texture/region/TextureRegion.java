/* Stand-in for AndEngine (no registry serves it): one image from the assets on a texture atlas,
 * cut into columns x rows tiles (1 x 1 for a plain region). */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Unlike AndEngine's TextureRegion, a single untiled area of a texture, this one also acts as
 * tiled region and atlas source for its image.
 */
public class TextureRegion implements ITiledTextureRegion, IBitmapTextureAtlasSource {
	private final ITexture mTexture;
	private final String mAssetPath;
	private final int mImageWidth;
	private final int mImageHeight;
	private final int mTileColumns;
	private final int mTileRows;
	private int mTextureX;
	private int mTextureY;

	public TextureRegion(final ITexture pTexture, final String pAssetPath, final int pImageWidth, final int pImageHeight, final int pTileColumns, final int pTileRows) {
		this.mTexture = pTexture;
		this.mAssetPath = pAssetPath;
		this.mImageWidth = pImageWidth;
		this.mImageHeight = pImageHeight;
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	@Override public float getWidth() { return this.mImageWidth / this.mTileColumns; }
	@Override public float getHeight() { return this.mImageHeight / this.mTileRows; }
	@Override public int getTileCount() { return this.mTileColumns * this.mTileRows; }
	@Override public int getTextureWidth() { return this.mImageWidth; }
	@Override public int getTextureHeight() { return this.mImageHeight; }

	@Override
	public void setTexturePosition(final int pTextureX, final int pTextureY) {
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
	}

	@Override
	public String toString() {
		return this.mAssetPath;
	}
}
