/*
 * Shares a live preview from a page component and logs the share click. handleEvent takes the item
 * from the event chain, resolves the hosting Activity and converts the item to a LiveItem through
 * a JSON round trip. share passes its wapUrl, streamer id, company name and cover image to
 * ShareUtil.shareNotice and then records the publish_share button click.
 */
package com.alibaba.wireless.anchor.publish.component.dxhandler;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.anchor.util.AnchorWorkBeanchUTLogHelper;
import com.alibaba.wireless.anchor.util.ShareUtil;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.taobao.android.dinamic.dinamic.AbsDinamicEventHandler;

import java.util.HashMap;
import java.util.List;

public class ShareAdvanceHandler extends AbsDinamicEventHandler {

    @Override
    public void prepareBindEvent(View view, Object expandWidgetNode, Object bindExpandWidgetNode) {
        super.prepareBindEvent(view, expandWidgetNode, bindExpandWidgetNode);
    }

    @Override
    public void handleEvent(View view, Object eventChainData) {
        super.handleEvent(view, eventChainData);
    }

    /**
     * A non-null first element replaces model; a null first element leaves the passed model in
     * use, and an empty list throws at get(0).
     */
    @Override
    public void handleEvent(View view, String arg, Object eventChainData, Object model, Object dxUserInterface) {
        super.handleEvent(view, arg, eventChainData, model, dxUserInterface);

        if (eventChainData instanceof List) {
            List eventChainList = (List)eventChainData;
            Object list0 = eventChainList.get(0);
            if (list0 != null) {
                model = list0;
            }

            Activity activityContext = getActivityContext(dxUserInterface);
            // The share needs an Activity; without one the event is ignored.
            if (activityContext == null) return;

            // The round trip fills LiveItem fields from matching keys in the model's JSON form.
            StartLiveHandler.LiveItem item = JSON.parseObject(JSON.toJSONString(model), StartLiveHandler.LiveItem.class);
            share(activityContext, item);

        }
    }

    /**
     * Tries the component context as an Activity, then a PageContext's base, then a
     * ComponentContext's page base with an unchecked cast; returns null otherwise.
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

    private void share(Activity activityContext, StartLiveHandler.LiveItem itemOrder) {
        String companyName = itemOrder.companyName;
        ShareUtil.shareNotice(activityContext, itemOrder.wapUrl, itemOrder.streamerUserId, companyName, itemOrder.coverImg);

        // Workbench args are put after the common args, so on a shared key the workbench value
        // wins.
        HashMap<String, String> commonArgs = AnchorAnalytics.getCommonArgs();
        commonArgs.putAll(AnchorWorkBeanchUTLogHelper.getInstance().getArgs());
        AnchorAnalytics.pageButtonClick("publish_share", commonArgs);
    }
}
