/*
 * Handles a click by checking whether the anchor already has a live session and reacting to it.
 * handleEvent resolves the hosting Activity and posts restartLive, which fetches live detail data.
 * onCheckInfo ignores failed or empty results and otherwise posts either checkRemind, which may
 * open ArtcLiveActivity, or end, which asks the user whether to terminate the running live. Each
 * step after the fetch is posted through Handler_, and the dialog and activity start both use the
 * Activity resolved at the start.
 */
package com.alibaba.wireless.anchor.publish.component.dxhandler;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.wireless.anchor.createlive.support.delegate.RealCreateLiveDelegate;
import com.alibaba.wireless.anchor.createlive.support.utils.ILiveProcessCallback;
import com.alibaba.wireless.anchor.createlive.support.utils.LiveExtraUtil;
import com.alibaba.wireless.anchor.createlive.support.utils.LiveProcessAB;
import com.alibaba.wireless.anchor.live.ArtcLiveActivity;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.anchor.util.DialogUtil;
import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.android.dinamic.dinamic.AbsDinamicEventHandler;

import java.util.List;

public class CreateLiveHandler extends AbsDinamicEventHandler {

    @Override
    public void prepareBindEvent(View view, Object expandWidgetNode, Object bindExpandWidgetNode) {
        super.prepareBindEvent(view, expandWidgetNode, bindExpandWidgetNode);
    }

    @Override
    public void handleEvent(View view, Object eventChainData) {
        super.handleEvent(view, eventChainData);
    }

    /**
     * Acts only when the event chain data is a List, which must hold at least one element, since
     * get(0) on an empty list throws IndexOutOfBoundsException before anything is posted.
     */
    @Override
    public void handleEvent(View view, String arg, Object eventChainData, Object expandWidgetNode, Object dxUserInterface) {
        super.handleEvent(view, arg, eventChainData, expandWidgetNode, dxUserInterface);
        if (eventChainData instanceof List) {
            List eventChainList = (List)eventChainData;
            eventChainList.get(0);
            Activity activityContext = getActivityContext(dxUserInterface);
            if (activityContext == null) return;

            // Posting means handleEvent returns before the live detail is fetched.
            Handler_.getInstance(false).post(new Runnable() {
                @Override
                public void run() {
                    restartLive(activityContext);
                }
            });
        }
    }

    /**
     * Resolves an Activity in three steps. It tries the UI component's context itself, then a
     * PageContext's base context, then a ComponentContext's page context base, which is cast
     * without a type check. It returns null when the argument is not a DinamicContext, the
     * component is null, or no step matches.
     */
    private Activity getActivityContext(Object dxUserInterface) {
        if (dxUserInterface != null && dxUserInterface instanceof DinamicContext) {
            DinamicContext dinamicContext = (DinamicContext) dxUserInterface;
            RocUIComponent rocUIComponent = dinamicContext.getUiComponent();
            if (rocUIComponent != null && rocUIComponent.mContext instanceof Activity) {
                return (Activity) rocUIComponent.mContext;
            } else {
                if (rocUIComponent == null) return null;
                if (rocUIComponent.mContext instanceof PageContext) {
                    if (((PageContext) rocUIComponent.mContext).getBaseContext() instanceof Activity) {
                        return (Activity) ((PageContext) rocUIComponent.mContext).getBaseContext();
                    }
                }
                if (rocUIComponent.mContext instanceof ComponentContext) {
                    PageContext pageContext = ((ComponentContext) rocUIComponent.mContext).getPageContext();
                    return (Activity) pageContext.getBaseContext();
                }

            }
        }
        return null;
    }

    /**
     * Any exception from the detail query or from onCheckInfo is reduced to a network error toast;
     * the user gets no other feedback.
     */
    private void restartLive(Activity activityContext) {

        try {
            onCheckInfo(activityContext, AnchorBusiness.getLiveDetailAfterQuery());
        } catch (Exception e) {
            ToastUtil.showToast("网络异常");
        }
    }

    /**
     * A null response, a null or unsuccessful result model, or a missing liveVideoDO means there
     * is no live to act on, so nothing happens. Otherwise the force recovery switch picks the
     * branch: true goes to checkRemind, false to the terminate dialog.
     */
    private void onCheckInfo(Activity activityContext, AliLiveAnchorDetailData aliLiveAnchorDetailData) {
        if (aliLiveAnchorDetailData == null || aliLiveAnchorDetailData.resultModel == null || !aliLiveAnchorDetailData.resultModel.success || aliLiveAnchorDetailData.liveVideoDO == null) {
            // 查询失败时不做处理
        } else if (LiveUtil.forceRecoverySwitch()) {
            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    checkRemind(activityContext, aliLiveAnchorDetailData);
                }
            });
        } else {
            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    end(activityContext, aliLiveAnchorDetailData);
                }
            });
        }
    }

    /**
     * The process type lookup reports back through onResult; only when getForceNew is then true
     * does ArtcLiveActivity open, otherwise the event ends silently.
     */
    private void checkRemind(Activity activityContext, AliLiveAnchorDetailData aliLiveAnchorDetailData) {
        LiveProcessAB.INSTANCE.getProcessType(new ILiveProcessCallback() {
            @Override
            public void onResult() {
                if (LiveExtraUtil.INSTANCE.getForceNew()) {
                    gotoArtcActivity(activityContext);
                }
            }
        });
    }

    private void gotoArtcActivity(Activity activityContext) {
        Intent intent = new Intent(activityContext, ArtcLiveActivity.class);
        activityContext.startActivity(intent);
    }

    /**
     * The confirm button dismisses first, then ends the live by liveVideoDO.liveId if that object
     * is still present; cancel only dismisses.
     */
    private void end(final Activity activityContext, final AliLiveAnchorDetailData aliLiveAnchorDetailData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setTitle("提醒");
        builder.setPositiveButton("终止", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogUtil.dimiss(dialog);
                if (aliLiveAnchorDetailData.liveVideoDO == null) {
                    return;
                }
                RealCreateLiveDelegate.requestEndLive(activityContext, aliLiveAnchorDetailData.liveVideoDO.liveId);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogUtil.dimiss(dialog);
            }
        });

        // The message stays empty when feedModel is missing; otherwise loginId fills the %s
        // placeholder, e.g. a loginId of abc yields 您的账号[abc] at the start of the text.
        String msg = "";
        if (aliLiveAnchorDetailData != null && aliLiveAnchorDetailData.feedModel != null) {
            msg = String.format("您的账号[%s]有正在进行中的直播，请勿重复创建直播间。如果您必须要终止当前的直播请点击[终止]，否则点击[取消]", aliLiveAnchorDetailData.feedModel.loginId);
        }
        builder.setMessage(msg);
        Dialog dialog = builder.create();
        // Tapping outside does not close the dialog, so the user must pick a button or press back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogUtil.show(dialog);
    }
}
