/* Stand-in for AndEngine (no registry serves it): handed to every font; each font keeps its own
 * texture. */
package org.andengine.opengl.font;

public class FontManager {
}
