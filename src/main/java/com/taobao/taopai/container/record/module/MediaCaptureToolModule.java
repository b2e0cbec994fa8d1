package com.taobao.taopai.container.record.module;

import android.os.Bundle;

/**
 * A tool of the capture page: a page over the hub and/or one inside it, opened with a bundle.
 */
public abstract class MediaCaptureToolModule implements IMediaCaptureModule {

    private Bundle bundle;

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Page shown over the hub; null for none. */
    public abstract MediaCaptureToolFragment getOverlayFragment();

    /** Page shown inside the hub; null for none. */
    public abstract MediaCaptureToolFragment getInsideContentFragment();
}
