/* Stand-in for AndEngine (no registry serves it): a typeface at a size, with its glyph texture,
 * which the font loads and unloads. Nothing is drawn. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final ITexture mTexture;
	private final Typeface mTypeface;
	private final float mSize;

	public Font(final ITexture pTexture, final Typeface pTypeface, final float pSize) {
		this.mTexture = pTexture;
		this.mTypeface = pTypeface;
		this.mSize = pSize;
	}

	public void load() {
		this.mTexture.load();
	}

	public void unload() {
		this.mTexture.unload();
	}
}
