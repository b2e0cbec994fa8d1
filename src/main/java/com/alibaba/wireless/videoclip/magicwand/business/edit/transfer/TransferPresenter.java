/*
 * Drives the transition picker. It loads the transition list, turns each material into a
 * TransferData behind a leading empty entry, and reacts to taps on the cells. The empty entry
 * removes the transition at once, while a material is first downloaded, with its cell marked as
 * loading, and then applied to the main track. After a change the presenter steps play time back
 * so the transition replays, tells the edit screen to refresh, seek and play, and closes the
 * dialog. mList is shared with the adapter, so each change to it is followed by a notify call.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.transfer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.EditState;
import com.alibaba.wireless.videoclip.magicwand.business.edit.OnEditCallback;
import com.alibaba.wireless.videoclip.magicwand.business.edit.material.MaterialRequest;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.TrackOperatorManager;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;
import com.alibaba.wireless.videoclip.util.ToastUtils;
import com.taobao.taopai.business.util.ToastUtil;
import com.taobao.taopai.material.bean.MaterialDetail;
import com.taobao.taopai.material.bean.MaterialListBean;
import com.taobao.taopai.material.listener.IMaterialListListener;

import java.util.ArrayList;
import java.util.List;

public class TransferPresenter extends BasePresenter implements TransferItemView.OnItemViewCallback {
    private TransferPanelAdapter mAdapter;

    private List<TransferData> mList = new ArrayList<>();

    private TransferPanelView mView;

    private MaterialRequest mMaterialRequest;

    private TrackOperatorManager mOperatorManager;

    private BaseBottomDialog.OnDialogCallback mDialogCallback;

    private OnEditCallback mCallback;

    /**
     * Tid of the transition already applied, set by the dialog before showing; 0 when there is
     * none.
     */
    private int mCurTransitionId;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public TransferPresenter(Context context, @NonNull TrackOperatorManager operatorManager, OnEditCallback callback, @NonNull BaseBottomDialog.OnDialogCallback dialogCallback) {
        super(context);
        mOperatorManager = operatorManager;
        mCallback = callback;
        mDialogCallback = dialogCallback;
        mMaterialRequest = new MaterialRequest(context);
        mAdapter = new TransferPanelAdapter(mList, this);
        mView = new TransferPanelView(context, mAdapter, mDialogCallback);
    }

    @Override
    public void onCreate() {
        requestTransition();
    }

    public void setCurTransitionId(int curTransitionId) {
        mCurTransitionId = curTransitionId;
    }

    @Override
    public void onTransferItemClick(TransferData data) {
        // Only the leading "none" entry has no material, so it clears the transition and closes
        // the panel without any download.
        if (data.mMaterialDetail == null) {
            clearTransition();
            mDialogCallback.onDialogClose();
            return;
        }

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
            public void onRequestComplete(boolean isSuccess, String filePath) {
                // Loading is cleared on both outcomes; on failure the panel stays open and the
                // entry's path is left unchanged.
                updateLoadingState(data, false);
                if (isSuccess) {
                    data.mMaterialPath = filePath;
                    setTransition(data);
                    mDialogCallback.onDialogClose();

                } else {
                    ToastUtil.toastShow(mContext, R.string.data_load_fail);
                }
            }
        });
    }

    /**
     * Matches by object identity, so only the exact tapped entry is updated; if the list was
     * reloaded in the meantime, that entry is gone and nothing changes.
     */
    private void updateLoadingState(TransferData data, boolean isLoading) {
        for (int i = 0; i < mList.size(); i++) {
            TransferData d = mList.get(i);
            if (data == d) {
                d.mIsLoading = isLoading;
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void requestTransition() {
        mMaterialRequest.requestListData(0, 100, 376002L,
                9, new IMaterialListListener() {
                    @Override
                    public void onSuccess(MaterialListBean materialListBean) {
                        // The list is rebuilt only when the response carries a model. Otherwise,
                        // and on onFail, a load-failure toast appears and the previous entries
                        // stay.
                        if (materialListBean != null && materialListBean.getModel() != null) {
                            List<MaterialDetail> materialList = materialListBean.getModel();
                            mList.clear();
                            // Index 0 is always an empty TransferData, which the cell shows as
                            // "none" and the click handler treats as a request to clear.
                            mList.add(new TransferData());
                            for (int i = 0; i < materialList.size(); i++) {
                                TransferData data = new TransferData();
                                data.mMaterialDetail = materialList.get(i);
                                // The selected entry is the one whose tid equals mCurTransitionId,
                                // so that id must be set before this response arrives.
                                data.mIsCurValue = data.mMaterialDetail.getTid() == mCurTransitionId;
                                MaterialDetail.Extend extend = materialList.get(i).getExtend();
                                // A null config or an empty mode leaves the default "overlay".
                                if (extend != null && extend.mTransitionConfig != null
                                        && !TextUtils.isEmpty(extend.mTransitionConfig.mode)) {
                                    data.mMode = extend.mTransitionConfig.mode;
                                }

                                mList.add(data);
                            }

                            mAdapter.notifyDataSetChanged();

                        } else {
                            ToastUtil.toastShow(mContext, R.string.data_load_fail);
                        }
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        ToastUtil.toastShow(mContext, R.string.data_load_fail);
                    }
                });
    }


    private void setTransition(TransferData data) {
        int retCode = mOperatorManager.getMainTrackOperator().setTransition(data);
        // A return of -5 or -1 only shows a toast and leaves playback alone; any other value
        // counts as success.
        if (retCode == -5) {
            ToastUtils.toastShow(mContext, R.string.not_allow_set_transition);
        } else if (retCode == -1) {

            ToastUtils.toastShow(mContext, R.string.add_fail);

        } else {
            // Steps back one and a half transition durations so the transition replays. With the
            // default 1,000,000 and play time 4,000,000 the seek lands at 2,500,000; at play time
            // 1,000,000 it gives -500,000, which is clamped to 0.
            long seekTime = mOperatorManager.getCurPlayTimeUs() - (long) (data.mDurationUs * 1.5);
            if (seekTime < 0) {
                seekTime = 0;
            }

            mOperatorManager.setCurPlayTimeUs(seekTime);
            mCallback.notifyStateChange(EditState.STATE_DEFAULT);
            mCallback.onMainClipDataChange();
            mCallback.seekTo(seekTime);
            mCallback.playOrPausePlayer(true);
        }
    }

    private void clearTransition() {
        int retCode = mOperatorManager.getMainTrackOperator().clearTransition();

        // Only -1 is treated as failure here; there is no -5 case as in setTransition.
        if (retCode == -1) {
            ToastUtils.toastShow(mContext, R.string.remove_fail);

        } else {
            // A fixed step of 1,500,000, equal to one and a half default durations; unlike
            // setTransition, this path does not call notifyStateChange.
            long seekTime = mOperatorManager.getCurPlayTimeUs() - 1500000L;
            if (seekTime < 0) {
                seekTime = 0;
            }

            mOperatorManager.setCurPlayTimeUs(seekTime);

            mCallback.onMainClipDataChange();
            mCallback.seekTo(seekTime);
            mCallback.playOrPausePlayer(true);
        }
    }

    @Override
    public View getView() {
        return mView;
    }
}
