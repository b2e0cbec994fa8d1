/*
 * Title bar that replaces the base popup with a MoreActionListFragment listing the inherited mList
 * menu entries. The overridden showPopupWindow is the entry point. The fragment is attached to
 * whichever activity ApmManager reports as top, which need not be the one hosting this view.
 */
package com.alibaba.wireless.widget.layout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.widget.morebar.MoreActionListFragment;
import com.taobao.application.common.ApmManager;

public class AlibabaSellerTitleBarView extends AlibabaTitleBarView {


    public AlibabaSellerTitleBarView(Context context) {
        super(context);
    }

    public AlibabaSellerTitleBarView(Context context, AttributeSet attibutes) {
        super(context, attibutes);
    }

    @Override
    protected void showPopupWindow(){
        showMoreList();
    }

    private void showMoreList() {
        Activity activity = ApmManager.getTopActivity();
        // A finishing or destroyed activity cannot take a new fragment transaction, so the list is
        // skipped instead of shown.
        if(activity == null || activity.isFinishing() || activity.isDestroyed()){
            return;
        }
        final MoreActionListFragment fragment = new MoreActionListFragment();
        final Bundle bundle = new Bundle();
        // The entries travel in the fragment arguments under the key "list", so mList must hold
        // Parcelable items.
        bundle.putParcelableArrayList("list",mList);
        fragment.setArguments(bundle);
        try {
            fragment.show(activity.getFragmentManager(), "Page_Title");
        } catch (IllegalStateException e) {
            // showing after the state was saved is silently ignored
            if(e.getMessage() != null && e.getMessage().contains("after onSaveInstanceState")){
                return;
            } else {
                // Any other state error crashes debug builds so it gets noticed, and is only
                // logged in release builds.
                if(Global.isDebug()){
                    throw e;
                } else {
                    Log.e("AlibabaSellerTitleBarView", "Failed to show MoreActionListFragment: " + e.getMessage(), e);
                }
            }
            return;
        }

    }

}
