/*
 * Startup clears a stored ad-free period older than three hours, shows the menu, loads the banner
 * and shows one interstitial. A period younger than three hours is kept, and after create alone
 * nothing is loaded or shown.
 */
package com.fr.stickmanrunout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fr.stickmanrunout.manager.sceneManager;
import com.fr.stickmanrunout.scenes.menuScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends GameTestBase {
	/**
	 * One hour is 60 × 60 × 1000 = 3,600,000 ms.
	 */
	private static final long HOUR = 60 * 60 * 1000;

	@Test
	public void startShowsTheMenuAndAdsOnceAnAdFreePeriodOfOverThreeHoursIsCleared() {
		// The period started 3 h 1 min ago, one minute past the limit.
		prefs().edit().putBoolean(gameConstants.noAds, true)
				.putLong(gameConstants.adsTimeElapsed, System.currentTimeMillis() - 3 * HOUR - 60000).commit();
		start();
		assertEquals(sceneManager.sceneType.SCENE_MENU, sceneType());
		assertTrue(scene() instanceof menuScene);
		assertTrue(showsText(scene(), "Monster Run"));
		// The menu holds exactly two animated sprites.
		assertEquals(2, all(scene(), AnimatedSprite.class).size());
		assertFalse(prefs().getBoolean(gameConstants.noAds, true));
		assertTrue(activity.getMoPub().isAdLoaded());
		assertEquals(1, activity.getInterstitial().getShownCount());
	}

	@Test
	public void aFresherAdFreePeriodIsKeptAndNoAdIsLoaded() {
		// This period started 2 h 59 min ago, one minute inside the limit.
		prefs().edit().putBoolean(gameConstants.noAds, true)
				.putLong(gameConstants.adsTimeElapsed, System.currentTimeMillis() - 3 * HOUR + 60000).commit();
		// Only create runs, unlike the full setup that start() performs, so the checks see what
		// create alone decides about ads.
		GameActivity created = Robolectric.buildActivity(GameActivity.class).create().get();
		assertTrue(prefs().getBoolean(gameConstants.noAds, false));
		assertFalse(created.getMoPub().isAdLoaded());
		assertEquals(0, created.getInterstitial().getShownCount());
	}
}
