/*
 * Plays level 1 to the end with taps placed by the monster's x, then checks that the win stores
 * level 2 as reached, that the next-level button appears once after about four seconds, and that
 * its tap opens level 2. Last, level 15's win menu leads to the level select.
 */
package com.fr.stickmanrunout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.fr.stickmanrunout.base.BaseScene;
import com.fr.stickmanrunout.manager.resourceManager;
import com.fr.stickmanrunout.manager.sceneManager;
import com.fr.stickmanrunout.scenes.GameScene;
import com.fr.stickmanrunout.sprites.baby;
import com.fr.stickmanrunout.sprites.monster;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class WinTest extends GameTestBase {
	@Test
	public void reachingTheBalloonUnlocksTheNextLevelAndNextLevelPlaysIt() {
		start();
		openLevel(1);
		monster monster = monster();
		baby kid = all(scene(), baby.class).get(0);
		tap(400, 240);
		// Taps at x 1070 and x 1860 are jumps timed against the monster's position.
		runUntil(() -> monster.getX() >= 1070, 5);
		tap(400, 240);
		runUntil(() -> monster.getX() >= 1860, 5);
		tap(400, 240);
		// This tap waits until the kid is at most 320 units ahead and the monster is on the
		// ground.
		runUntil(() -> kid.getX() - monster.getX() <= 320 && monster.getIsInTheGround(), 5);
		tap(400, 240);
		runUntil(() -> monster.win, 5);
		assertEquals(2, prefs().getInt(gameConstants.currentLevel, 1));

		// 3800 ms after the win the next-level image is not yet in the HUD; 300 ms more shows it.
		idle(3800);
		assertTrue(!showsImage(hud(), resourceManager.getInstance().nextLevelTxte));
		idle(300);
		// The balloon keeps touching the monster, but the win menu opens once.
		assertEquals(1, all(hud(), Sprite.class).stream()
				.filter(s -> s.getTextureRegion() == resourceManager.getInstance().nextLevelTxte).count());
		// Tapping next level replaces the scene and stores 2 as the selected level.
		BaseScene won = scene();
		tap(400, 240);
		assertTrue(scene() != won);
		assertEquals(2, prefs().getInt(gameConstants.levelSelected, 1));
		// This tap starts the run, and the run shows the name of level 2.
		tap(400, 240);
		assertTrue(showsText(scene(), "Level 2"));

		// After the last level, NEXT LEVEL leaves the game; the release lands on the menu's Play.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Storing 15 unlocks tile 15, which tapTile reaches at x 100 × (0.75 + 4) × 1.15 = 546.25,
		// y 380 − 300 = 80.
		prefs().edit().putInt(gameConstants.currentLevel, 15).commit();
		openLevel(15);
		((GameScene) scene()).createMenuWin();
		tap(400, 240);
		assertEquals(sceneManager.sceneType.SCENE_LEVEL, sceneType());
	}
}
