// Stand-in for the Google Mobile Ads SDK (not served in a usable form on Maven Central): what
// MobileAds.initialize hands its listener. The stand-in has no mediation adapters, so it carries nothing.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
