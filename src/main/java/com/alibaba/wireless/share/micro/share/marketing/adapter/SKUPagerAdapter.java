/*
 * Supplies one ViewPager page per SKU title, each page a SKUSelectSingleView filled with the tab
 * list mapped to that title. Pages are built lazily in instantiateItem and cached by position in a
 * SparseArray. destroyItem therefore only detaches a view, and a later instantiateItem reattaches
 * the same instance with whatever state it held.
 */
package com.alibaba.wireless.share.micro.share.marketing.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.wireless.share.micro.share.marketing.model.SKUTabInfo;
import com.alibaba.wireless.share.micro.share.marketing.view.SKUSelectSingleView;

import java.util.List;
import java.util.Map;

/**
 * sku渠道选择的adapter
 */
public class SKUPagerAdapter extends PagerAdapter {

    // 配置sku字段的列表
    private List<String> mSkuTitles;

    // key是sku名字，value是VP的page信息
    private Map<String, List<SKUTabInfo>> mTabInfoMap;
    //缓存
    private SparseArray<PageInfo> mPageCache = new SparseArray<>();

    private Context mContext;

    /**
     * The order of skuTitles fixes page order and page titles, and tabInfoMap is looked up by
     * those titles. The context must be an Activity because createNewPage casts it.
     */
    public SKUPagerAdapter(Context context, Map<String, List<SKUTabInfo>> tabInfoMap, List<String> skuTitles) {
        mTabInfoMap = tabInfoMap;
        mSkuTitles = skuTitles;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mSkuTitles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cache hit reuses the view built earlier for this position instead of creating a new
        // one.
        PageInfo pageInfo = mPageCache.get(position);
        if(pageInfo == null) {
            pageInfo = createNewPage(container, position);
            mPageCache.put(position, pageInfo);
        }
        container.addView(pageInfo.root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return pageInfo.root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    // 新创建view
    private PageInfo createNewPage(ViewGroup container, int position){
        PageInfo pageInfo = new PageInfo();
        pageInfo.root = new SKUSelectSingleView((Activity) mContext);
        // When a title has no entry in the map, get returns null and that null is passed straight
        // to setData.
        pageInfo.root.setData(mTabInfoMap.get(mSkuTitles.get(position)));
        return pageInfo;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mSkuTitles.get(position);
    }

    private static class PageInfo {
        public SKUSelectSingleView root;
    }
}
