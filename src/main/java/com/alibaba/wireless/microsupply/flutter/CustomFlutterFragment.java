package com.alibaba.wireless.microsupply.flutter;

import android.net.Uri;
import android.text.TextUtils;

import io.flutter.embedding.android.FlutterFragment;

/**
 * A Flutter page of the app opened by its URL: the "flutter_path" query parameter names the page
 * route, and the whole URL is kept in the arguments for the page to read (e.g. cleanSp).
 */
public class CustomFlutterFragment extends FlutterFragment {

    public static final String ARG_URL = "url";

    public CustomFlutterFragment() {
    }

    public static CustomFlutterFragment buildWithUrl(String url) {
        String route = null;
        if (!TextUtils.isEmpty(url)) {
            route = Uri.parse(url).getQueryParameter("flutter_path");
        }
        CustomFlutterFragment fragment = new NewEngineFragmentBuilder(CustomFlutterFragment.class)
                .initialRoute(TextUtils.isEmpty(route) ? "/" : route)
                .build();
        fragment.getArguments().putString(ARG_URL, url);
        return fragment;
    }
}
