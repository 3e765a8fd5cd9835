/* Stand-in for AndEngine (no registry serves it): what a scene shows behind its children; the
 * scene updates it every frame. Nothing is drawn. */
package org.andengine.entity.scene.background;

public class Background {
	public void onUpdate(final float pSecondsElapsed) {
	}
}
