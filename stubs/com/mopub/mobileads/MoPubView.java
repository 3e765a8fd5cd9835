/* Stand-in for MoPub's banner view (an ad service, not rebuilt here): there is no ad server, so a
 * loaded banner shows nothing; destroy takes it out of its layout for good. */
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class MoPubView extends View {
	private String mAdUnitId;
	private boolean mAdLoaded;

	public MoPubView(final Context context) {
		super(context);
	}

	public void setAdUnitId(final String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void loadAd() {
		mAdLoaded = true;
	}

	public boolean isAdLoaded() {
		return mAdLoaded;
	}

	public void destroy() {
		if (getParent() instanceof ViewGroup) {
			((ViewGroup) getParent()).removeView(this);
		}
	}
}
