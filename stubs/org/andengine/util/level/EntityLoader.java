/* Stand-in for AndEngine (no registry serves it): makes the entity for the level elements of the
 * given names. */
package org.andengine.util.level;

import java.io.IOException;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;

public abstract class EntityLoader<T> {
	private final String[] mEntityNames;

	public EntityLoader(final String... pEntityNames) {
		this.mEntityNames = pEntityNames;
	}

	public String[] getEntityNames() {
		return this.mEntityNames;
	}

	public abstract IEntity onLoadEntity(final String pEntityName, final IEntity pParent, final Attributes pAttributes, final T pEntityLoaderData) throws IOException;
}
