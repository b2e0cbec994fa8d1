/*
 * Abstract controller that owns the vertical ViewPager2 and its adapter. onCreate inflates the
 * layout, wires the pager, creates a BaseMediaAdapter bound to the parent fragment and registers
 * on the EventBus; onDestroy unregisters. Subclasses feed pages through addData and addDataAtTop
 * and supply loadMore, which runs when the selection nears the end of the list. The page callback
 * tracks the current fragment and forwards scroll events to overridable hooks. initView must run
 * before data arrives, because the adapter is created there.
 */
package com.alibaba.wireless.video.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.video.shortvideo.event.RefreshEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

/**
 * MediaController为播放控制器层抽象
 */
public abstract class MediaController<Item> implements IMediaController {

    protected static final String TAG = "MediaController";
    /**
     * Number of pages from the end at which more data is requested.
     */
    protected static int LOAD_MORE_OFFSET = 3;
    protected ViewPager2 mViewPager2;
    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            MediaController.this.onItemScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Finds the page fragment by the "f" plus item id tag that FragmentStateAdapter gives
            // its fragments in the parent's child manager, so this resolves to the page just
            // selected.
            mCurrentFragment = mParentFragment.getChildFragmentManager().findFragmentByTag("f" + mFragmentAdapter.getItemId(position));
            MediaController.this.onItemSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            MediaController.this.onItemScrollStateChanged(state);
        }
    };
    protected ViewGroup mRoot;
    protected BaseMediaAdapter<Item> mFragmentAdapter;
    protected FragmentActivity mActivity;
    protected Fragment mParentFragment;
    protected Fragment mCurrentFragment;
    protected boolean mIsResume;

    public MediaController(Fragment fragment) {
        mParentFragment = fragment;
        mActivity = fragment.getActivity();
    }

    @Override
    public void onCreate() {
        initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public View getView() {
        return mRoot;
    }

    protected void initView() {
        // Inflated without a parent, so the host attaches the view returned by getView.
        mRoot = (ViewGroup) LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        mViewPager2 = findViewPager2(mRoot);
        mViewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Keeps one page on each side of the current one alive, so neighbouring pages are built
        // ahead of time.
        mViewPager2.setOffscreenPageLimit(1);
        mViewPager2.registerOnPageChangeCallback(onPageChangeCallback);
        // Passing the parent fragment makes the adapter use that fragment's child fragment manager
        // and lifecycle; passing this hands the controller to each page.
        mFragmentAdapter = new BaseMediaAdapter<Item>(mParentFragment, this);
        mViewPager2.setAdapter(mFragmentAdapter);
    }

    protected ViewPager2 findViewPager2(ViewGroup rootView) {
        return rootView.findViewById(R.id.viewpager2);
    }

    protected void addGlobalParams(Map<String, String> globalParams) {
        if (mFragmentAdapter != null) {
            mFragmentAdapter.addGlobalParams(globalParams);
        }
    }

    protected int getLayoutId() {
        return R.layout.media_layout;
    }

    protected void addData(List<Item> items) {
        // Data arriving after the activity is finishing or destroyed is discarded.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (mFragmentAdapter != null) {
            mFragmentAdapter.addData(items);
        }
    }

    protected void addDataAtTop(List<Item> items) {
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (mFragmentAdapter != null) {
            mFragmentAdapter.addDataAtTop(items);
        }
    }

    protected void onItemSelected(int position) {
        if (mFragmentAdapter != null && mFragmentAdapter.getItemCount() > 0) {
            // Fires when at most LOAD_MORE_OFFSET pages remain counting the selected one: with 10
            // items and offset 3, selecting position 7 gives 3 and calls loadMore. Position 0
            // reaches loadMoreUp only when the list is longer than the offset.
            if (mFragmentAdapter.getItemCount() - position <= LOAD_MORE_OFFSET) {
                // 预先加载下一页的数据
                loadMore();
            } else if (position == 0) {
                loadMoreUp();
            }
        }
    }

    protected void onItemScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    protected void onItemScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        // Set here and cleared in onPause; it tracks whether the host is resumed.
        mIsResume = true;
    }

    @Override
    public void onPause() {
        mIsResume = false;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Guarded by isRegistered, so it only unregisters a controller that is currently
        // registered.
        if (EventBus.getDefault().isRegistered(MediaController.this)) {
            EventBus.getDefault().unregister(MediaController.this);
        }
    }

    protected abstract void loadMore();

    /**
     * Default does nothing; subclasses override it to fetch items above the first page.
     */
    protected void loadMoreUp() {

    }

    /**
     * Delivered on the main thread once onCreate has registered this controller; the base version
     * ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RefreshEvent event) {

    }
}
