/* Stand-in for AndEngine (no registry serves it): what the engine updates once a frame. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
