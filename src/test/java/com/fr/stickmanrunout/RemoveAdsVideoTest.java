package com.fr.stickmanrunout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fr.stickmanrunout.scenes.menuScene;

import org.junit.Test;

public class RemoveAdsVideoTest extends GameTestBase {
	@Test
	public void threeWatchedVideosStoreNoAdsAndDestroyTheBanner() {
		start();
		menuScene menu = (menuScene) scene();
		tap(400, 148);
		// idle runs the posted video callbacks before the text is read.
		idle(100);
		assertEquals("Watch 2 videos to remove Ads", menu.noAds.getText().toString());
		tap(400, 148);
		idle(100);
		// before is taken ahead of the third tap, so the stored time can be bounded from below.
		long before = System.currentTimeMillis();
		tap(400, 148);
		idle(100);
		assertTrue(prefs().getBoolean(gameConstants.noAds, false));
		assertTrue(prefs().getLong(gameConstants.adsTimeElapsed, 0) >= before);
		assertEquals(activity.getString(R.string.adsDisabled), menu.noAds.getText().toString());
		assertNull(activity.getMoPub().getParent());
	}
}
