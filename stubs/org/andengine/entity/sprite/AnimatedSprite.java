/* Stand-in for AndEngine (no registry serves it): a tiled sprite that loops through the frames
 * whose duration (in milliseconds) is above 0. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private long[] mFrameDurations;
	private int mFrame;
	private float mFrameMilliseconds;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * Unlike AndEngine, which rejects an array whose length differs from the tile count, this
	 * takes any length. An empty or all-zero array simply stops the animation.
	 */
	public void animate(final long[] pFrameDurations) {
		this.mFrameDurations = pFrameDurations;
		this.mFrame = -1;
		this.mFrameMilliseconds = 0;
		this.nextFrame();
	}

	public void stopAnimation() {
		this.mFrameDurations = null;
	}

	private void nextFrame() {
		for(int i = 1; i <= this.mFrameDurations.length; i++) {
			final int frame = (this.mFrame + i) % this.mFrameDurations.length;
			if(this.mFrameDurations[frame] > 0) {
				this.mFrame = frame;
				this.setCurrentTileIndex(frame);
				return;
			}
		}
		this.stopAnimation();
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		this.mFrameMilliseconds += pSecondsElapsed * 1000;
		while(this.mFrameDurations != null && this.mFrameMilliseconds >= this.mFrameDurations[this.mFrame]) {
			this.mFrameMilliseconds -= this.mFrameDurations[this.mFrame];
			this.nextFrame();
		}
	}
}
