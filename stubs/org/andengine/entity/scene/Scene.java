/* Stand-in for AndEngine (no registry serves it): the root of a scene graph, with a background,
 * touch areas and a scene touch listener. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Background mBackground;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void setBackground(final Background pBackground) { this.mBackground = pBackground; }
	public void registerTouchArea(final ITouchArea pTouchArea) { this.mTouchAreas.add(pTouchArea); }
	public boolean unregisterTouchArea(final ITouchArea pTouchArea) { return this.mTouchAreas.remove(pTouchArea); }
	public List<ITouchArea> getTouchAreas() { return this.mTouchAreas; }
	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) { this.mOnSceneTouchListener = pOnSceneTouchListener; }

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if(this.mBackground != null) {
			this.mBackground.onUpdate(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/** The first touch area (in the order registered) that contains the point and takes the touch
	 * ends it; otherwise the scene touch listener gets it. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for(final ITouchArea touchArea : this.mTouchAreas.toArray(new ITouchArea[this.mTouchAreas.size()])) {
			if(touchArea.contains(x, y)) {
				final float[] local = touchArea.convertSceneCoordinatesToLocalCoordinates(x, y);
				if(touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
