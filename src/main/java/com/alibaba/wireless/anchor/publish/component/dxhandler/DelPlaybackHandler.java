/*
 * Deletes a playback video after confirmation and removes its component from the page. handleEvent
 * picks the id from the event chain, resolves the hosting Activity and shows a non-cancelable
 * dialog. Confirming sends the id to LiveUtil.del. On success the UI component, or its attached
 * component, is removed, while a failure only shows the returned message.
 */
package com.alibaba.wireless.anchor.publish.component.dxhandler;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.wireless.anchor.util.DialogUtil;
import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.android.dinamic.dinamic.AbsDinamicEventHandler;

import java.util.List;

public class DelPlaybackHandler extends AbsDinamicEventHandler {

    @Override
    public void prepareBindEvent(View view, Object expandWidgetNode, Object bindExpandWidgetNode) {
        super.prepareBindEvent(view, expandWidgetNode, bindExpandWidgetNode);
    }

    @Override
    public void handleEvent(View view, Object eventChainData) {
        super.handleEvent(view, eventChainData);
    }

    /**
     * The first list element, when not null, becomes the model; the id is then
     * String.valueOf(model), so a Long 123 gives "123", and a null model gives the text "null".
     */
    @Override
    public void handleEvent(View view, String arg, Object eventChainData, Object model, Object dxUserInterface) {
        super.handleEvent(view, arg, eventChainData, model, dxUserInterface);

        if (eventChainData instanceof List) {
            List eventChainList = (List) eventChainData;
            Object list0 = eventChainList.get(0);
            if (list0 != null) {
                model = list0;
            }

            Activity activityContext = getActivityContext(dxUserInterface);
            // Without an Activity no dialog can be built, so the event is dropped.
            if (activityContext == null) return;
            delLive(activityContext, dxUserInterface, String.valueOf(model));

        }
    }

    /**
     * Returns the Activity from the component context itself, a PageContext's base, or a
     * ComponentContext's page base, which is cast unchecked; returns null if the argument is no
     * DinamicContext or the component is null.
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
     * The dialog cannot be closed by back or outside taps, so the user must choose confirm or
     * cancel.
     */
    private void delLive(Activity targetContext, Object dxUserInterface, final String itemOrder) {

        if (targetContext == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(targetContext);
        builder.setTitle("直播回放");
        builder.setMessage("是否删除当前回放视频?删除后不可恢复");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Deletion is requested before dismissing; success or failure is reported
                        // later through the LiveUtil callback.
                        delItem(itemOrder, dxUserInterface);
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        DialogUtil.show(dialog);
    }

    /**
     * On success shows a toast and removes the component; on failure shows the message LiveUtil
     * supplies and keeps the item.
     */
    public void delItem(String id, final Object dxUserInterface) {
        LiveUtil.del(id, new LiveUtil.OnDelCallback() {

            @Override
            public void onSuccess() {
                ToastUtil.showToast("删除成功");
                removeItem(dxUserInterface);
            }

            @Override
            public void onFaild(String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * The attached UI component is removed in preference to the component itself; without a
     * DinamicContext or UI component nothing is removed.
     */
    private void removeItem(Object dxUserInterface) {
        if (dxUserInterface instanceof DinamicContext) {
            DinamicContext dinamicContext = (DinamicContext) dxUserInterface;
            if (dinamicContext.getUiComponent() != null) {
                if (dinamicContext.getUiComponent().getAttachedUIComponent() != null) {
                    dinamicContext.getUiComponent().getAttachedUIComponent().removeSelf();
                } else {
                    dinamicContext.getUiComponent().removeSelf();
                }
            }

        }
    }

}
