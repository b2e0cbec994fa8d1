// Stand-in for the UI kit's callback: the refresh header view was added to the list.
package com.taobao.uikit.feature.features.pullrefresh;

import android.view.View;

public interface HeaderViewAddedCallback {

    void onViewAdded(View headView);
}
