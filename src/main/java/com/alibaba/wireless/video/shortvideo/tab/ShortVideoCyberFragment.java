/*
 * Shows short videos in a cyber fragment with a dark theme, set to play automatically, on top of
 * the preloading base fragment. newInstance turns a URL and extra entries into string arguments.
 * The overrides then set auto-play, a 48dp top inset with a black background, dark layouts for the
 * list, footer and pull-to-refresh views, and shut down the shared video manager when the fragment
 * is destroyed.
 */
package com.alibaba.wireless.video.shortvideo.tab;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.cybertron.bundle.tabpreload.BasePreloadCyberFragment;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.video.player.video.AliLiveVideoManagerDX3;
import com.taobao.uikit.feature.features.DragToRefreshFeature;

import java.util.Map;

public class ShortVideoCyberFragment extends BasePreloadCyberFragment {

    public static ShortVideoCyberFragment newInstance(String url, Map<String, String> extra) {
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse(url);
        // Arguments are written in this order: URL query parameters, then the extra entries, then
        // "URL" and "bgColor". A later key replaces an earlier one with the same name, so for
        // "…?a=1" and extra {a: "2"} the argument a ends up as "2".
        for (String key : uri.getQueryParameterNames()) {
            bundle.putString(key, uri.getQueryParameter(key));
        }
        for (String key : extra.keySet()) {
            bundle.putString(key, extra.get(key));
        }
        bundle.putString("URL", url);
        bundle.putString("bgColor", "#000000");
        ShortVideoCyberFragment fragment = new ShortVideoCyberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set after super.onAttach, so this value wins over anything the base class assigns there.
        autoPlayVideo = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The 48dp are converted to pixels for the current screen density, which keeps the content
        // below a bar of that height.
        v.setPadding(0, DisplayUtil.dipToPixel(48.0F), 0, 0);
        v.setBackgroundColor(0xff000000);
        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_cyber_frag_layout;
    }

    @Override
    protected int getListFooterLayoutId() {
        return R.layout.video_dark_footer_layout;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        if (mRecyclerView != null) {
            // The drag-to-refresh feature may not be installed on the list, and then the dark
            // header and footer are just not applied.
            DragToRefreshFeature feature = (DragToRefreshFeature) mRecyclerView.findFeature(DragToRefreshFeature.class);
            if (feature != null) {
                feature.setCustomHeadViewResID(R.layout.video_dark_header);
                feature.setCustomFooterResID(R.layout.video_dark_footer);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the process-wide player singleton, not only this fragment's player, so any
        // other screen using it is affected too.
        AliLiveVideoManagerDX3.getInstance().destroy();
    }
}
