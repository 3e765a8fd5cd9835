/* Stand-in for the Vungle video ad SDK (an ad service, not rebuilt here): displayAdvert plays one
 * video, which is watched to its end, reported to the listener from the main looper as a real
 * video's callbacks come later: start, the view with all its seconds watched, then the end. */
package com.vungle.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VunglePub {
	public interface EventListener {
		void onVungleAdEnd();

		void onVungleAdStart();

		void onVungleView(double watchedSeconds, double totalAdSeconds);
	}

	private static final double VIDEO_SECONDS = 15;
	private static EventListener sListener;

	public static void init(final Context context, final String appId) {
	}

	public static void setEventListener(final EventListener listener) {
		sListener = listener;
	}

	public static void displayAdvert() {
		final EventListener listener = sListener;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(() -> {
				listener.onVungleAdStart();
				listener.onVungleView(VIDEO_SECONDS, VIDEO_SECONDS);
				listener.onVungleAdEnd();
			});
		}
	}
}
