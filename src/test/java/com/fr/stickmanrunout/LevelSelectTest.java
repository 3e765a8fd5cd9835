/*
 * With level 2 stored as reached, Play shows fifteen tiles; locked tile 3 changes nothing, and
 * unlocked tile 2 stores the selection and opens its level.
 */
package com.fr.stickmanrunout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fr.stickmanrunout.manager.sceneManager;
import com.fr.stickmanrunout.sprites.level;

import org.junit.Test;

public class LevelSelectTest extends GameTestBase {
	@Test
	public void playOpensFifteenTilesAndOnlyAnUnlockedTileOpensItsLevel() {
		prefs().edit().putInt(gameConstants.currentLevel, 2).commit();
		start();
		tap(400, 240);
		assertEquals(sceneManager.sceneType.SCENE_LEVEL, sceneType());
		assertEquals(15, all(scene(), level.class).size());

		tapTile(3);
		assertEquals(sceneManager.sceneType.SCENE_LEVEL, sceneType());
		// getInt returns the default 1 when nothing is stored, so this checks that tile 3 stored
		// no other level.
		assertEquals(1, prefs().getInt(gameConstants.levelSelected, 1));

		tapTile(2);
		assertEquals(sceneManager.sceneType.SCENE_MAINGAME, sceneType());
		assertEquals(2, prefs().getInt(gameConstants.levelSelected, 1));
		// This tap starts the run, and the level's name then appears in the scene.
		tap(400, 240);
		assertTrue(showsText(scene(), "Level 2"));
	}
}
