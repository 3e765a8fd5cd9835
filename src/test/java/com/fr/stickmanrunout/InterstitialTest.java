/*
 * Counts the interstitials shown: one is shown at start, none during two game overs of three falls
 * each, and one more on the next death.
 */
package com.fr.stickmanrunout;

import static org.junit.Assert.assertEquals;

import com.fr.stickmanrunout.base.BaseScene;
import com.fr.stickmanrunout.sprites.monster;

import org.junit.Test;

public class InterstitialTest extends GameTestBase {
	/** Starts the run and lets the monster fall into the level's first gap. */
	private void fall() {
		// The tap starts the run. The scene and the monster are read before waiting, so that a
		// reload can be told apart from the old scene.
		tap(400, 240);
		BaseScene playing = scene();
		monster monster = monster();
		// The wait ends when the scene is replaced or the monster is marked dead, and fails after
		// 5 s.
		runUntil(() -> scene() != playing || monster.isDied, 5);
	}

	@Test
	public void theFirstDeathAfterTheSecondGameOverShowsAnInterstitial() {
		start();
		assertEquals(1, activity.getInterstitial().getShownCount());
		openLevel(1);
		for (int gameOver = 1; gameOver <= 2; gameOver++) {
			fall();
			fall();
			fall();
			// After the third fall, this tap takes the game-over offer and starts again.
			tap(400, 240);
		}
		assertEquals(1, activity.getInterstitial().getShownCount());
		fall();
		assertEquals(2, activity.getInterstitial().getShownCount());
	}
}
