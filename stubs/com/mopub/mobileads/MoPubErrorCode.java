/* Stand-in for MoPub's ad error codes (an ad service, not rebuilt here): no ad server, no errors. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
