/* Stand-in for AndEngine (no registry serves it): the screen orientation the game asks for. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
