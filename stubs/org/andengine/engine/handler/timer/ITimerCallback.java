/* Stand-in for AndEngine (no registry serves it): called when a TimerHandler's time has passed. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(final TimerHandler pTimerHandler);
}
