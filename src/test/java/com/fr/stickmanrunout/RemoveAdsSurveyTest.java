/*
 * Tells the activity a survey is offered, then checks the menu texts change; tapping the text at
 * (400, 148) completes the survey at once here, which stores no-ads with its time and hides the
 * banner.
 */
package com.fr.stickmanrunout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fr.stickmanrunout.scenes.menuScene;

import org.junit.Test;

public class RemoveAdsSurveyTest extends GameTestBase {
	@Test
	public void anOfferedSurveyChangesTheTextsAndCompletingItTurnsAdsOff() {
		start();
		menuScene menu = (menuScene) scene();
		// The arguments match the completion call that show() makes: not playful, and price 0.
		activity.onPollfishSurveyReceived(false, 0);
		assertEquals(activity.getString(R.string.ads), menu.noAds.getText().toString());
		assertEquals(activity.getString(R.string.removeAdsSurvey), menu.remove.getText().toString());

		tap(400, 148);
		assertTrue(prefs().getBoolean(gameConstants.noAds, false));
		// After completion, the stored start time of the ad-free period is above 0.
		assertTrue(prefs().getLong(gameConstants.adsTimeElapsed, 0) > 0);
		assertEquals(activity.getString(R.string.adsDisabled), menu.noAds.getText().toString());
		assertEquals(View.INVISIBLE, activity.getMoPub().getVisibility());
	}
}
