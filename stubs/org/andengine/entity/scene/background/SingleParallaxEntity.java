/* Stand-in for an AndEngine parallax layer (no registry serves it) as the game builds it: a
 * parallax entity given a factor, a second value, its entity and a flag; nothing is drawn, so
 * the value and the flag change nothing here. */
package org.andengine.entity.scene.background;

import org.andengine.entity.IEntity;

public class SingleParallaxEntity extends ParallaxBackground.ParallaxEntity {
	public SingleParallaxEntity(final float pParallaxFactor, final float pValue, final IEntity pEntity, final boolean pFlag) {
		super(pParallaxFactor, pEntity);
	}
}
