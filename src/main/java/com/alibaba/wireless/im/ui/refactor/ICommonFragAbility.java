package com.alibaba.wireless.im.ui.refactor;

import android.view.View;

import com.taobao.uikit.feature.features.pullrefresh.RefreshController;

/**
 * What a list page of the message home offers to its refresh container and tab.
 */
public interface ICommonFragAbility {

    View getContent();

    boolean isScrollToTop();

    void refreshPage();

    void registerScrollYListener(RefreshController.ScrollYListener scrollYListener);
}
