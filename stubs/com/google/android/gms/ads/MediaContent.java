// Stand-in for the Google Mobile Ads SDK's MediaContent (not served in a usable form on Maven Central): the
// media of a native ad. The plain ads this stand-in serves have no image and no video.
package com.google.android.gms.ads;

public final class MediaContent {
}
