/* Stand-in for the Pollfish survey SDK (an ad service, not rebuilt here): where its panel goes. */
package com.pollfish.constants;

public enum Position {
	BOTTOM_LEFT
}
