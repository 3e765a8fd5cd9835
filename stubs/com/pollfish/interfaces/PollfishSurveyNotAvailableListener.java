/* Stand-in for the Pollfish survey SDK (an ad service, not rebuilt here): a survey callback. */
package com.pollfish.interfaces;

public interface PollfishSurveyNotAvailableListener {
	void onPollfishSurveyNotAvailable();
}
