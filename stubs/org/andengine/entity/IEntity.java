/* Stand-in for AndEngine (no registry serves it): a node of the scene graph. */
package org.andengine.entity;

public interface IEntity {
	public boolean hasParent();

	public void attachChild(final IEntity pEntity);
}
