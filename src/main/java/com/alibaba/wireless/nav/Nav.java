/*
 * Routes URIs by passing each call to Navn with the stored context, and keeps one static
 * configuration map that every instance shares. The map is filled lazily: the saved XML entry is
 * read first, and a JSON object, a config string or a local file is parsed only if the map is
 * still empty. onConfigChanged replaces the map and persists it. convertUrlForWindvane uses the
 * map to rewrite a URL into a configured component, and the whitelist lookups use it to match
 * hosts.
 */
package com.alibaba.wireless.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.wireless.nav.pojo.DomainInfo;
import com.alibaba.wireless.nav.pojo.NavUriInfo;
import com.alibaba.wireless.nav.util.NavTool;
import com.alibaba.wireless.nav.util.SplitFlowUtil;
import com.alibaba.wireless.nav.util.StrSubstitutor;
import com.alibaba.wireless.nav.util.UriMatch;
import com.alibaba.wireless.util.AppUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class Nav {
    private Context mContext;
    // 拦截器的队列
    private FilterChain mFilterChain;
    /**
     * Static, so it is shared by all instances. parseConf maps URI keys to NavUriInfo, domain keys
     * to DomainInfo, and "urlWlist" to a String array.
     */
    private static HashMap<String, Object> mConfMap = new HashMap<>();

    private Nav(Context context) {
        this.mContext = context;
        init();

    }

    public static Nav from(Context context) {
        // A null context falls back to the application context, so the instance always has a
        // context to pass to Navn.
        if (null == context) {
            context = AppUtil.getApplication();
        }
        return new Nav(context);
    }

    private void init() {
        mFilterChain = FilterChain.getInstance();
    }

    public void to(Uri uri) {
        to(uri, new Intent());
    }

    public void to(Uri uri, Intent intent) {
        Navn.from(mContext).to(uri, intent);
    }

    public void toForResult(Context context, Uri uri, Intent intent, int requestCode) {
        // A context that is not an Activity is passed to Navn as a null Activity.
        Navn.from(mContext).toForResult(context instanceof Activity ? (Activity) context : null, uri, intent, requestCode);
    }

    public void toForResult(Context context, Uri uri, int requestCode) {
        toForResult(context, uri, null, requestCode);
    }

    /**
     * The XML entry wins over the given JSON. Once the map is non-empty, later calls leave it
     * unchanged.
     */
    public static synchronized void initConfigFromOutside(JSONObject resultJSON) {
        if (null == mConfMap || 0 == mConfMap.size()) {
            mConfMap = NavTool.readConfFromXml(AppUtil.getApplication(), "uri_conf");
        }
        if (null == mConfMap || 0 == mConfMap.size()) {
            mConfMap = parseConf(resultJSON);
        }
    }

    /**
     * For each key in NavTool.JSON_KEY, the whitelist array is stored under "urlWlist" with a
     * lowercase l, which is the key getWhiteList reads. uriConf entries are keyed by their "uri"
     * field and domConf entries by their "domain" field, so a later duplicate overwrites an
     * earlier one. Arrays under other keys are walked but add nothing.
     */
    public static HashMap<String, Object> parseConf(JSONObject resultJSON) {
        int i = 0;
        HashMap<String, Object> confMap = new HashMap<String, Object>();
        if (null == resultJSON) {
            return confMap;
        }
        for (String keyArray : NavTool.JSON_KEY) {
            JSONArray array = resultJSON.getJSONArray(keyArray);
            // 白名单
            if (keyArray.equalsIgnoreCase("urlWList")) {
                confMap.put("urlWlist", JSONArray.toJavaObject(array, String[].class));
            }else {
                // A missing array is skipped only for the non-whitelist keys; the whitelist put
                // above runs either way.
                if (null == array) {
                    continue;
                }
                for (i = 0; i < array.size(); i++) {
                    JSONObject json = (JSONObject)array.get(i);
                    // uri配置
                    if(keyArray.equalsIgnoreCase("uriConf") ){
                        NavUriInfo info = JSONObject.toJavaObject(json, NavUriInfo.class);
                        confMap.put(json.getString("uri"), info);
                    }else if(keyArray.equalsIgnoreCase("domConf") ){
                        // domain配置
                        DomainInfo domain = JSONObject.toJavaObject(json, DomainInfo.class);
                        confMap.put(json.getString("domain"), domain);
                    }
                }
            }
        }
        return confMap;
    }

    public static synchronized void initConfigFromOutside(String resultString) {
        // An empty string returns before the XML read. The JSON overload, by contrast, still loads
        // the XML.
        if (TextUtils.isEmpty(resultString)) {
            return;
        }
        if (null == mConfMap || 0 == mConfMap.size()) {
            mConfMap = NavTool.readConfFromXml(AppUtil.getApplication(), "uri_conf");
        }
        if (null == mConfMap || 0 == mConfMap.size()) {
            mConfMap = NavTool.parseConf(resultString);
        }
    }

    public static synchronized void initConfigFromLocalFile() {
        if (null == mConfMap || 0 == mConfMap.size()) {
            mConfMap = NavTool.readConfFromXml(AppUtil.getApplication(), "uri_conf");
        }
        if (null == mConfMap || 0 == mConfMap.size()) {
            mConfMap = NavTool.parseConfFromLocalFile();
        }
    }

    /**
     * The map is replaced on every call, whatever it held. The raw config is saved under
     * "uri_conf" so that the next lazy init picks it up from XML.
     */
    public void onConfigChanged(String config) {
        mConfMap = NavTool.parseConf(config);
        NavTool.saveConfToXml(mContext, "uri_conf", config);
    }

    public static String[] getWhiteList() {
        // Lazily loads the config when the map is empty, so an early call triggers the XML or
        // local-file load.
        if (null == mConfMap || 0 == mConfMap.size()) {
            initConfigFromLocalFile();
        }
        return (String[])mConfMap.get("urlWlist");
    }

    public static boolean isExistInWlist(String url) {
        boolean isNoTitle = false;
        // The host is matched against the whitelist by UriMatch, and a non-empty result counts as
        // a hit.
        if (UriMatch.match(Uri.parse(url).getHost(), Nav.getWhiteList()).length() > 0) {
            isNoTitle = true;
        }
        return isNoTitle;
    }

    private String parseUriForPath(String url) {
        String[] splitUri = url.split("\\?");
        if (null != splitUri && null != splitUri) {
            url = splitUri[0];
        } else {
            url = null;
        }
    return url;
    }

    public void addFilter(Filter filter) {
        // Fetches the singleton chain again before adding, so the filter always goes into the
        // current shared chain.
        mFilterChain = FilterChain.getInstance();
        mFilterChain.addFilter(filter);
    }

    public int getChainSize() {
        return (null == mFilterChain) ? 0 : mFilterChain.getFilterChainSize();
    }

    public String preDisposedUrl(String url) {
        // Uses the split-flow URL when one is returned and the original URL when the result is
        // empty or null.
        String SplitUrl = SplitFlowUtil.getInstance().getSplitURl(url);
        return TextUtils.isEmpty(SplitUrl)?url:SplitUrl;
    }

    /**
     * An exact path lookup is tried first, then a regex scan over the keys. Query parameters are
     * then substituted into the component of the matched NavUriInfo, and the original fragment is
     * reattached.
     */
    public String convertUrlForWindvane(String url) {
        String uriPath = parseUriForPath(url);
        NavUriInfo uriInfo = (NavUriInfo)mConfMap.get(uriPath);
        Map<String, String> resultMap = new HashMap<String, String>();
        if (null == uriInfo) {
            uriInfo = (NavUriInfo)mConfMap.get(uriPath);
        }
        // Keys containing "__noNativeRedirect__" are matched against the full URL, query included;
        // every other key is matched against the path alone. Entries that are not NavUriInfo
        // (domains, the whitelist) are skipped. The scan does not stop at the first match, so the
        // last matching key in HashMap order wins, and its first group is stored as "v5nav_1".
        if (null == uriInfo) {
            Iterator it = mConfMap.keySet().iterator();
            while (it.hasNext()) {
                String key = (String)it.next();
                Pattern pattern = Pattern.compile(key);
                Matcher matcher;
                if(!TextUtils.isEmpty(key) && key.contains("__noNativeRedirect__")){
                    matcher = pattern.matcher(url);
                }else {
                    matcher = pattern.matcher(uriPath);
                }
                if (matcher.matches()) {
                    if (!(mConfMap.get(key) instanceof NavUriInfo)) {
                        continue;
                    }
                    uriInfo = (NavUriInfo)mConfMap.get(key);
                    if (1 <= matcher.groupCount()) {
                            resultMap.put("v5nav_1", matcher.group(1));
                    }
                }
            }
        }

        Uri uriTemp = Uri.parse(url);
        if (uriTemp.isHierarchical()) {
            // Query parameters are put after "v5nav_1", so a parameter with that same name
            // overwrites the regex group.
            Set<String> set = uriTemp.getQueryParameterNames();
            for (String s : set) {
                resultMap.put(s, uriTemp.getQueryParameter(s));
            }
        }
        String resultUri = url;
        // With no match, the URL is returned unchanged apart from the fragment step below.
        if (uriInfo != null) {
            String component = uriInfo.getComponentName();
            StrSubstitutor strSubstitutor = new StrSubstitutor(resultMap);
            resultUri = strSubstitutor.replace(component);
        }
        String fragment = uriTemp.getEncodedFragment();
        // The fragment is appended only when the result has no '#' of its own, so a fragment is
        // never doubled.
        if (!TextUtils.isEmpty(fragment) && !TextUtils.isEmpty(resultUri) && !resultUri.contains("#") && !TextUtils.isEmpty(fragment)) {
            resultUri = resultUri + "#" + fragment;
        }

        // A monitoring alarm with "original|converted" is sent only when the conversion changed
        // the URL.
        if (!TextUtils.isEmpty(url) && !url.equals(resultUri)) {
            AppMonitor.Alarm.commitSuccess("Module_Nav_Convert", "convertUrlForWindvane", url + "|" + resultUri);
        }
        return resultUri;
    }
    public void setMarketTrigger(IMarketingTrigger trigger){

    }
}
