/* Stand-in for AndEngine (no registry serves it): horizontal alignment of a text. */
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
