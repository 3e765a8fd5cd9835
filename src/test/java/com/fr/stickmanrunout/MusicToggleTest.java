/*
 * With music stored as off, the start mutes the checked sounds and shows the mute image; each tap
 * on the button at (756, 436) swaps the volumes, the image and the stored choice.
 */
package com.fr.stickmanrunout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fr.stickmanrunout.manager.resourceManager;

import org.junit.Test;

public class MusicToggleTest extends GameTestBase {
	@Test
	public void aStoredChoiceIsAppliedAndEachTapSwapsMutesOrRestoresAndStoresIt() {
		prefs().edit().putBoolean(gameConstants.musicEnabled, false).commit();
		start();
		resourceManager sounds = resourceManager.getInstance();
		assertEquals(0, sounds.music1.getVolume(), 0);
		assertEquals(0, sounds.die.getVolume(), 0);
		assertTrue(showsImage(scene(), sounds.muteMusicTxte));

		tap(756, 436);
		// Restoring sets the music to 0.4 and the jump sound to 0.5, not back to 1.
		assertEquals(0.4f, sounds.music1.getVolume(), 0);
		assertEquals(0.5f, sounds.jump.getVolume(), 0);
		assertTrue(showsImage(scene(), sounds.enableMusicTxte));
		assertFalse(showsImage(scene(), sounds.muteMusicTxte));
		// Each default given to getBoolean is the opposite of the expected value, so the check
		// passes only when the choice was really written.
		assertTrue(prefs().getBoolean(gameConstants.musicEnabled, false));

		tap(756, 436);
		assertEquals(0, sounds.music1.getVolume(), 0);
		assertEquals(0, sounds.eating.getVolume(), 0);
		assertTrue(showsImage(scene(), sounds.muteMusicTxte));
		assertFalse(prefs().getBoolean(gameConstants.musicEnabled, true));
	}
}
