/* Stand-in for the Pollfish survey SDK (an ad service, not rebuilt here). With no survey server no
 * survey is offered on its own; show() shows the offered survey and, since no panel is drawn here,
 * reports it completed to the activity given to customInit. */
package com.pollfish.main;

import android.app.Activity;

import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;

public class PollFish {
	private static Activity sActivity;

	public static void customInit(final Activity activity, final String apiKey, final Position position, final int padding) {
		sActivity = activity;
	}

	/** No panel is drawn here, so there is nothing to hide. */
	public static void hide() {
	}

	public static void show() {
		if (sActivity instanceof PollfishSurveyCompletedListener) {
			((PollfishSurveyCompletedListener) sActivity).onPollfishSurveyCompleted(false, 0);
		}
	}
}
