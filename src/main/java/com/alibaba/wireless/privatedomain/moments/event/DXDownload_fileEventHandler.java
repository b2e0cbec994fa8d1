/*
 * Handles a DinamicX download event whose first argument is a JSON array of media entries. Image
 * entries add their picUrl and video entries their videoUrl to a ShareContext, which is passed
 * with the host activity to ShareUtils.downLoadPicWithPermission. With at least four arguments it
 * also logs the download for the feed id and adds attention for the member id, each only when that
 * value is non-empty.
 */
package com.alibaba.wireless.privatedomain.moments.event;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.core.ShareUtils;
import com.alibaba.wireless.privatedomain.utils.PrivateDomainBussiness;
import com.alibaba.wireless.roc.component.ComponentContext;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;

import java.util.ArrayList;

public class DXDownload_fileEventHandler extends DXAbsEventHandler {

    public static final long DX_EVENT_DOWNLOAD_FILE = 6079917005744289380L;

    @Override
    public void prepareBindEventWithArgs(Object[] params, DXRuntimeContext dxRuntimeContext) {
        super.prepareBindEventWithArgs(params, dxRuntimeContext);

    }

    @Override
    public void handleEvent(DXEvent event, Object[] arguments, DXRuntimeContext dxRuntimeContext) {
        if (arguments != null && arguments.length > 0) {
            // Any other argument type is ignored, with no download and no logging.
            Object argument = arguments[0];
            if (argument instanceof JSONArray) {
                JSONArray jsonArray = (JSONArray) argument;
                ShareContext shareContext = new ShareContext();
                shareContext.type = 4;
                shareContext.selectUrls = new ArrayList<>();
                for (int i=0; i<jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String type = jsonObject.getString("type");
                    // Entries with any other type, or none, are skipped.
                    if ("image".equals(type)) {
                        shareContext.selectUrls.add(jsonObject.getString("picUrl"));
                    } else if ("video".equals(type)) {
                        shareContext.videoUrls.add(jsonObject.getString("videoUrl"));
                    }
                }
                // Without a DinamicContext no download starts, but the logging below still runs.
                if (dxRuntimeContext != null && dxRuntimeContext.getDxUserContext() instanceof DinamicContext) {
                    RocUIComponent component = ((DinamicContext)dxRuntimeContext.getDxUserContext()).getUiComponent();
                    // The activity passed on is null when the context chain does not reach one.
                    ShareUtils.downLoadPicWithPermission(getActivityContext(component.mContext), shareContext);
                }

                if (arguments.length >= 4) {
                    String feedId = (String) arguments[1];
                    String currentUid = (String)arguments[2];
                    String memberId = (String)arguments[3];
                    if (!TextUtils.isEmpty(feedId)) {
                        MtopApi mtopApi = new MtopApi();
                        mtopApi.API_NAME = "mtop.1688.private.domain.feed.log.download";
                        mtopApi.put("feedId", feedId);
                        NetRequest netRequest = new NetRequest(mtopApi, POJOResponse.class);
                        // Passing a null listener means the result of the log request is not
                        // observed.
                        ServiceManager.get(NetService.class).asynConnect(netRequest, null);
                    }
                    // Runs independently of the feed log, so either call may happen without the
                    // other.
                    if (!TextUtils.isEmpty(memberId)) {
                        PrivateDomainBussiness.addAttention(memberId);
                    }
                }
            }
        }
    }

    /**
     * Same resolution as in the tab-switch handler: an Activity directly, or a page's Activity
     * base context, else null.
     */
    private Activity getActivityContext(Context context) {
        if (context instanceof Activity) {
            return (Activity)context;
        } else if (context instanceof ComponentContext) {
            PageContext pageContext = ((ComponentContext)context).getPageContext();
            if (pageContext != null && pageContext.getBaseContext() instanceof Activity) {
                return (Activity)pageContext.getBaseContext();
            }
        }
        if (context instanceof PageContext) {
            Context baseContext = ((PageContext)context).getBaseContext();
            if (baseContext instanceof Activity) {
                return (Activity)baseContext;
            }
        }
        return null;
    }
}
