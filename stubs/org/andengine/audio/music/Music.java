/* Stand-in for AndEngine (no registry serves it): a piece of music, which may loop. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	private boolean mLooping;

	Music(final Context pContext, final String pAssetPath) throws IOException {
		super(pContext, pAssetPath);
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
