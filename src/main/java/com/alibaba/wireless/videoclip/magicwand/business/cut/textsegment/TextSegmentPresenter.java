/*
 * Presenter for the text-clip segment strip. It gives the base segment presenter
 * TextSegmentItemView as its item view and wraps the base presenter's view in a TextSegmentView.
 * getView returns that wrapper, so callers attach the wrapper and not the bare strip.
 */
package com.alibaba.wireless.videoclip.magicwand.business.cut.textsegment;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.BaseSegmentPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.segment.OnItemViewCallback;

public class TextSegmentPresenter extends BaseSegmentPresenter<TextSegmentItemView, TextSegmentBean> {
    private TextSegmentView mTextSegmentView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
    @Override
    public TextSegmentItemView createItem(Context context, OnItemViewCallback<TextSegmentBean> callback) {
        return new TextSegmentItemView(context, callback);
    }

    public TextSegmentPresenter(Context context, OnItemViewCallback<TextSegmentBean> callback) {
        super(context, callback);
        initView();
    }

    private void initView() {
        mTextSegmentView = new TextSegmentView(mContext);
        // super.getView() is required: this class's getView returns the wrapper itself, so adding
        // that would add the wrapper to itself.
        mTextSegmentView.initContent(super.getView());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onEnterScope() {
        super.onEnterScope();
    }

    @Override
    public void onExitScope() {
        super.onExitScope();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getView() {
        return mTextSegmentView;
    }
}
