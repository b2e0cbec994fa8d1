package com.alibaba.triver.kit.api.proxy;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.triver.kit.api.Page;

/** The host's share of a mini-app page: what to share and who hears the result. */
public interface IShareProxy {

    void share(Context container, Page page, ShareInfo shareInfo, IShareListener shareListener);

    class ShareInfo {
        public String title;
        public String desc;
        public String imageUrl;
        public String url;
        public JSONObject extraParams;
    }

    interface IShareListener {
    }
}
