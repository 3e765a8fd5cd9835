/* Stand-in for AndEngine (no registry serves it): opens music from the assets (under the asset
 * base path); a missing file throws an IOException. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		return new Music(pContext, sAssetBasePath + pAssetPath);
	}
}
