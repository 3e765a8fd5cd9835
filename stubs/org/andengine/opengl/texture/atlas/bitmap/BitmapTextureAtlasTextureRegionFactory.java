/* Stand-in for AndEngine (no registry serves it): makes texture regions from images in the
 * assets (under the asset base path), reading each image's real size; a missing image fails. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** Places the image at the given position of the atlas, which it must fit. */
	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		// Unlike AndEngine, this stub does not add the region to the atlas's own list of images;
		// the region only records its position.
		final TextureRegion textureRegion = readImage(pBitmapTextureAtlas, pContext, pAssetPath, 1, 1);
		if(pTextureX + textureRegion.getTextureWidth() > pBitmapTextureAtlas.getWidth() || pTextureY + textureRegion.getTextureHeight() > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException(textureRegion + " does not fit the texture atlas at " + pTextureX + "," + pTextureY);
		}
		textureRegion.setTexturePosition(pTextureX, pTextureY);
		return textureRegion;
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		return createTiledFromAsset(pBuildableBitmapTextureAtlas, pContext, pAssetPath, 1, 1);
	}

	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final TextureRegion textureRegion = readImage(pBuildableBitmapTextureAtlas, pContext, pAssetPath, pTileColumns, pTileRows);
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(textureRegion);
		return textureRegion;
	}

	private static TextureRegion readImage(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final String path = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try(final InputStream in = pContext.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch(final IOException e) {
			throw new IllegalArgumentException("Failed loading image asset: " + path, e);
		}
		if(options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + path);
		}
		return new TextureRegion(pBitmapTextureAtlas, path, options.outWidth, options.outHeight, pTileColumns, pTileRows);
	}
}
