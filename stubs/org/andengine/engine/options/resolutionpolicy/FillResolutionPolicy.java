/* Stand-in for AndEngine (no registry serves it): the camera's view fills the whole render view. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
