/*
 * Shows a centered fixed-size window with end-of-live statistics in two modes: showDataView offers
 * only a close button, showEndView offers end and continue actions. Both store liveId, viewNum and
 * headUrl, update feedId on an existing model, show the window and call loadData(true).
 * getDomainModel builds the MTOP request and LiveEndPreDataModel once, on first use. When the
 * response arrives, that model copies this window's viewNum and headUrl into the data, so they
 * must be set before loading. The end action calls FcSdk.endLiveFeed and posts InteractiveEvent
 * 40001 whatever the outcome.
 */
package com.alibaba.wireless.anchor.view.data;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.wireless.anchor.mtop.LiveAnchorApiConst;
import com.alibaba.wireless.anchor.sdk.FcSdk;
import com.alibaba.wireless.livecore.LiveCenter;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.livecore.util.AndroidUtils;
import com.alibaba.wireless.livecore.util.log.LiveAnchorLogManager;
import com.alibaba.wireless.livecore.view.popwindow.BaseMVVMWindow;
import com.alibaba.wireless.mvvm.IDomainModel;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;

@Deprecated
public class EndPopupWindow extends BaseMVVMWindow {
    /**
     * Built once by getDomainModel and reused; each show call rewrites the feedId on its request.
     */
    private LiveEndPreDataModel homeModel;

    private TextView mCloseTv;
    private TextView mEndTv;
    private TextView mContinueTv;

    /**
     * Read by LiveEndPreDataModel.transferData when a response is parsed.
     */
    protected String viewNum;
    protected String headUrl;

    private String liveId;

    public EndPopupWindow(Context context) {
        super(context);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Fixed 310 by 515 dp window, converted to pixels for the current screen.
        lp.width = AndroidUtils.dipToPixel(310);
        lp.height =AndroidUtils.dipToPixel(515);
        getWindow().setAttributes(lp);
    }
    @Override
    public View onCreateContentView() {
        View rootView = executeBinding(R.layout.live_end_pre_data);

        mEndTv = (TextView) rootView.findViewById(R.id.live_finish);
        mContinueTv = (TextView) rootView.findViewById(R.id.live_continue);
        mCloseTv = (TextView) rootView.findViewById(R.id.live_close);

        return rootView;
    }

    @Override
    protected IDomainModel getDomainModel() {
        // Built on first use; feedId takes the liveId held at that moment, and later changes reach
        // the request only through the puts in the show methods.
        if (homeModel == null) {
            MtopApi mtopApi = LiveAnchorApiConst.apiDefine(LiveAnchorApiConst.LIVE_END_PRE, true,true);
            mtopApi.put("feedId", liveId);
            mtopApi.put("bizCode", LiveCenter.getBizCode());
            mtopApi.put("bizType", LiveCenter.getBizType());
            mtopApi.responseClass = AliLiveEndPreResponse.class;
            homeModel = new LiveEndPreDataModel(mtopApi, this);
        }
        return homeModel;
    }

    public void showDataView(String liveId,String viewNum, String headUrl) {
        mContinueTv.setVisibility(View.GONE);
        mEndTv.setVisibility(View.GONE);
        mCloseTv.setVisibility(View.VISIBLE);
        mCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });

        this.liveId = liveId;
        this.viewNum = viewNum;
        this.headUrl = headUrl;
        // The model is not rebuilt once it exists, so the new live id has to be written into its
        // request here.
        if (null != homeModel) {
            homeModel.getApi().put("feedId", liveId);
        }
        show();
        loadData(true);
    }

    public void showEndView(boolean neddContinue,String liveId,String viewNum, String headUrl) {
        View.OnClickListener endLivecClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveAnchorLogManager.getInstance().activeTrackAction("6003", "endLive");
                FcSdk.endLiveFeed(liveId, new NetDataListener() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        // A success toast appears only when the result is non-null, errDescription
                        // is non-empty, data is non-null and isSuccess holds; a non-null result
                        // with a non-empty errDescription otherwise shows that text, and a null
                        // result or empty errDescription shows the failure toast.
                        if (netResult != null && !TextUtils.isEmpty(netResult.errDescription)) {
                            if (netResult.data != null && netResult.isSuccess()) {
                                ToastUtil.showToast("结束直播成功");
                            } else {
                                ToastUtil.showToast(netResult.errDescription);
                            }
                            // Posted on every path, so listeners of event 40001 run whether or not
                            // ending succeeded.
                            LiveEventCenter.getDefault().post(new InteractiveEvent<>(40001, null));
                        } else {
                            ToastUtil.showToast("结束直播失败");
                            LiveEventCenter.getDefault().post(new InteractiveEvent<>(40001, null));
                        }
                    }

                    @Override
                    public void onProgress(String text, int current, int max) {

                    }
                });
            }
        };

        View.OnClickListener continueLiveClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveAnchorLogManager.getInstance().activeTrackAction("6002", "continueLive");

                dismiss();
                v.getId();
            }
        };

        // With neddContinue true, only the one button, relabelled to end the live, is shown, and
        // outside touches and the back key cannot close the window; otherwise end and continue
        // buttons are shown and continue just dismisses.
        if (neddContinue){
            mContinueTv.setVisibility(View.VISIBLE);
            mContinueTv.setText("结束直播");
            mEndTv.setVisibility(View.GONE);
            mContinueTv.setOnClickListener(endLivecClick);
            setCanceledOnTouchOutside(false);
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key so the window stays open; other keys go
                    // on as usual.
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        return true;
                    }
                    return false;
                }
            });

        }else{
            mEndTv.setVisibility(View.VISIBLE);
            mContinueTv.setVisibility(View.VISIBLE);
            mContinueTv.setText("继续直播");
            mEndTv.setOnClickListener(endLivecClick);
            mContinueTv.setOnClickListener(continueLiveClick);
        }
        // Both end modes hide the close button that showDataView shows.
        mCloseTv.setVisibility(View.GONE);

        this.liveId = liveId;
        this.viewNum = viewNum;
        this.headUrl = headUrl;
        if (null != homeModel) {
            homeModel.getApi().put("feedId", liveId);
        }
        show();
        loadData(true);
    }
}
