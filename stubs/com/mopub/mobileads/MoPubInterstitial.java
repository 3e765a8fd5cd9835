/* Stand-in for MoPub's interstitial ad (an ad service, not rebuilt here): load reports a loaded ad
 * to the listener at once, and show reports it shown. */
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {
	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);

		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialShown(MoPubInterstitial interstitial);

		void onInterstitialClicked(MoPubInterstitial interstitial);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private InterstitialAdListener mListener;
	private int mShownCount;

	public MoPubInterstitial(final Activity activity, final String adUnitId) {
	}

	public void setInterstitialAdListener(final InterstitialAdListener listener) {
		mListener = listener;
	}

	public void load() {
		if (mListener != null) {
			mListener.onInterstitialLoaded(this);
		}
	}

	public boolean show() {
		mShownCount++;
		if (mListener != null) {
			mListener.onInterstitialShown(this);
		}
		return true;
	}

	public int getShownCount() {
		return mShownCount;
	}
}
