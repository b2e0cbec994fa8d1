/*
 * Loading-screen title bar for public-frame apps: the PubLoadingTitleBar base, set up with a back
 * action on the left, AliMoreAction on the right and a loading action along the bottom.
 */
package com.alibaba.wireless.container.miniapp.title;

import android.content.Context;

import com.alibaba.triver.kit.widget.PubLoadingTitleBar;
import com.alibaba.triver.kit.widget.action.PriLoadingAction;
import com.alibaba.triver.kit.widget.action.PubBackAction;
import com.alibaba.wireless.container.miniapp.title.action.AliMoreAction;
import com.alibaba.wireless.depdog.Dog;

public class AliLoadingTitleBar extends PubLoadingTitleBar {

    static {
        Dog.watch(23, "com.alibaba.wireless:divine_miniapp");
    }

    public AliLoadingTitleBar(Context context) {
        super(context);
    }

    @Override
    protected void initTitleBar() {
        mTitleView.addLeftAction(new PubBackAction());
        mTitleView.addRightAction(new AliMoreAction());
        mTitleView.addBottomAction(new PriLoadingAction());
    }

}
