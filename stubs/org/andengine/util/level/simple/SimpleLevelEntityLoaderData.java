/* Stand-in for AndEngine (no registry serves it): what a simple level loader hands its entity
 * loaders besides the element; nothing is drawn, so there is nothing to hand on. */
package org.andengine.util.level.simple;

public class SimpleLevelEntityLoaderData {
}
