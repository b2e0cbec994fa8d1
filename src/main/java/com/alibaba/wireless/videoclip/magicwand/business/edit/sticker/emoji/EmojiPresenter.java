/*
 * Shows the emoji stickers of one material category in a six-column grid and reports the sticker
 * the user taps. onCreate starts a two-step load: a list request for the category, then a detail
 * request for the first material only, which yields local file paths. Those paths replace the
 * contents of mList in place. The adapter holds that same list object, so a single
 * notifyDataSetChanged refreshes the grid. A tap on an image comes back through
 * onStickerEmojiItemClick, which wraps the path in a StickerData and hands it to the
 * OnStickerCallback given at construction.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.emoji;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.material.MaterialRequest;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.OnStickerCallback;
import com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.StickerData;
import com.alibaba.wireless.videoclip.util.io.FileUtil;
import com.taobao.taopai.business.util.ToastUtil;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.bean.MaterialDetail;
import com.taobao.taopai.material.bean.MaterialListBean;
import com.taobao.taopai.material.listener.IMaterialListListener;

import java.util.ArrayList;
import java.util.List;

public class EmojiPresenter extends BasePresenter implements StickerEmojiItemView.OnItemViewCallback {

    private MaterialRequest mMaterialRequest;
    private StickerEmojiAdapter mAdapter;
    private EmojiStickerView mView;
    private MaterialCategoryBean mCategoryBean;
    /**
     * Passed by reference to the adapter, so it must be refilled in place with clear and addAll
     * and never reassigned.
     */
    private List<String> mList = new ArrayList<>();
    private OnStickerCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public EmojiPresenter(Context context, MaterialCategoryBean categoryBean, OnStickerCallback callback) {
        super(context);
        mCategoryBean = categoryBean;
        mCallback = callback;
        mMaterialRequest = new MaterialRequest(mContext);
        mAdapter = new StickerEmojiAdapter(mList, this);
        // The grid gets six columns, and the view's span lookup gives the final tip row all six.
        mView = new EmojiStickerView(context, mAdapter, 6);
    }

    @Override
    public void onCreate() {
        requestListData();
    }

    @Override
    public View getView() {
        return mView;
    }

    private void requestListData() {
        // The loading view stays up across both requests and is hidden on every exit: an empty
        // result, a failure, or completion of the detail request.
        mView.showLoadingView();
        mMaterialRequest.requestListData(0, 1, mCategoryBean.getCategoryId(), 2, new IMaterialListListener() {
            @Override
            public void onSuccess(MaterialListBean listBean) {
                // A null bean, a null model or an empty model all count as a load failure, so the
                // toast is shown and no detail request is made.
                if (listBean == null || listBean.getModel() == null || listBean.getModel().isEmpty()) {
                    mView.hideLoadingView();
                    ToastUtil.toastShow(mContext, R.string.data_load_fail);
                } else {
                    // Only the first material of the category is used, and any further entries are
                    // ignored.
                    MaterialDetail detail = listBean.getModel().get(0);
                    requestMaterialDetail(detail);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                mView.hideLoadingView();
                ToastUtil.toastShow(mContext, R.string.data_load_fail);
            }
        });
    }

    private void requestMaterialDetail(MaterialDetail detail) {
        mMaterialRequest.requestMaterialEmojiDetail(detail, new MaterialRequest.IMaterialEmojiListener() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestComplete(boolean success, List<String> fileList) {
                mView.hideLoadingView();
                if (success) {
                    // The old entries are cleared first, so a repeated load replaces the grid
                    // instead of adding to it.
                    mList.clear();
                    mList.addAll(fileList);
                    // The adapter shows its last entry as the tip row, after every file.
                    mList.add("");
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.toastShow(mContext, R.string.data_load_fail);
                }
            }
        });
    }

    @Override
    public void onStickerEmojiItemClick(String filePath) {
        // Every ".png" in the file name is removed, not just a trailing one. If getFileName
        // returns "smile.png", the sticker name becomes "smile".
        String name = FileUtil.getFileName(filePath).replace(".png", "");
        StickerData stickerData = new StickerData();
        stickerData.mMaterialPath = filePath;
        // The detail is built fresh here and carries only the name, not the material fetched from
        // the server.
        MaterialDetail materialDetail = new MaterialDetail();
        materialDetail.setName(name);
        stickerData.mMaterialDetail = materialDetail;
        mCallback.onStickerSelect(stickerData);
    }
}
