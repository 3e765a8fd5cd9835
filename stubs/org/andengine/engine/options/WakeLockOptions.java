/* Stand-in for AndEngine (no registry serves it): how the display is kept on while the game runs. */
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
