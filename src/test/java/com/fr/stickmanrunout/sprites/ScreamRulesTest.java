/*
 * On level 3, checks when contact with the kid kills the monster, how the power bar's width and x
 * follow power as it is added and spent, and that a scream scares the kid only with enough power,
 * after which contact no longer kills and the kid disappears.
 */
package com.fr.stickmanrunout.sprites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fr.stickmanrunout.GameTestBase;
import com.fr.stickmanrunout.scenes.GameScene;

import org.andengine.entity.primitive.Rectangle;
import org.junit.Test;

public class ScreamRulesTest extends GameTestBase {
	@Test
	public void powerBarScreamAndWhenAKidKills() {
		// Level 3 must be reached before openLevel(3); this value is stored under the literal key
		// "level".
		prefs().edit().putInt("level", 3).commit();
		start();
		openLevel(3);
		monster monster = monster();
		baby kid = all(scene(), baby.class).get(0);

		// 50 units above the kid the monster lives; 30 units left and 8 units up, a single
		// onUpdate kills it.
		monster.setPosition(kid.getX(), kid.getY() + 50);
		kid.onUpdate(0.016f);
		assertFalse(monster.isDied);
		monster.setPosition(kid.getX() - 30, kid.getY() + 8);
		kid.onUpdate(0.016f);
		assertTrue(monster.isDied);

		// The death reloads the scene, so the monster and the kid are looked up again.
		GameScene game = (GameScene) scene();
		monster = monster();
		kid = all(game, baby.class).get(0);
		tap(400, 240);
		Rectangle bar = all(hud(), Rectangle.class).get(0);
		// The bar's x is its centre, and its left edge stays at 355: 385 − 60 / 2 = 365 − 20 / 2 =
		// 355.
		monster.currentPower = 3;
		game.addPower();
		assertEquals(60, bar.getWidth(), 0);
		assertEquals(385, bar.getX(), 0);
		game.reducePower();
		assertEquals(20, bar.getWidth(), 0);
		assertEquals(365, bar.getX(), 0);
		game.reducePower();
		assertEquals(0, bar.getWidth(), 0);
		// Two reductions empty the bar and leave power at 1.
		assertEquals(1, monster.getPower());

		game.monsterIsScreaming(kid.getX() + 1);
		game.monsterIsScreaming(kid.getX() - 251);
		monster.setPosition(kid.getX() - 100, monster.getY());
		// The HUD tap at (80, 350) screams from 100 units before the kid; with power 1 the kid
		// stays calm.
		tap(80, 350);
		assertFalse(kid.isScared);
		monster.currentPower = 2;
		monster.setPosition(kid.getX() - 100, monster.getY());
		// With power 2 the same scream scares the kid and spends one power.
		tap(80, 350);
		assertTrue(kid.isScared);
		assertEquals(1, monster.getPower());

		// At the offset that killed before, a scared kid no longer kills, and within 1.1 s it is
		// hidden.
		monster.setPosition(kid.getX() - 30, kid.getY() + 8);
		kid.onUpdate(0.016f);
		assertFalse(monster.isDied);
		idle(1100);
		assertFalse(kid.isVisible());
	}
}
