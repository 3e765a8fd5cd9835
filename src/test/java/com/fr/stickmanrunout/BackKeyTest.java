/*
 * Checks that the back key, sent to the activity as a key-down event, returns to the menu from the
 * running game and from the level select, and that leaving the game resets what the game changed.
 */
package com.fr.stickmanrunout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;
import android.view.View;

import com.fr.stickmanrunout.manager.resourceManager;
import com.fr.stickmanrunout.manager.sceneManager;

import org.junit.Test;

public class BackKeyTest extends GameTestBase {
	/**
	 * Only ACTION_DOWN is dispatched, and no up event follows it.
	 */
	private void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backLeavesTheGameAndTheLevelSelectForTheMenu() {
		start();
		resourceManager resources = resourceManager.getInstance();
		openLevel(1);
		// The centre tap starts the run, and idle lets one second of game time pass before the
		// game is left.
		tap(400, 240);
		idle(1000);
		back();
		assertEquals(sceneManager.sceneType.SCENE_MENU, sceneType());
		// Leaving the game drops the HUD, centres the camera on x 400 (half of the 800-wide
		// camera) and unloads the game textures.
		assertNull(resources.camera.getHUD());
		assertEquals(400, resources.camera.getCenterX(), 0);
		assertFalse(resources.gameTextureAtlas.isLoadedToHardware());

		// From the menu, the centre tap opens the level select, which hides the banner; back shows
		// it again.
		tap(400, 240);
		assertEquals(View.INVISIBLE, activity.getMoPub().getVisibility());
		back();
		assertEquals(sceneManager.sceneType.SCENE_MENU, sceneType());
		assertEquals(View.VISIBLE, activity.getMoPub().getVisibility());
	}
}
