/* Stand-in for AndEngine (no registry serves it): moves its entity in a straight line over the
 * duration, then ends. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveModifier {
	private final float mDuration;
	private final float mFromX, mFromY, mToX, mToY;
	private float mSecondsElapsed;

	public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY) {
		this.mDuration = pDuration;
		this.mFromX = pFromX;
		this.mFromY = pFromY;
		this.mToX = pToX;
		this.mToY = pToY;
	}

	public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		final float progress = this.mSecondsElapsed / this.mDuration;
		pEntity.setPosition(this.mFromX + (this.mToX - this.mFromX) * progress, this.mFromY + (this.mToY - this.mFromY) * progress);
	}

	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}
}
