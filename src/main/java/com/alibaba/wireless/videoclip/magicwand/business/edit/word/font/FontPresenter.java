/*
 * Drives the font panel. On creation it requests the font material list, rebuilds the shared item
 * list with a system-font entry in front, and refreshes the adapter. A tap on the system font
 * applies at once. A tap on any other font first fetches its file, marking the row as loading
 * meanwhile, and applies only after a successful download. Applying goes through the word callback
 * with the apply-to-all choice read from the view, then marks the tapped item as the one current
 * item.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.font;

import android.content.Context;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditorHelper;
import com.alibaba.wireless.videoclip.magicwand.business.edit.material.MaterialRequest;
import com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.IWordExtraCallback;
import com.taobao.taopai.business.util.ToastUtil;
import com.taobao.taopai.material.bean.MaterialDetail;
import com.taobao.taopai.material.bean.MaterialListBean;
import com.taobao.taopai.material.listener.IMaterialListListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 字体样式页面控制器
 * <p>
 * 1.Request请求样式列表数据
 * 2.响应用户点击
 * 3.点击时更新文字样式
 */
public class FontPresenter extends BasePresenter implements FontItemView.OnItemViewCallback {
    private FontView mFontView;
    private FontAdapter mAdapter;
    private IWordExtraCallback mCallback;
    /**
     * This is the same list instance the adapter reads. It must be changed in place, not replaced,
     * or the adapter would keep showing the old list.
     */
    private List<FontData> mList = new ArrayList<>();
    private MaterialRequest mMaterialRequest;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FontPresenter(Context context, IWordExtraCallback callback) {
        super(context);
        mCallback = callback;
        mAdapter = new FontAdapter(mList, this);
        mFontView = new FontView(context, mAdapter);
        mMaterialRequest = new MaterialRequest(context);
    }

    @Override
    public View getView() {
        return mFontView;
    }

    @Override
    public void onCreate() {
        requestData();
    }

    @Override
    public void onEnterScope() {
        // Visibility comes first because it creates the checkbox on its first show. Setting the
        // state before that would find no checkbox and do nothing.
        mFontView.setApplyAllViewVisibility(mCallback.isAutoWordTrack() ? View.VISIBLE : View.GONE);
        mFontView.setApplyAllSameWord(EditorHelper.isApplyAllSameWord());
    }

    private void requestData() {
        mMaterialRequest.requestListData(0, 500, 372014L, 10, new IMaterialListListener() {
            @Override
            public void onSuccess(MaterialListBean materialListBean) {
                // A missing model shows an error toast and leaves the earlier list untouched.
                if (materialListBean == null || materialListBean.getModel() == null) {
                    ToastUtil.toastShow(mContext, R.string.data_load_fail);
                    return;
                }

                List<MaterialDetail> list = materialListBean.getModel();
                mList.clear();
                // The system font always sits at position 0; an empty result still leaves this one
                // row.
                FontData systemFontData = new FontData(true);
                mList.add(systemFontData);

                for (int i = 0; i < list.size(); i++) {
                    FontData data = new FontData(false);
                    data.mMaterialDetail = list.get(i);
                    mList.add(data);
                }

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String s, String s1) {
                ToastUtil.toastShow(mContext, R.string.data_load_fail);
            }
        });
    }

    @Override
    public void onFontItemClick(FontData data) {
        if (data.isSystemFont) {
            // The system font needs no download, so it applies at once. It passes -1 and an empty
            // path where other fonts pass their tid and file path.
            mCallback.updateTextStyle(-1, 5, "", mFontView.isApplyAllSameWord());
            updateSelectState(data);
            return;
        }

        mMaterialRequest.requestFontDetail(data.mMaterialDetail, new MaterialRequest.IMaterialDetailListener() {
            @Override
            public void onRequestStart() {
                updateLoadingState(data, true);
            }

            @Override
            public void onRequestCanceled() {
                updateLoadingState(data, false);
            }

            @Override
            public void onRequestComplete(boolean isSuccess, String mPath) {
                // Loading is cleared before the result is checked, so a failed download also drops
                // the indicator. On failure the selection stays where it was.
                updateLoadingState(data, false);

                if (isSuccess) {
                    data.mMaterialPath = mPath;
                    mCallback.updateTextStyle(data.mMaterialDetail.getTid(), 5, mPath, mFontView.isApplyAllSameWord());
                    updateSelectState(data);
                } else {
                    ToastUtil.toastShow(mContext, R.string.data_load_fail);
                }
            }
        });
    }

    /**
     * 更新下载loading状态
     */
    private void updateLoadingState(FontData data, boolean isLoading) {
        // Matches by identity. If onSuccess has rebuilt the list with new objects in the meantime,
        // nothing matches and no row is refreshed.
        for (int i = 0; i < mList.size(); i++) {
            FontData cur = mList.get(i);
            if (data == cur) {
                cur.mIsLoading = isLoading;
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 更改当前数据状态
     */
    private void updateSelectState(FontData data) {
        for (int i = 0; i < mList.size(); i++) {
            FontData cur = mList.get(i);
            // Every other item's flag is cleared in the same pass, so at most one item is current.
            // A full refresh is used because the position of the previously selected item is not
            // tracked.
            cur.mIsCurValue = cur == data;
        }

        mAdapter.notifyDataSetChanged();
    }
}
