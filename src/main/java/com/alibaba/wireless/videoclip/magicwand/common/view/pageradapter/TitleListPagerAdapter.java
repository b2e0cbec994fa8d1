/*
 * Backs a ViewPager whose pages are presenters, each keyed by the title its data item yields.
 * Presenters move between two maps. instantiateItem takes a presenter from the cache map and
 * creates it again, reuses a live one, or builds a new one through createPresenter; destroyItem
 * destroys the live presenter and moves it to the cache. Because keys are titles, items with equal
 * titles share one presenter. An optional ITitleListPagerAdapterCallBack names the current page,
 * and that page's presenter is told to enter scope.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.pageradapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TitleListPagerAdapter<A, B extends BasePresenter> extends PagerAdapter {
    private List<A> mTitleList;
    /**
     * Holds presenters whose pages were destroyed and are kept for reuse; each one has already
     * received performDestroy.
     */
    private Map<String, B> mCacheTitlePresenterMap;
    /**
     * Holds presenters whose views are currently instantiated in the pager.
     */
    private Map<String, B> mTitlePresenterMap;
    private final ITitleListPagerAdapterCallBack mCallBack;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public TitleListPagerAdapter() {
        // Starts with an empty list and no callback, so only page 0 enters scope.
        this(Collections.emptyList(), null);
    }

    public TitleListPagerAdapter(List<A> titleList) {
        this(titleList, null);
    }

    public TitleListPagerAdapter(List<A> titleList, ITitleListPagerAdapterCallBack callBack) {
        mCallBack = callBack;
        updateTitleList(titleList);
    }

    public void updateTitleList(List<A> titleList) {
        // Once a list is set, an empty list is ignored, and the current list and maps are kept.
        // Otherwise the list is copied and the cache map is replaced; the live map is kept so its
        // presenters can still be destroyed. A capacity of twice the size keeps the maps under the
        // 0.75 load factor.
        if (!titleList.isEmpty() || mTitleList == null) {
            mTitleList = new ArrayList<>(titleList);
            mCacheTitlePresenterMap = new HashMap<>(titleList.size() * 2);
            if (mTitlePresenterMap == null) {
                mTitlePresenterMap = new HashMap<>(titleList.size() * 2);
            }
        }
    }

    public List<A> getTitleList() {
        return mTitleList;
    }

    @Nullable
    public B getPresenter(int pos) {
        if (pos >= mTitleList.size()) {
            return null;
        }
        final String title = getTitleFromData(mTitleList.get(pos));
        B presenter = mTitlePresenterMap.get(title);
        if (presenter == null) {
            presenter = mCacheTitlePresenterMap.get(title);
        }
        return presenter;
    }

    /**
     * Destroys only live presenters, because cached ones were already destroyed in destroyItem;
     * neither map is cleared.
     */
    public void handleDestroy() {
        for (B value : mTitlePresenterMap.values()) {
            if (value != null) {
                value.performDestroy();
            }
        }
    }

    @Override
    public int getCount() {
        return mTitleList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the presenter's view itself, so checking identity is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final String title = getTitleFromData(mTitleList.get(position));
        B presenter;
        B cachePresenter = mCacheTitlePresenterMap.get(title);
        // A cached presenter was destroyed when its page left the pager, so it must be created
        // again before reuse.
        if (cachePresenter != null) {
            presenter = cachePresenter;
            presenter.performCreate();
            mCacheTitlePresenterMap.remove(title);
            mTitlePresenterMap.put(title, presenter);
        } else {
            // A live presenter with the same title is reused as is, with no second performCreate.
            B existPresenter = mTitlePresenterMap.get(title);
            if (existPresenter != null) {
                presenter = existPresenter;
            } else {
                presenter = createPresenter(container.getContext(), position);
                presenter.performCreate();
                mTitlePresenterMap.put(title, presenter);
            }
        }
        //Without a callback, only the first page enters scope
        if (mCallBack == null && position == 0) {
            presenter.performEnterScope();
        }
        //With a callback, the page at the callback's current position enters scope
        if (mCallBack != null && mCallBack.getCurrentPos() == position) {
            presenter.performEnterScope();
        }
        final View view = presenter.getView();
        // A View can have only one parent, and addView throws otherwise, so a reused view is
        // detached from its old parent first.
        if (view.getParent() != null) {
            final ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        final String title = getTitleFromData(mTitleList.get(position));
        B presenter = mTitlePresenterMap.get(title);
        if (presenter != null) {
            presenter.performDestroy();
            mTitlePresenterMap.remove(title);
            // The presenter stays in the cache map, so a later instantiateItem for the same title
            // brings it back.
            mCacheTitlePresenterMap.put(title, presenter);
        }
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return getTitleFromData(mTitleList.get(position));
    }

    /**
     * The value returned here keys both presenter maps and is also the page title, so equal titles
     * share one presenter.
     */
    protected abstract String getTitleFromData(A t);

    protected abstract B createPresenter(Context context, int position);
}
