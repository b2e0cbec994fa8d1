/*
 * Drives the category layer of the filter panel. On create it requests the category list. On
 * success it builds a FilterClassifyPagerAdapter, puts it on the view, selects page 0 and passes
 * the same list to the title presenter. A null, empty or failed result only shows a toast. Title
 * clicks move the pager, and page changes move enter and exit scope from the old page's presenter
 * to the new one, with mCurrentPos tracking which page holds scope.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.filter.title.FilterClassifyTitleAdapter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.filter.title.FilterClassifyTitlePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.material.MaterialRequest;
import com.taobao.taopai.business.util.ToastUtil;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.listener.ICategoryListListener;

import java.util.List;

public class FilterClassifyPresenter extends BasePresenter implements ViewPager.OnPageChangeListener, FilterClassifyTitleAdapter.OnClassifyTitleCallback {

    /**
     * Index of the page whose presenter currently holds scope. It starts at 0 to match the first
     * page selected after loading.
     */
    private int mCurrentPos = 0;

    private MaterialRequest mRequest;

    private FilterClassifyTitlePresenter mTitlePresenter;

    private FilterClassifyView mView;

    private FilterClassifyPagerAdapter mPagerAdapter;

    private FilterPresenter.IFilterOnClickListener mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        Dog.watch(137, "androidx.viewpager:viewpager");
    }

    public FilterClassifyPresenter(Context context, FilterPresenter.IFilterOnClickListener cb) {
        super(context);
        mCallback = cb;
        mRequest = new MaterialRequest(context);
        mTitlePresenter = new FilterClassifyTitlePresenter(context, this);
        // The view gets the title presenter as its title view, the filter listener for its close
        // button, and this presenter as the pager's page listener.
        mView = new FilterClassifyView(context, mTitlePresenter, mCallback, this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requestCategory();
    }

    private void requestCategory() {
        mRequest.requestCategoryData(1, new ICategoryListListener() {
            @Override
            public void onSuccess(List<MaterialCategoryBean> data) {
                if (data == null || data.isEmpty()) {
                    ToastUtil.toastShow(mContext, R.string.filter_data_load_fail);
                    return;
                }
                // Only a non-empty list builds the adapter. Until then mPagerAdapter stays null,
                // which is why the scope and destroy hooks check it.
                mPagerAdapter = new FilterClassifyPagerAdapter(data, mCallback);
                mView.setAdapter(mPagerAdapter);
                mView.setCurrentItem(0);
                mTitlePresenter.setTitleData(data);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                ToastUtil.toastShow(mContext, R.string.filter_data_load_fail);
            }
        });
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
        // Scope is forwarded only to the current page. A page whose presenter does not exist yet
        // gets nothing.
        if (mPagerAdapter != null && mPagerAdapter.getPresenter(mCurrentPos) != null)
            mPagerAdapter.getPresenter(mCurrentPos).performEnterScope();
    }

    @Override
    public void onExitScope() {
        super.onExitScope();
        if (mPagerAdapter != null && mPagerAdapter.getPresenter(mCurrentPos) != null)
            mPagerAdapter.getPresenter(mCurrentPos).performExitScope();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPagerAdapter != null) {
            // Lets the adapter tear down the page presenters it created.
            mPagerAdapter.handleDestroy();
        }
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // The old page must exit before mCurrentPos changes, or it would keep scope. For example,
        // moving from page 0 to page 2 exits page 0's presenter and then enters page 2's.
        if (mPagerAdapter.getPresenter(mCurrentPos) != null)
            mPagerAdapter.getPresenter(mCurrentPos).performExitScope();
        mCurrentPos = position;
        if (mPagerAdapter.getPresenter(mCurrentPos) != null)
            mPagerAdapter.getPresenter(mCurrentPos).performEnterScope();
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onTitleClick(MaterialCategoryBean v, int position) {
        // When the position differs from the current page, moving the pager fires onPageSelected,
        // which shifts scope. The title click itself changes no state here.
        mView.setCurrentItem(position);
    }

    @Override
    public void onDialogClose() {
        mCallback.onDialogClose();
    }
}
