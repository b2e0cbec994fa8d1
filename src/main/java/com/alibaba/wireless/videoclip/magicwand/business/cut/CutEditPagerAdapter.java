/*
 * Builds the tab pages for the cut editor: a video-segment tab always, plus a text-segment tab
 * only when the template detail has sub-texts. The constructor turns the tab keys into title
 * strings through TabIndicator.sIndicatorMap. createPresenter later builds a page by comparing
 * each title with the localized tab texts and feeds it the matching segment list.
 * getPresenter(String) turns a tab key back into a page position.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.cut.textsegment.TextSegmentPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.BaseSegmentPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.OnItemViewCallback;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.videosegment.VideoSegmentPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.TemplateDetailBean;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.magicwand.common.view.pageradapter.TitleListPagerAdapter;
import com.alibaba.wireless.videoclip.magicwand.common.view.pageradapter.TitleListPagerAdapterHelper;

class CutEditPagerAdapter extends TitleListPagerAdapter<String, BasePresenter> {

    /**
     * The video key is always at index 0 and the text key at index 1 when present; this order sets
     * the page positions.
     */
    private final String[] mResTabKeys;
    private OnItemViewCallback mCallback;
    private TemplateDetailBean mTemplateDetailBean;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    CutEditPagerAdapter(OnItemViewCallback callback, TemplateDetailBean templateDetailBean) {
        mCallback = callback;
        mTemplateDetailBean = templateDetailBean;
        // A null or empty sub-text list yields a single tab.
        if (mTemplateDetailBean.mSubTextList == null || mTemplateDetailBean.mSubTextList.isEmpty()) {
            mResTabKeys = new String[1];
            mResTabKeys[0] = "cutedit_video_tab";
        } else {
            mResTabKeys = new String[2];
            mResTabKeys[0] = "cutedit_video_tab";
            mResTabKeys[1] = "cutedit_text_tab";
        }
        int[] resArray = new int[mResTabKeys.length];
        for (int i = 0; i < mResTabKeys.length; i++) {
            // Every key must be present in TabIndicator.sIndicatorMap, because textRes is read
            // with no null check.
            TabIndicator.IndicatorItem item = TabIndicator.sIndicatorMap.get(mResTabKeys[i]);
            resArray[i] = item.textRes;
        }
        updateTitleList(TitleListPagerAdapterHelper.createListFromResArray(resArray));
    }


    @Override
    protected String getTitleFromData(String s) {
        return s;
    }

    public String[] getResTabKeys() {
        return mResTabKeys;
    }

    /**
     * Finds the position of the key in mResTabKeys and returns the page for it; returns null for a
     * key not in the array.
     */
    BasePresenter getPresenter(String key) {
        int sp = -1;
        for (int i = 0; i < mResTabKeys.length; i++) {
            if (TextUtils.equals(key, mResTabKeys[i])) {
                sp = i;
                break;
            }
        }
        if (sp == -1) {
            return null;
        }
        return getPresenter(sp);
    }

    /**
     * The title matched at this position decides the page type, so the titles must match the
     * resolved cutedit_video_tab and cutedit_text_tab strings; a title matching neither throws.
     */
    @Override
    protected BasePresenter createPresenter(Context context, int position) {
        String tittle = getTitleList().get(position);
        BaseSegmentPresenter presenter;
        if (tittle.equals(ResourceUtil.getString(R.string.cutedit_video_tab))) {
            presenter = new VideoSegmentPresenter(context, mCallback);
            ((VideoSegmentPresenter) presenter).showSegments(mTemplateDetailBean.mSubVideoList);
        } else if (tittle.equals(ResourceUtil.getString(R.string.cutedit_text_tab))) {
            presenter = new TextSegmentPresenter(context, mCallback);
            ((TextSegmentPresenter) presenter).showSegments(mTemplateDetailBean.mSubTextList);
        } else {
            throw new RuntimeException("position invalid");
        }
        return presenter;
    }
}
