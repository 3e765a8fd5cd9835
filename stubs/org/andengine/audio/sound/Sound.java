/* Stand-in for AndEngine (no registry serves it): a short sound. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	Sound(final Context pContext, final String pAssetPath) throws IOException {
		super(pContext, pAssetPath);
	}
}
