/* Stand-in for AndEngine (no registry serves it): how a texture is filtered. */
package org.andengine.opengl.texture;

public enum TextureOptions {
	DEFAULT, BILINEAR, BILINEAR_PREMULTIPLYALPHA
}
