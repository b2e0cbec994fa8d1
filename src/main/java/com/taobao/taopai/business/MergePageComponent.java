/*
 * A builder that is given the page's BaseActivity yields the component whose inject fills the
 * members of TPMergeVideoActivity.
 */
package com.taobao.taopai.business;

import com.taobao.taopai.business.common.BaseActivity;

/**
 * Injects the export page's members.
 */
public interface MergePageComponent {
    void inject(TPMergeVideoActivity activity);

    interface Builder {
        Builder setActivity(BaseActivity activity);

        MergePageComponent get();
    }
}
