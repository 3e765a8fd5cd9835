/*
 * Measures the monster frame by frame (16 ms each) on level 1: the height of one jump, a higher
 * second jump only soon after the first, the step per frame, the score in the HUD, and a 3% faster
 * step after the jump past x 1070.
 */
package com.fr.stickmanrunout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fr.stickmanrunout.sprites.monster;

import org.andengine.entity.text.Text;
import org.junit.Test;

public class MonsterRulesTest extends GameTestBase {
	/** Lets the monster land and returns the highest y it reached. */
	private static float peak(monster monster) {
		// The first 100 ms lets the jump leave the ground before the loop starts checking for
		// landing.
		float peak = monster.getY();
		idle(100);
		while (!monster.getIsInTheGround()) {
			peak = Math.max(peak, monster.getY());
			idle(16);
		}
		return peak;
	}

	/** The largest step the monster takes in a frame, over the given frames. */
	private static float stride(monster monster, int frames) {
		float stride = 0;
		for (int i = 0; i < frames; i++) {
			// Each step is getX after a 16 ms idle minus getX before it, and only the largest step
			// is kept.
			float x = monster.getX();
			idle(16);
			stride = Math.max(stride, monster.getX() - x);
		}
		return stride;
	}

	@Test
	public void jumpsDoubleJumpsScoreAndSpeedUp() {
		start();
		openLevel(1);
		monster monster = monster();
		idle(300);

		// Right after loading, the first jump leaves the monster on the ground, and only the
		// second one lifts it.
		monster.jump();
		assertTrue(monster.getIsInTheGround());
		monster.jump();
		assertFalse(monster.getIsInTheGround());
		peak(monster);

		monster.jump();
		float single = peak(monster);
		monster.jump();
		idle(100);
		monster.jump();
		float twice = peak(monster);
		monster.jump();
		idle(500);
		monster.jump();
		float late = peak(monster);
		// A single jump peaks near y 187, which is the running height 52 plus 135, give or take
		// 10.
		assertEquals(52 + 135, single, 10);
		assertTrue(twice > single + 20);
		// A second jump 500 ms after the first climbs no higher than a single jump, give or take
		// 3.
		assertEquals(single, late, 3);

		tap(400, 240);
		// This tap starts the run, and each 16 ms frame then moves the monster 8 units.
		assertEquals(8, stride(monster, 20), 0.01);
		runUntil(() -> monster.getX() % 100 >= 50, 1);
		// The score is x / 100 cast to int, so x 650 shows "6". Waiting for x mod 100 ≥ 50 keeps
		// the check away from the moment the score changes.
		assertEquals(String.valueOf((int) monster.getX() / 100), all(hud(), Text.class).get(0).getText().toString());
		runUntil(() -> monster.getX() >= 1070, 3);
		monster.jump();
		runUntil(() -> monster.getX() >= 1150, 1);
		// After the jump, the step is 8 × 1.03 = 8.24.
		assertEquals(8 * 1.03f, stride(monster, 20), 0.01);
	}
}
