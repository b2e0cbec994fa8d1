/*
 * Opens the house number poster dialog for a page component and logs the click as
 * publish_house_no. The house number and company name come from the first two elements of the
 * event chain list.
 */
package com.alibaba.wireless.anchor.publish.component.dxhandler;

import android.app.Activity;
import android.view.View;

import com.alibaba.wireless.anchor.publish.DialogHelper;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.anchor.util.AnchorWorkBeanchUTLogHelper;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.taobao.android.dinamic.dinamic.AbsDinamicEventHandler;

import java.util.HashMap;
import java.util.List;

public class ShareLiveRoomHandler extends AbsDinamicEventHandler {

    @Override
    public void handleEvent(View view, String arg, Object eventChainData, Object model, Object dxUserInterface) {
        super.handleEvent(view, arg, eventChainData, model, dxUserInterface);

        // The list needs at least two elements, or get(1) throws. String.valueOf turns a null
        // element into the text "null", which is not empty and so is shown as the house number.
        if (eventChainData instanceof List) {
            List eventChainList = (List)eventChainData;
            String houseNo = String.valueOf(eventChainList.get(0));
            String companyName = String.valueOf(eventChainList.get(1));
            Activity activityContext = getActivityContext(dxUserInterface);
            if (activityContext == null) return;

           share(activityContext, houseNo, companyName);
        }
    }

    private void share(Activity activityContext, String houseNo, String companyName) {
        DialogHelper.showHouseNoPoster(activityContext, houseNo, companyName);

        // The click is logged after the dialog call, whether or not the dialog was actually shown;
        // workbench args overwrite common args on equal keys.
        HashMap<String, String> commonArgs = AnchorAnalytics.getCommonArgs();
        commonArgs.putAll(AnchorWorkBeanchUTLogHelper.getInstance().getArgs());
        AnchorAnalytics.pageButtonClick("publish_house_no", commonArgs);
    }

    /**
     * Only two cases resolve: the component context itself, or a PageContext whose base is an
     * Activity. Any other context yields null and the event is dropped.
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

            }
        }
        return null;
    }
}
