/*
 * Wires the tab strip and pager found inside a given view into a panel with filter, beauty and
 * face-shape pages. The constructor always adds the filter type as the first tab. It adds the
 * beauty and face-shape tabs only when the params enable them, so the list holds one to three
 * types. The same list drives both the tabs and the adapter. onShowTrack reports exposure for
 * whichever page is current.
 */
package com.taobao.taopai.business.beautyfilter;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.business.view.NoGestureViewPager;

import java.util.ArrayList;
import java.util.List;

public class BeautyFilterWindow implements View.OnClickListener {
    private final static String TAG = "BeautyFilterWindow";

    private List<BeautyFilterType> types = new ArrayList<>();
    private BFTabBarLayout filterTab;
    private NoGestureViewPager filterPager;
    private final BeautyFilterAdapter filterAdapter;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public BeautyFilterWindow(View view, RecorderModel model, FilterManager filterManager, TaopaiParams params) {
        filterTab = view.findViewById(R.id.tp_beauty_tab);
        filterPager = view.findViewById(R.id.tp_beauty_page);
        filterAdapter = new BeautyFilterAdapter(model, model.getFaceTemplateManager(), filterManager, params);

        // All three types are built, but only the ones the params allow are added to the list and
        // the tabs.
        BeautyFilterType filterType = new BeautyFilterType();
        BeautyFilterType autifyType = new BeautyFilterType();
        BeautyFilterType faceType = new BeautyFilterType();

        Context context = view.getContext();
        filterType.name = context.getResources().getString(R.string.taopai_edit_filter);
        filterType.type = "filter";
        autifyType.name = context.getResources().getString(R.string.taopai_edit_beauty);
        autifyType.type = "beauty";
        faceType.name = context.getResources().getString(R.string.taopai_edit_facetype);
        faceType.type = "face";

        types.add(filterType);
        filterTab.setTabOne(filterType.name);
        //美颜
        if (params.hasFaceBeautifier()) {
            types.add(autifyType);
            filterTab.setTabTwo(autifyType.name);
        }
        //美型
        if (params.hasFaceReshaper()) {
            types.add(faceType);
            filterTab.setTabThree(faceType.name);
        }

        // Order matters here. The tab strip starts listening first, and setTypes runs before
        // setAdapter so that the pager's first page count sees the full list.
        filterTab.setViewPager(filterPager);
        filterAdapter.setTypes(types);
        // With the limit equal to the number of types, every page stays built while the user
        // switches tabs.
        filterPager.setOffscreenPageLimit(types.size());
        filterPager.setAdapter(filterAdapter);
    }

    @Override
    public void onClick(View view) {

    }

    public void onShowTrack() {
        // Reports the page currently shown, which is 0 until the user switches tabs.
        if (filterAdapter != null && filterPager != null) {
            filterAdapter.trackDependsOnPos(filterPager.getCurrentItem());
        }
    }

}
