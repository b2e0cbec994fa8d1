package com.alibaba.wireless.roc.stick;

import android.view.View;

/**
 * A roc component that can stick to the top of its page: as the title, or at its own offset.
 */
public interface IStickComponent {

    void setStickListener(IStickListener listener);

    boolean isTitleComponent();

    View getRealView();

    int getStickOffset();
}
