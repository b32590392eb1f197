// Stand-in for the Google Mobile Ads SDK's MediaView (not served in a usable form on Maven Central): the frame in
// a native ad layout that holds the ad's media. It keeps the MediaContent it is given; the plain ads of the
// stand-in have no image or video to draw in it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }
}
