/* Stand-in for AndEngine (no registry serves it): handed to every texture; each texture keeps
 * whether it is loaded itself. */
package org.andengine.opengl.texture;

public class TextureManager {
}
