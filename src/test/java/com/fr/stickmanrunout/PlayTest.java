/*
 * Plays level 1: a tap starts the run at height y 52, and score builds up; each of the first two
 * deaths reloads the scene and advances the HUD's death counter; the third death shows try again,
 * whose tap loads a new scene with the counter at 0 and the monster standing.
 */
package com.fr.stickmanrunout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.fr.stickmanrunout.base.BaseScene;
import com.fr.stickmanrunout.manager.resourceManager;
import com.fr.stickmanrunout.sprites.monster;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class PlayTest extends GameTestBase {
	@Test
	public void theRunScoresAndFallsIntoTheGapUntilTheThirdDeathOffersTryAgain() {
		start();
		openLevel(1);
		BaseScene game = scene();
		monster monster = monster();
		tap(400, 240);
		assertTrue(monster.getRunning());
		assertTrue(showsText(game, "Level 1"));
		assertTrue(showsText(game, "Tap to Jump"));
		idle(1000);
		// After one second the monster is past x 500 and the score is at least 5.
		assertTrue(monster.getX() > 500);
		assertEquals(52, monster.getY(), 1);
		assertTrue(Integer.parseInt(all(hud(), Text.class).get(0).getText().toString()) >= 5);

		for (int death = 1; death <= 2; death++) {
			BaseScene playing = scene();
			// A death replaces the scene. playing is read before the wait, so that the wait ends
			// on the new scene.
			runUntil(() -> scene() != playing, 5);
			assertEquals(death, resourceManager.getInstance().getNumberOfDeaths());
			// The tile index of the HUD's first animated sprite equals the number of deaths so
			// far.
			assertEquals(death, all(hud(), AnimatedSprite.class).get(0).getCurrentTileIndex());
			// A tap on the reloaded scene starts the next run.
			tap(400, 240);
		}
		monster last = monster();
		// The third death does not replace the scene, so the wait watches isDied instead.
		runUntil(() -> last.isDied, 5);
		assertTrue(showsImage(hud(), resourceManager.getInstance().tryAgainTxte));
		game = scene();

		tap(400, 240);
		assertNotSame(game, scene());
		assertFalse(monster().getRunning());
		// The restart shows the death counter back at tile 0.
		assertEquals(0, all(hud(), AnimatedSprite.class).get(0).getCurrentTileIndex());
	}
}
