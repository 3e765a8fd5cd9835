/* Stand-in for AndEngine (no registry serves it): opens sounds from the assets (under the asset
 * base path); a missing file throws an IOException. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		return new Sound(pContext, sAssetBasePath + pAssetPath);
	}
}
