/* Stand-in for AndEngine (no registry serves it): a scene that moves with the camera; its
 * coordinates are the camera's view coordinates. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
