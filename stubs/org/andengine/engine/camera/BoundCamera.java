/* Stand-in for AndEngine (no registry serves it): a camera whose view, while bounds are enabled,
 * stays inside the bounds (centred on them when they are smaller than the view). */
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	private boolean mBoundsEnabled;
	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
		this.mBoundsXMin = pBoundsXMin;
		this.mBoundsYMin = pBoundsYMin;
		this.mBoundsXMax = pBoundsXMax;
		this.mBoundsYMax = pBoundsYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		if(this.mBoundsEnabled) {
			super.setCenter(bound(pCenterX, this.mBoundsXMin, this.mBoundsXMax, this.getWidth()), bound(pCenterY, this.mBoundsYMin, this.mBoundsYMax, this.getHeight()));
		} else {
			super.setCenter(pCenterX, pCenterY);
		}
	}

	private static float bound(final float pCenter, final float pMin, final float pMax, final float pSize) {
		if(pMax - pMin <= pSize) {
			return (pMin + pMax) / 2;
		}
		return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
	}
}
