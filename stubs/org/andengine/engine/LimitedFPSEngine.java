/* Stand-in for AndEngine (no registry serves it): an engine that ticks at most the given number
 * of times a second. */
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		this.mTickMilliseconds = 1000 / pFramesPerSecond;
	}
}
