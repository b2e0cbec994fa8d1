/*
 * Runs the sticker panel: it fetches the category list, builds one pager page per category and
 * keeps the title strip and pager in step. The title presenter and view exist from construction,
 * but the pager adapter exists only after the category request succeeds, so the lifecycle hooks
 * check it for null. Page switches move scope between page presenters: the page being left exits
 * scope before the new one enters, and mCurrentPos records which page holds it.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.material.MaterialRequest;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.title.StickerClassifyTitleAdapter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.title.StickerClassifyTitlePresenter;
import com.taobao.taopai.business.util.ToastUtil;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.listener.ICategoryListListener;

import java.util.List;

/**
 * @ClassName StickerClassifyPresenter
 * @Description 贴纸页面
 */

public class StickerClassifyPresenter extends BasePresenter implements ViewPager.OnPageChangeListener, StickerClassifyTitleAdapter.OnClassifyTitleCallback {


    private StickerClassifyView mView;

    private StickerClassifyTitlePresenter mTitlePresenter;
    private StickerClassifyPagerAdapter mPagerAdapter;
    private MaterialRequest mRequest;

    private OnStickerCallback mCallback;

    /**
     * Index of the page whose presenter is currently in scope; starts at 0 to match the first page
     * shown after loading.
     */
    private int mCurrentPos = 0;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        Dog.watch(137, "androidx.viewpager:viewpager");
    }

    public StickerClassifyPresenter(Context context, OnStickerCallback callback) {
        super(context);
        mCallback = callback;
        mRequest = new MaterialRequest(context);
        mTitlePresenter = new StickerClassifyTitlePresenter(context, this);
        // This presenter is also the pager's page-change listener, so swipes arrive at
        // onPageSelected.
        mView = new StickerClassifyView(context, mTitlePresenter, this);

    }


    @Override
    public void onCreate() {
        requestCategory();
    }

    /**
     * 请求分类数据
     */
    private void requestCategory() {
        mRequest.requestCategoryData(2, new ICategoryListListener() {
            @Override
            public void onSuccess(List<MaterialCategoryBean> list) {
                // An empty or failed result only shows a toast; the pager then keeps no adapter
                // and the scope hooks do nothing.
                if (list == null || list.isEmpty()) {
                    ToastUtil.toastShow(mContext, R.string.sticker_data_load_fail);
                    return;
                }
                // Pager and title strip receive the same list, so title index i matches page i,
                // which onTitleClick relies on.
                mPagerAdapter = new StickerClassifyPagerAdapter(list, mCallback);
                mView.setAdapter(mPagerAdapter);
                // Opens on the first page, in line with the initial mCurrentPos of 0.
                mView.setCurrentItem(0);
                mTitlePresenter.setTitleData(list);
            }

            @Override
            public void onFail(String errorCode, String errorMessage) {
                ToastUtil.toastShow(mContext, R.string.sticker_data_load_fail);
            }
        });
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
        if (mPagerAdapter != null) {
            // A missing presenter at the current position is skipped instead of being sent scope
            // calls.
            if (mPagerAdapter.getPresenter(mCurrentPos) != null) {
                mPagerAdapter.getPresenter(mCurrentPos).performEnterScope();
            }
        }

    }

    @Override
    public void onExitScope() {
        super.onExitScope();
        if (mPagerAdapter != null) {
            if (mPagerAdapter.getPresenter(mCurrentPos) != null) {
                mPagerAdapter.getPresenter(mCurrentPos).performExitScope();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when categories never loaded, since no adapter exists to clean up.
        if (mPagerAdapter != null) {
            mPagerAdapter.handleDestroy();
        }
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The old page exits before mCurrentPos moves; swiping from page 1 to 2 calls exit on 1,
        // then enter on 2.
        if (mPagerAdapter.getPresenter(mCurrentPos) != null) {
            mPagerAdapter.getPresenter(mCurrentPos).performExitScope();
        }
        mCurrentPos = position;
        if (mPagerAdapter.getPresenter(mCurrentPos) != null) {
            mPagerAdapter.getPresenter(mCurrentPos).performEnterScope();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTitleClick(MaterialCategoryBean data, int pos) {
        // Moving the pager fires onPageSelected when the page changes, which then shifts scope to
        // the tapped category.
        mView.setCurrentItem(pos);
    }


    @Override
    public void onDialogClose() {
        mCallback.onDialogClose();
    }


}
