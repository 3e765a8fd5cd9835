/* Stand-in for AndEngine (no registry serves it): reads a level XML from the assets with SAX. Each
 * element goes to the entity loader registered for its name, given the entity made for the
 * enclosing element as parent; an entity made inside another element is attached to that parent.
 * A missing file, bad XML or an element with no loader throws an IllegalArgumentException. */
package org.andengine.util.level.simple;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.IEntity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.level.EntityLoader;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SimpleLevelLoader {
	private final HashMap<String, EntityLoader<SimpleLevelEntityLoaderData>> mEntityLoaders = new HashMap<String, EntityLoader<SimpleLevelEntityLoaderData>>();

	public SimpleLevelLoader(final VertexBufferObjectManager pVertexBufferObjectManager) {
	}

	public void registerEntityLoader(final EntityLoader<SimpleLevelEntityLoaderData> pEntityLoader) {
		for(final String entityName : pEntityLoader.getEntityNames()) {
			this.mEntityLoaders.put(entityName, pEntityLoader);
		}
	}

	public void loadLevelFromAsset(final AssetManager pAssetManager, final String pAssetPath) {
		final SimpleLevelEntityLoaderData entityLoaderData = new SimpleLevelEntityLoaderData();
		final LinkedList<IEntity> parents = new LinkedList<IEntity>();
		try(final InputStream in = pAssetManager.open(pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) throws SAXException {
					final EntityLoader<SimpleLevelEntityLoaderData> entityLoader = SimpleLevelLoader.this.mEntityLoaders.get(pQualifiedName);
					if(entityLoader == null) {
						throw new SAXException("No entity loader for element '" + pQualifiedName + "'");
					}
					final IEntity parent = parents.peek();
					final IEntity entity;
					try {
						entity = entityLoader.onLoadEntity(pQualifiedName, parent, pAttributes, entityLoaderData);
					} catch(final IOException e) {
						throw new SAXException(e);
					}
					if(parent != null && entity != null) {
						parent.attachChild(entity);
					}
					parents.push(entity);
				}

				@Override
				public void endElement(final String pUri, final String pLocalName, final String pQualifiedName) {
					parents.pop();
				}
			});
		} catch(final IOException | SAXException | ParserConfigurationException e) {
			throw new IllegalArgumentException("Could not load level " + pAssetPath + ": " + e.getMessage(), e);
		}
	}
}
