/*
 * Pager adapter that builds one FilterPageContentView4 page per BeautyFilterType and shares the
 * push center and both managers with every page. The page object handed to the pager is the
 * content-view wrapper, which is matched to its Android view by identity. Pages are kept in a list
 * and in a position-keyed map. The map feeds exposure tracking when the primary page changes, and
 * a click event is sent for position 0 or 1.
 */
package com.alibaba.wireless.anchor.media.beauty;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.wireless.anchor.media.IAliLivePushCenter;
import com.alibaba.wireless.ut.DataTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeautyFilterAdapter4 extends PagerAdapter {
    private final FilterManager filterManager;
    private final FaceTemplateManager mFaceTemplateManager;

    private List<BeautyFilterType> types = new ArrayList<BeautyFilterType>();
    private List<FilterPageContentView4> contentViews = new ArrayList<FilterPageContentView4>();
    private final IAliLivePushCenter mAliPushCenter;

    /**
     * Starts at -1 so that the first setPrimaryItem call, for any position, counts as a change and
     * is tracked.
     */
    private int tabPosition = -1;
    private Map<Integer, FilterPageContentView4> viewMap = new HashMap<>();

    public BeautyFilterAdapter4(IAliLivePushCenter aliLivePushCenter, FilterManager filterManager, FaceTemplateManager faceTemplateManager) {
        mAliPushCenter = aliLivePushCenter;
        this.filterManager = filterManager;
        mFaceTemplateManager = faceTemplateManager;
    }

    @Override
    public int getCount() {
        // The page count follows the types list; a null list yields zero pages.
        return types==null ? 0 :types.size();

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FilterPageContentView4 contentView = new FilterPageContentView4(container, position, mAliPushCenter, types, filterManager, mFaceTemplateManager);
        container.addView(contentView.view);
        contentViews.add(contentView);

        viewMap.put(position, contentView);

        return contentView;
    }

    /**
     * Position 0 starts the filter page's exposure tracking if that page has been built, then logs
     * a filter click. Position 1 logs only a beautify click. Any other position logs nothing.
     */
    public void trackDependsOnPos(int currentPos) {
        if(currentPos == 0) {
            FilterPageContentView4 view = viewMap.get(currentPos);
            if(view != null) {
                view.startExposureTrack();
            }
            DataTrack.getInstance().viewClick("Beauty", "Filter_click");
        } else if(currentPos == 1) {
            DataTrack.getInstance().viewClick("Beauty", "Beautify_click");

        }


    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager may call setPrimaryItem repeatedly for the same page, so comparing with the
        // stored position limits tracking to actual page changes.
        if(tabPosition != position) {
           trackDependsOnPos(position);
        }
        tabPosition = position;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        if(object instanceof FilterPageContentView4) {
            return ((FilterPageContentView4)object).view == view ;
        }
        return false;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((FilterPageContentView4)object).view);
        contentViews.remove(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(types != null) {
            return types.get(position).name;
        } else {
            return super.getPageTitle(position);
        }
    }

    public void setTypes(List<BeautyFilterType> types) {
        this.types = types;
    }
}
