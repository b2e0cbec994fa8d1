/*
 * Live-list tab component that names its tab layout and builds the two kinds of tab page it can
 * show. One is a Weex fragment created from a URL. The other is a native LiveListContent fragment
 * set up for a lazy grid layout.
 */
package com.alibaba.wireless.live.business.list.cybert.component;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.wireless.cybertron.bundle.CybertronFragment;
import com.alibaba.wireless.cybertron.component.tab.CTTabComponent;
import com.alibaba.wireless.live.R;
import com.alibaba.wireless.live.business.list.LiveListWeexFragment;
import com.alibaba.wireless.live.business.list.cybert.LiveListContent;

public class LiveListTabComponent extends CTTabComponent {
    public LiveListTabComponent(Context context) {
        super(context);
    }

    @Override
    protected int getTabResID() {
        return R.layout.live_list_tab_layout;
    }

    @Override
    public Fragment getWeexFragment(String url) {
        return LiveListWeexFragment.createWeexFragment(url);
    }

    @Override
    public CybertronFragment getCybertronFragment() {
        // A new fragment is created on every call, so callers that want to reuse one must keep
        // their own reference.
        LiveListContent periscopeListFragment = new LiveListContent();

        Bundle extras = new Bundle();
        // The page layout type and the lazy flag are passed as strings in the arguments bundle,
        // for example "grid" and "true".
        extras.putString("pageLayoutType", "grid");
        extras.putString("isLazy","true");
        periscopeListFragment.setArguments(extras);
        return periscopeListFragment;
    }
}
