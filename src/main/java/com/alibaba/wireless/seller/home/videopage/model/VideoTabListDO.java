/*
 * Serializable description of the video tab bar. It holds the tabs, each with a url, title,
 * colours and font sizes, plus the default index and the bar and indicator heights in dp.
 * VideoFragment uses isValid to decide whether to build its pager. createDefData builds the
 * built-in list with one tab.
 */
package com.alibaba.wireless.seller.home.videopage.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class VideoTabListDO implements Serializable {

    public static class VideoTabDO implements Serializable {
        public String url;

        public String title;

        public String titleColor;

        public String selectedTitleColor;

        //选中字体大小
        public int selectedTitleFontSize;

        //未选中大小
        public int titleFontSize;

        /**
         * A tab is valid only when both url and title are non-empty. A null url or title throws
         * NullPointerException.
         */
        public boolean isValid() {
            return !url.isEmpty() && !title.isEmpty();
        }
    }

    private List<VideoTabDO> tabs;

    public int defItemIdx;

    //主Tab条的高度
    public int tabBarHeight;

    //主Tab下指示器的高度
    public int indicatorHeight;

    /**
     * The non-short-circuit & calls isValid on every tab. With two tabs where the first has an
     * empty title, the result is false. An empty list is invalid.
     */
    public boolean isValid() {
        boolean res = !tabs.isEmpty();
        for (VideoTabDO tab : tabs) {
            res = res & tab.isValid();
        }
        return res;
    }

    public int getTabCount() {
        return tabs.size();
    }

    /**
     * Uses List.get, so an index outside 0 to getTabCount() minus 1 throws
     * IndexOutOfBoundsException.
     */
    public VideoTabDO getTabAtIdx(int idx) {
        return tabs.get(idx);
    }

    public static VideoTabListDO createDefData() {
        VideoTabListDO tabList = new VideoTabListDO();
        VideoTabDO tab1 = new VideoTabDO();
        tab1.url = "https://cybert.m.1688.com/1688seller/1688_seller_home/df29uelrg/index.html?__pageId__=2510944&sceneName=pegasus_2510944&pegasus_pageId=2510944&pageLayoutType=staggered";
        tab1.title = "短视频";
        tab1.titleColor = "#000000";
        tab1.selectedTitleColor = "#000000";
        tab1.titleFontSize = 19;
        tab1.selectedTitleFontSize = 19;
        // Arrays.asList gives a fixed-size list holding the single tab. The heights 50 and 0 are
        // read as dp by VideoFragment.
        tabList.tabs = Arrays.asList(tab1);
        tabList.defItemIdx = 2;
        tabList.tabBarHeight = 50;
        tabList.indicatorHeight = 0;
        return tabList;
    }
}
