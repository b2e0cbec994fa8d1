/*
 * Contract for a pager adapter that supplies a page count and an icon resource id for each page.
 */
package com.alibaba.wireless.anchor.view.page;

public interface IconPagerAdapter {
    int getIconResId(int index);

    int getCount();
}
