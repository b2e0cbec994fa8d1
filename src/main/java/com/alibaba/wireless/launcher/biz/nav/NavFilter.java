/*
 * Turns an intent whose action is itself an http, https or wireless1688 URL into a navigation. The
 * extras named in the "parameterlist" string array fill placeholders in the action through
 * StrSubstitutor. Any listed parameter that is still missing or empty in the query is then
 * appended as key=value. The finished URL goes to Nav unless the "nav_direct" extra is "true". In
 * that case it opens in Wing when whitelisted and in a browser otherwise. Intents with any other
 * action pass down the filter chain untouched.
 */
package com.alibaba.wireless.launcher.biz.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.nav.Filter;
import com.alibaba.wireless.nav.FilterChain;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.nav.util.NavTool;
import com.alibaba.wireless.nav.util.StrSubstitutor;

import java.util.HashMap;
import java.util.Map;

public class NavFilter implements Filter {

    @Override
    public void doFilter(Context context, Intent intent, FilterChain filterChain) {

        String action = intent.getAction();
        if (action != null && (action.startsWith("http:") || action.startsWith("wireless1688:") || action.startsWith("https:"))) {
            String[] paramList = intent.getExtras().getStringArray("parameterlist");
            intent.getExtras().keySet();
            StringBuffer url = new StringBuffer().append(action);
            // Each listed key maps to its string extra; a key with no string extra maps to null.
            Map<String, String> data = new HashMap<String, String>();
            for (int i = 0; i < paramList.length; i++) {
                String key = paramList[i];
                String value = intent.getStringExtra(key);
                data.put(key, value);
            }
            StrSubstitutor strSubstitutor = new StrSubstitutor(data);
            String urlString = strSubstitutor.replace(url);

            Uri uri = Uri.parse(urlString);

            if (null != uri && null != urlString) {

                for (int i = 0; i < paramList.length; i++) {
                    if (TextUtils.isEmpty(uri.getQueryParameter(paramList[i]))) {
                        if (urlString.contains("?")) {
                            urlString = urlString + "&" + paramList[i] + "=" + intent.getStringExtra(paramList[i]);
                        } else {
                            urlString = urlString + "?" + paramList[i] + "=" + intent.getStringExtra(paramList[i]);
                        }
                    }
                }

            }

            // parseBoolean yields false for a missing extra or any value other than "true", so the
            // default route is Nav.
            boolean direct = Boolean.parseBoolean(intent.getStringExtra("nav_direct"));
            if (!direct) {
                Nav.from(context).to(Uri.parse(urlString));
            } else {
                if (Nav.isExistInWlist(urlString)) {
                    NavTool.openWithWing(context, urlString);
                } else {
                    intent.setData(Uri.parse(urlString));
                    NavTool.openWithBrowser(context, intent);
                }
            }
        } else {
            filterChain.doFilter(context, intent, filterChain);
        }
    }
}
