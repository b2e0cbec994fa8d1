/*
 * Drives the word effect panel. It owns the list shared with the adapter, loads the material list
 * when created and rebuilds the list with an empty "none" entry first. A click either clears the
 * style or downloads the material before applying it. Loading and selection flags are set on items
 * that are matched by reference, and the adapter is then notified. On entering scope it syncs the
 * apply-all toggle with EditorHelper's global flag.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra.effect;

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

public class WordEffectPresenter extends BasePresenter implements WordEffectItemView.OnItemViewCallback {

    private WordEffectConfig mConfig;
    private WordEffectView mWordEffectView;
    private WordEffectAdapter mAdapter;
    private IWordExtraCallback mCallBack;
    private MaterialRequest mMaterialRequest;
    /**
     * The same instance backs the adapter, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<WordEffectData> mList = new ArrayList<>();

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public WordEffectPresenter(Context context, WordEffectConfig config, IWordExtraCallback callBack) {
        super(context);
        mCallBack = callBack;
        mConfig = config;
        // The adapter must exist before the view, which takes it in its constructor.
        mAdapter = new WordEffectAdapter(mList, config, this);
        mWordEffectView = new WordEffectView(context, config, mAdapter);
        mMaterialRequest = new MaterialRequest(context);
    }

    @Override
    public View getView() {
        return mWordEffectView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requestData();
    }

    /**
     * It is re-evaluated on each entry, so the toggle can appear or disappear as the track's auto
     * state changes.
     */
    @Override
    public void onEnterScope() {
        mWordEffectView.setApplyAllViewVisibility(
                mConfig.isShowApplyAllBtn() && mCallBack.isAutoWordTrack() ? View.VISIBLE : View.GONE);
        // Called after the visibility update, so the toggle already exists whenever it is shown.
        mWordEffectView.setApplyAllSameWord(EditorHelper.isApplyAllSameWord());
    }

    @Override
    public void onWordEffectItemClick(WordEffectData data) {
        // Only the leading empty entry lacks details; choosing it sends tid -1 and an empty path,
        // applying no material.
        if (data.mMaterialDetail == null) {
            mCallBack.updateTextStyle(-1, 800, "", mWordEffectView.isApplyAllSameWord());
            updateSelectState(data);
            return;
        }
        // The item's badge shows while the detail request runs and is hidden again on both cancel
        // and completion.
        mMaterialRequest.requestMaterialDetail(data.mMaterialDetail, new MaterialRequest.IMaterialDetailListener() {
            @Override
            public void onRequestStart() {
                updateLoadingState(data, true);
            }

            @Override
            public void onRequestCanceled() {
                updateLoadingState(data, false);
            }

            @Override
            public void onRequestComplete(boolean isSuccess, String materialPath) {
                updateLoadingState(data, false);
                if (isSuccess) {
                    // The downloaded path is stored on the item, and only then is the item marked
                    // as selected.
                    data.mMaterialPath = materialPath;
                    mCallBack.updateTextStyle(data.mMaterialDetail.getTid(), 800, materialPath, mWordEffectView.isApplyAllSameWord());
                    updateSelectState(data);
                } else {
                    // On failure the previous selection stays unchanged.
                    ToastUtil.toastShow(mContext, R.string.data_load_fail);
                }
            }
        });
    }

    private void updateLoadingState(WordEffectData data, boolean isLoading) {
        for (int i = 0; i < mList.size(); i++) {
            WordEffectData tmpData = mList.get(i);
            // Matching is by reference. If the list was rebuilt while a request ran, the old item
            // is no longer found and nothing is refreshed.
            if (data == tmpData) {
                tmpData.mIsLoading = isLoading;
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Leaves exactly one selected item when data is in the list. For example, clicking index 2
     * sets index 2 to true and every other item to false.
     */
    private void updateSelectState(WordEffectData data) {
        for (int i = 0; i < mList.size(); i++) {
            WordEffectData tmpData = mList.get(i);
            tmpData.mIsCurValue = tmpData == data;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDialogClose() {

    }

    private void requestData() {
        mWordEffectView.showLoadingView();
        // The arguments pass through to MaterialRequest unchanged.
        mMaterialRequest.requestListData(0, 1000, 374006L, 8, new IMaterialListListener() {
            @Override
            public void onSuccess(MaterialListBean listBean) {
                mWordEffectView.hideLoadingView();
                // A null bean or model leaves the current list as it was.
                if (listBean == null || listBean.getModel() == null) {
                    ToastUtil.toastShow(mContext, R.string.data_load_fail);
                    return;
                }
                List<MaterialDetail> list = listBean.getModel();
                // For example, three materials produce four entries: the empty entry at index 0,
                // then the materials at indexes 1 to 3.
                mList.clear();
                mList.add(new WordEffectData());
                for (MaterialDetail materialDetail : list) {
                    WordEffectData data = new WordEffectData();
                    data.mMaterialDetail = materialDetail;
                    mList.add(data);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String code, String message) {
                // The loading view is hidden on failure too, so it never stays up.
                mWordEffectView.hideLoadingView();
                ToastUtil.toastShow(mContext, R.string.data_load_fail);
            }
        });
    }
}
