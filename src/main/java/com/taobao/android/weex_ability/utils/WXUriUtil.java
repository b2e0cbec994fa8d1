package com.taobao.android.weex_ability.utils;

import android.net.Uri;
import android.text.TextUtils;

public class WXUriUtil {

    /**
     * The page name of a url: host and path, without scheme, query and fragment (the query is
     * kept when keepQuery is set). A plain name, which is no url, is returned as it is.
     */
    public static String getRealNameFromNameOrUrl(String nameOrUrl, boolean keepQuery) {
        if (TextUtils.isEmpty(nameOrUrl)) {
            return nameOrUrl;
        }
        Uri uri = Uri.parse(nameOrUrl);
        if (TextUtils.isEmpty(uri.getHost())) {
            return nameOrUrl;
        }
        String name = uri.getHost() + (uri.getPath() == null ? "" : uri.getPath());
        if (keepQuery && !TextUtils.isEmpty(uri.getQuery())) {
            name += "?" + uri.getQuery();
        }
        return name;
    }
}
