/*
 * Builds the container URL that wraps a content page for a float cell or pop-up view, and opens a
 * URL from a scene's host activity. getFloatCellUrl first tags the content URL with a trace id
 * when one exists. It then encodes the content URL into a contentUrl parameter of the chosen
 * container page and appends tracing, layout and content-type parameters.
 */
package com.alibaba.wireless.popcontainer;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.compute.interactive.InteractiveScene;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.opentracing.span.SpanContextJson;
import com.alibaba.wireless.rehoboam.monitor.ComputeMonitor;
import com.alibaba.wireless.rehoboam.monitor.RHBOpenTracing;

public class popContainerUtil {

    public static String getFloatCellUrl(String url, String sceneId, String viewType, JSONObject object) {
        String rhbTraceId = ComputeMonitor.getRhbTraceId(sceneId);
        if (null != rhbTraceId && !TextUtils.isEmpty(rhbTraceId)) {
            url = Uri.parse(url).buildUpon().appendQueryParameter("rhbTraceId", rhbTraceId).build().toString();
        }

        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        if (url.contains("cybert.m.market.example")) {
            builder.appendQueryParameter("bgColor", "00000000");
        }
        // Any viewType other than "PopUpView", including null, picks the float cell container.
        String containerUrl = "PopUpView".equals(viewType) ? "http://popups.m.market.example/index.htm" : "http://floatcell.m.market.example/index.htm";
        // The content URL is fully encoded, so its own "=" and "&" cannot be read as container
        // parameters.
        StringBuilder result = new StringBuilder(containerUrl + "?contentUrl=" + android.net.Uri.encode(builder.build().toString()));

        RHBOpenTracing rhbOpenTracing = ComputeMonitor.getRHBTracing(sceneId);
        if (rhbOpenTracing != null) {
            // The span context here and the layout entries below are appended without encoding.
            result.append("&spanContext=" + SpanContextJson.asString(rhbOpenTracing.getSpan()
                    .context()));
        }

        if (object != null) {
            JSONObject layoutObject = object.getJSONObject("layout");
            if (layoutObject != null) {
                for (String key : layoutObject.keySet()) {
                    result.append("&").append(key).append("=").append(layoutObject.getString(key));
                }
            }
        }
        // The content type is read from url after the trace id was added. Plain H5 pages get
        // gesture passthrough enabled unless url already names that parameter.
        if(url.contains("cybert.m.market.example")){
            result.append("&contentType=cybert");
        }else if(url.contains("wh_weex=true")){
            result.append("&contentType=weex");
        }else{
            result.append("&contentType=h5");
                if(!url.contains("enableGesturePassthrough")){
                    result.append("&enableGesturePassthrough=true");
                }
        }

        // Android can opt out of the global flag.
        if(result.toString().contains("androidGlobal=false")){
            // Because contentUrl is encoded, the flag can only match in unencoded parts such as
            // layout entries. For example, layout {"global":"true","androidGlobal":"false"}
            // removes every "&global=true" from the result.
            return result.toString().replace("&global=true","");
        }
        return result.toString();
    }

    /**
     * Navigates only when the scene is an Activity or a Fragment attached to an activity. Other
     * scenes and detached fragments are ignored.
     */
    public static void PopUpViewHandler(String url, InteractiveScene scene){
        if (scene.getScene() instanceof Fragment) {
            Fragment fragment = (Fragment) scene.getScene();
            if(null != fragment.getActivity()){
                Navn.from(fragment.getActivity()).to(Uri.parse(url));
            }
        } else if (scene.getScene() instanceof Activity) {
            Activity activity = (Activity) scene.getScene();
            Navn.from(activity).to(Uri.parse(url));
        }
    }
}
