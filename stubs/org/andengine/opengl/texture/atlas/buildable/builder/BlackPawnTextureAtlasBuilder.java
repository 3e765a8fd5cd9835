/* Stand-in for AndEngine (no registry serves it): packs the images, largest first, into a binary
 * tree of free rectangles of the atlas, with the given spacing; fails when one does not fit. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		this.mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		this.mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
		final List<S> sources = new ArrayList<S>(pTextureAtlasSources);
		// Orders by area, while AndEngine's builder orders by width and then by height, so the
		// resulting packing can differ.
		sources.sort((a, b) -> b.getTextureWidth() * b.getTextureHeight() - a.getTextureWidth() * a.getTextureHeight());
		final int border = this.mTextureAtlasBorderSpacing;
		final Node root = new Node(border, border, pTextureAtlas.getWidth() - 2 * border, pTextureAtlas.getHeight() - 2 * border);
		final int extra = this.mTextureAtlasSourceSpacing + 2 * this.mTextureAtlasSourcePadding;
		for(final S source : sources) {
			final Node node = root.insert(source.getTextureWidth() + extra, source.getTextureHeight() + extra);
			if(node == null) {
				throw new TextureAtlasBuilderException("Could not place " + source + " on the texture atlas");
			}
			source.setTexturePosition(node.mX + this.mTextureAtlasSourcePadding, node.mY + this.mTextureAtlasSourcePadding);
		}
	}

	private static class Node {
		private final int mX, mY, mWidth, mHeight;
		private Node mChildA, mChildB;
		private boolean mTaken;

		Node(final int pX, final int pY, final int pWidth, final int pHeight) {
			this.mX = pX;
			this.mY = pY;
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		Node insert(final int pWidth, final int pHeight) {
			if(this.mChildA != null) {
				final Node node = this.mChildA.insert(pWidth, pHeight);
				return node != null ? node : this.mChildB.insert(pWidth, pHeight);
			}
			if(this.mTaken || pWidth > this.mWidth || pHeight > this.mHeight) {
				return null;
			}
			if(pWidth == this.mWidth && pHeight == this.mHeight) {
				this.mTaken = true;
				return this;
			}
			if(this.mWidth - pWidth > this.mHeight - pHeight) {
				this.mChildA = new Node(this.mX, this.mY, pWidth, this.mHeight);
				this.mChildB = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
			} else {
				this.mChildA = new Node(this.mX, this.mY, this.mWidth, pHeight);
				this.mChildB = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
			}
			return this.mChildA.insert(pWidth, pHeight);
		}
	}
}
