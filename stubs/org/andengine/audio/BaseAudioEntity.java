/* Stand-in for AndEngine (no registry serves it): a sound or music opened from the assets. There
 * is no audio device, so nothing is heard; the volume is kept. */
package org.andengine.audio;

import android.content.Context;

import java.io.IOException;

public abstract class BaseAudioEntity {
	private float mVolume = 1;

	protected BaseAudioEntity(final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
	}

	public void play() { }
	public float getVolume() { return this.mVolume; }
	public void setVolume(final float pVolume) { this.mVolume = pVolume; }
}
