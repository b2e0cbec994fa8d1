/*
 * Holds the bottom bar tab list and a scroll-to-top image URL. Equality and hashing depend only on
 * tabItems.
 */
package com.alibaba.wireless.seller.home.bar;

import java.util.ArrayList;
import java.util.List;

public class BarConfig {
    /**
     * 底部标签列表
     */
    public List<ButtonRes> tabItems;

    public String scrollToTopImageUrl;

    /**
     * 生成任务队列
     */
    public List<ButtonRes> generateTaskQueue() {
        // Returns the stored list itself, not a copy; when tabItems is null a new empty list is
        // returned.
        if (tabItems != null) {
            return tabItems;
        }
        return new ArrayList<>();
    }

    /**
     * 校验下发数据是否完整
     */
    public boolean checkButtonData() {
        // An empty list passes and a null list fails; otherwise one item without a drawable makes
        // the whole config fail.
        if (tabItems != null) {
            for (int i = 0; i < tabItems.size(); i++) {
                if (tabItems.get(i).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 功能时间控制，返回false时表示不生效
     */
    public boolean isInTime() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BarConfig barConfig = (BarConfig) o;

        // scrollToTopImageUrl is not compared, so two configs with the same tabs are equal even if
        // that URL differs.
        return tabItems != null ? tabItems.equals(barConfig.tabItems) : barConfig.tabItems == null;
    }

    @Override
    public int hashCode() {
        return tabItems != null ? tabItems.hashCode() : 0;
    }
}
