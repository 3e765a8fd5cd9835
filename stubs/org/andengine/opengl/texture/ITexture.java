/* Stand-in for AndEngine (no registry serves it): a texture that is loaded and unloaded. */
package org.andengine.opengl.texture;

public interface ITexture {
	public void load();

	public void unload();

	public boolean isLoadedToHardware();
}
