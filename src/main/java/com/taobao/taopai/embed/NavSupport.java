/*
 * Static helpers that forward navigation requests to the shared navigation adapter held in
 * TPAdapterInstance.mNavAdapter. openPage, openPageForResult and openH5Page do nothing when no
 * adapter is set. getInstance supplies a TPNavAdapter, or null if its construction throws
 * anything.
 */
package com.taobao.taopai.embed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.adapter.TPNavAdapter;
import com.taobao.taopai.common.ITPNavAdapter;
import com.taobao.taopai.common.TPAdapterInstance;

public class NavSupport {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * 跳转页面
     *
     * @param context 上下文
     * @param url 地址
     */
    public static void openPage(Context context, String url) {
        // With no adapter installed the request is silently dropped; the caller gets no error.
        if (null != TPAdapterInstance.mNavAdapter) {
            TPAdapterInstance.mNavAdapter.openPage(context, url);
        }
    }

    /**
     * 获取基于指定上下文的导航适配器
     */
    public static ITPNavAdapter navigation(Context context) {
        // Unlike the other helpers, this one has no null check, so mNavAdapter must already be set
        // before it is called.
        return TPAdapterInstance.mNavAdapter.navigation(context);
    }

    /**
     * 跳转页面并等待结果
     *
     * @param activity    上下文
     * @param url         地址
     * @param requestCode 请求结果的标识
     */
    public static void openPageForResult(Activity activity, String url, int requestCode) {
        if (null != TPAdapterInstance.mNavAdapter) {
            TPAdapterInstance.mNavAdapter.openPageForResult(activity, url, requestCode);
        }
    }

    /**
     * @param context 上下文
     * @param url 地址
     */
    public static void openH5Page(Context context, String url) {
        if (null != TPAdapterInstance.mNavAdapter) {
            TPAdapterInstance.mNavAdapter.openH5Page(context, url);
        }
    }


    @Nullable
    public static ITPNavAdapter getInstance() {
        // Catching Throwable also covers errors raised while loading TPNavAdapter, which turns
        // them into a null result.
        try {
            return new TPNavAdapter();
        } catch (Throwable ignore) {
        }
        return null;
    }

}
