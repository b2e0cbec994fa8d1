/*
 * PagerAdapter that builds one FilterPageContentView per tab type and reports tab exposure when
 * the page on show changes. instantiateItem creates each page from the shared recorder model,
 * managers, params and the full type list. It records the page both in a list of live pages and in
 * a map keyed by position. setPrimaryItem compares the position with the last one seen and calls
 * trackDependsOnPos only when it differs, so repeated calls for the same page do not report
 * exposure again.
 */
package com.taobao.taopai.business.beautyfilter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.business.ut.RecordPageTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeautyFilterAdapter extends PagerAdapter {
    /**
     * Starts at -1 so that the first primary page always counts as a change and is tracked.
     */
    private int tabPosition = -1;
    private List<BeautyFilterType> types = new ArrayList<>();
    /**
     * viewMap keeps the most recent page built for each position, and destroyItem does not remove
     * entries from it.
     */
    private List<FilterPageContentView> contentViews = new ArrayList<>();
    private Map<Integer, FilterPageContentView> viewMap = new HashMap<>();

    private final RecorderModel mRecorderModel;
    private final FaceTemplateManager faceTemplateManager;
    private final FilterManager filterManager;
    private TaopaiParams params;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public BeautyFilterAdapter(final RecorderModel recorderModel, FaceTemplateManager faceTemplateManager, FilterManager filterManager, TaopaiParams params) {
        mRecorderModel = recorderModel;
        this.faceTemplateManager = faceTemplateManager;
        this.filterManager = filterManager;
        this.params = params;
    }

    @Override
    public int getCount() {
        // Guards against setTypes having been given null.
        return types == null ? 0 : types.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Each page receives the whole type list together with its own position.
        FilterPageContentView pageContentView = new FilterPageContentView(container, position, mRecorderModel, types, faceTemplateManager, filterManager, params);
        container.addView(pageContentView.view);
        contentViews.add(pageContentView);
        viewMap.put(position, pageContentView);

        return pageContentView;
    }

    /**
     * Position 0 also starts the filter page's own exposure tracking, but only if that page has
     * already been built. Positions 1 and 2 log only the tab exposure.
     */
    public void trackDependsOnPos(int pos) {
        if (pos == 0) {
            RecordPageTracker.TRACKER.filterTabExposure(params);

            FilterPageContentView filterTabView = viewMap.get(pos);
            if (filterTabView != null) {
                filterTabView.startExposureTrack();
            }
        } else if (pos == 1) {
            RecordPageTracker.TRACKER.beautyTabExposure(params);
        } else if (pos == 2) {
            RecordPageTracker.TRACKER.faceTabExposure(params);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (tabPosition != position) {
            trackDependsOnPos(position);
        }
        tabPosition = position;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are wrapper objects, so the view is matched against the wrapper's view field.
        return object instanceof FilterPageContentView && ((FilterPageContentView) object).view == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((FilterPageContentView) object).view);
        // ViewPager hands back the same object that instantiateItem returned, so removing by
        // object finds the page.
        contentViews.remove(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (types != null) {
            return types.get(position).name;
        } else {
            return super.getPageTitle(position);
        }


    }

    /**
     * Stores the caller's list itself and does not call notifyDataSetChanged. It should therefore
     * be set before the adapter is given to a pager, as BeautyFilterWindow does.
     */
    public void setTypes(List<BeautyFilterType> types) {
        this.types = types;
    }
}
