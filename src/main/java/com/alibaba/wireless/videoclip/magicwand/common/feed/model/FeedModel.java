/*
 * Paged variant whose getData also triggers loading when the caller nears the end of the loaded
 * items. Its request, refresh and cache hooks do nothing here and are left for subclasses to
 * override.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed.model;

import com.alibaba.wireless.depdog.Dog;

/**
 * 列表模型
 * 支持滑动加载
 * 只需要加载一次的模型见 {@link FeedOnceModel}
 */
public abstract class FeedModel<T> extends BaseFeedModel<T> {

    /**
     * 触发请求的数量
     **/
    private final static int TRIG_REQUEST_COUNT = 10;
    /**
     * Preloading is allowed only once this exceeds 1.
     */
    private int mNextPage = 1;
    /**
     * Highest position ever read through getData; the end-of-list distance is measured from it.
     */
    private int mMaxShowPos = -1;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FeedModel(IFeedModelCallBack<T> callBack) {
        super(callBack);
    }


    @Override
    public int getTotalCount() {
        // One slot beyond the data, e.g. 30 items give 31; getData(30) then returns null for that
        // extra position.
        return mDataList.size() + 1;
    }

    public void updateNextPage(int nextPage) {

    }

    @Override
    public T getData(int pos) {
        mMaxShowPos = Math.max(mMaxShowPos, pos);
        // With 30 items and a farthest read of 25, 30 - 25 = 5 < 10, so a request starts if
        // preloading is allowed and none is running.
        if (mDataList.size() - mMaxShowPos < TRIG_REQUEST_COUNT
                && shouldPreload()
                && !mIsRequesting) {
            request();
        }
        return mDataList.size() - 1 >= pos ? mDataList.get(pos) : null;
    }

    protected boolean shouldPreload() {
        return mNextPage > 1;
    }

    public void clearRequest() {

    }

    @Override
    public void reset() {
        super.reset();
        mMaxShowPos = 0;

    }

    @Override
    public void request() {

    }

    @Override
    public void requestRefresh() {

    }

    @Override
    public void requestCache() {

    }
}
