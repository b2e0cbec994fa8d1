/*
 * User identity helpers that read from whatever login adapter is stored in
 * TPAdapterInstance.mLoginAdapter. setUser replaces that adapter with one holding a fixed id, so
 * later getUserId calls return that id. getInstance prefers TBLoginAdapter and falls back to a
 * SimpleLoginAdapter with an empty id if construction throws.
 */
package com.taobao.taopai.embed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.common.ITPLoginAdapter;
import com.taobao.taopai.common.TPAdapterInstance;

/**
 * 用户资料的工具类，提供用户相关的方法
 *
 */
public class UserSessionSupport {
    private static final String taobaocdn = "http://avatar.example/avatar/getAvatar.do?";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * 构建用户头像的地址
     *
     * @return 用户头像
     * @param tpConfig 拍摄参数
     */
    public static String getUserProfilePhoto(@NonNull Context context, @NonNull TaopaiParams tpConfig) {
        // For example, id 42 gives the base address followed by userId=42&width=160&height=160,
        // with the id inserted unencoded.
        String userPic = taobaocdn + "userId=" + getUserId(context, tpConfig) + "&width=160" + "&height=160";
        return userPic;
    }

    /**
     * 获取用户id，来自当前的登录适配器
     *
     * @return 用户id
     * @param tpConfig 拍摄参数
     */
    @NonNull
    public static String getUserId(@NonNull Context context, @NonNull TaopaiParams tpConfig) {
        // Both parameters are ignored; the id comes only from the current login adapter.
        return getUserId();
    }

    @Deprecated
    @NonNull
    public static String getUserId() {
        // Gives an empty string only when no adapter is installed; otherwise whatever the adapter
        // returns is passed through.
        return TPAdapterInstance.mLoginAdapter != null ? TPAdapterInstance.mLoginAdapter.getUserId() : "";
    }

    /**
     * 设置用户的id
     *
     * @param userId taopai的用户的id
     */
    public static void setUser(@Nullable String userId) {
        // A null id is stored as is and is later returned unchanged by getUserId.
        TPAdapterInstance.mLoginAdapter = new SimpleLoginAdapter(userId);
    }

    @NonNull
    public static ITPLoginAdapter getInstance() {
        try {
            return new TBLoginAdapter();
        } catch (Throwable ignore) {
        }
        return new SimpleLoginAdapter("");
    }

}
