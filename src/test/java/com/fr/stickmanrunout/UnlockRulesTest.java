/*
 * With level 3 stored as reached, tiles 1 to 3 are enabled and opaque while the others stay at
 * half alpha. Wins on game scenes built directly then show that only a win of the highest reached
 * level raises it.
 */
package com.fr.stickmanrunout;

import static org.junit.Assert.assertEquals;

import com.fr.stickmanrunout.manager.sceneManager;
import com.fr.stickmanrunout.scenes.GameScene;
import com.fr.stickmanrunout.sprites.level;

import org.junit.Test;

public class UnlockRulesTest extends GameTestBase {
	/**
	 * Stores the selection, builds and loads a game scene for it, and calls win twice. win(3) then
	 * yields 4 rather than 5, so a repeated win raises the level only once.
	 */
	private void win(int levelSelected) {
		prefs().edit().putInt(gameConstants.levelSelected, levelSelected).commit();
		sceneManager.getSceneManager().createGameScene();
		sceneManager.getSceneManager().loadGameScene();
		((GameScene) scene()).win();
		((GameScene) scene()).win();
	}

	@Test
	public void tilesAreEnabledUpToTheStoredLevelWhichOnlyTheHighestWinRaises() {
		prefs().edit().putInt(gameConstants.currentLevel, 3).commit();
		start();
		tap(400, 240);
		for (level tile : all(scene(), level.class)) {
			assertEquals(tile.getId() <= 3, tile.getEnabled());
			// An enabled tile has alpha 1 and a locked tile has alpha 0.5.
			assertEquals(tile.getId() <= 3 ? 1 : 0.5f, tile.getAlpha(), 0);
		}

		win(2);
		// Winning level 2 while 3 is stored leaves it at 3.
		assertEquals(3, prefs().getInt(gameConstants.currentLevel, 1));
		win(3);
		assertEquals(4, prefs().getInt(gameConstants.currentLevel, 1));
	}
}
