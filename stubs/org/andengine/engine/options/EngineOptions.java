/* Stand-in for AndEngine (no registry serves it): holds the options the game sets. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

/**
 * Stores the fullscreen flag, orientation and resolution policy but gives no getters for them,
 * unlike AndEngine's EngineOptions, which offers isFullscreen, getScreenOrientation and
 * getResolutionPolicy.
 */
public class EngineOptions {
	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final FillResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private WakeLockOptions mWakeLockOptions;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mFullscreen = pFullscreen;
		this.mScreenOrientation = pScreenOrientation;
		this.mResolutionPolicy = pResolutionPolicy;
		this.mCamera = pCamera;
	}

	public Camera getCamera() { return this.mCamera; }
	public AudioOptions getAudioOptions() { return this.mAudioOptions; }
	public RenderOptions getRenderOptions() { return this.mRenderOptions; }
	public void setWakeLockOptions(final WakeLockOptions pWakeLockOptions) { this.mWakeLockOptions = pWakeLockOptions; }

	public static class AudioOptions {
		private boolean mNeedsMusic;
		private boolean mNeedsSound;

		public AudioOptions setNeedsMusic(final boolean pNeedsMusic) { this.mNeedsMusic = pNeedsMusic; return this; }
		public AudioOptions setNeedsSound(final boolean pNeedsSound) { this.mNeedsSound = pNeedsSound; return this; }
	}

	public static class RenderOptions {
		private final ConfigChooserOptions mConfigChooserOptions = new ConfigChooserOptions();

		public ConfigChooserOptions getConfigChooserOptions() { return this.mConfigChooserOptions; }
	}

	public static class ConfigChooserOptions {
		private boolean mRequestedMultiSampling;

		public void setRequestedMultiSampling(final boolean pRequestedMultiSampling) { this.mRequestedMultiSampling = pRequestedMultiSampling; }
	}
}
