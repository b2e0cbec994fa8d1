package com.alibaba.wireless.container.ut;

import com.alibaba.wireless.detail.core.BaseDataTrackFragment;

/**
 * Base of the app's native page fragments: reports the page (by {@link #getPageName()}) as
 * entered and left while the fragment is shown and hidden.
 */
public class BaseNativeFragment extends BaseDataTrackFragment {

    /** The page was left; the form in which the page fragments override pageDisappear. */
    protected void pageDisAppear() {
        super.pageDisappear();
    }

    @Override
    protected void pageDisappear() {
        pageDisAppear();
    }
}
