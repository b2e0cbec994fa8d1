/*
 * Collects JavaScript snippets from registered providers so they can be injected into a WebView at
 * two moments, DOM start and DOM end. Providers live in two static concurrent maps keyed by
 * provider key. The static block registers the defaults when the class loads, and later add calls
 * can overwrite them. Each getScriptsOn call asks every provider of that phase for its script and
 * joins the results into one string.
 */
package com.alibaba.wireless.windvane.script;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * WindVane 全局预埋脚本管理者
 * 采用注册制(IScriptProvider)，按 key 注册脚本提供者
 */
public class AliWVGlobalScriptsManager {

    /**
     * Keyed by getKey(). A ConcurrentHashMap keeps no insertion order, so the joined script order
     * does not follow registration order.
     */
    private static final Map<String, IScriptProvider> sDomStartScriptProviders = new ConcurrentHashMap<>();
    private static final Map<String, IScriptProvider> sDomEndScriptProviders = new ConcurrentHashMap<>();
    /**
     * static block 注册默认ScriptProvider
     */
    static {
        addDomStartScriptProvider(new FSPAlgorithmScriptProvider());//fsp算法
        addDomEndScriptProvider(new JSTWhiteScreenScriptProvider());//jst白屏算法
        addDomEndScriptProvider(new WVH5PPInfoExtraProvider());
    }

    /**
     * 添加DomStart回调的ScriptProvider，相同key会覆盖已有的Provider
     */
    public static void addDomStartScriptProvider(IScriptProvider provider) {
        // A null key throws here, because ConcurrentHashMap rejects null keys.
        sDomStartScriptProviders.put(provider.getKey(), provider);
    }

    /**
     * 添加DomEnd回调的ScriptProvider，相同key会覆盖已有的Provider
     */
    public static void addDomEndScriptProvider(IScriptProvider provider) {
        sDomEndScriptProviders.put(provider.getKey(), provider);
    }

    public static String getScriptsOnDomStart(Context context, String schemeUrl) {
        return getScripsFromProviders(sDomStartScriptProviders, context, schemeUrl);
    }

    public static String getScriptsOnDomEnd(Context context, String schemeUrl) {
        return getScripsFromProviders(sDomEndScriptProviders, context, schemeUrl);
    }

    /**
     * Null or empty provider output is skipped. For example, "javascript:a()" becomes "a();\n",
     * and an empty map yields an empty string.
     */
    private static String getScripsFromProviders(Map<String, IScriptProvider> providerMap, Context context,
                                             String schemeUrl) {
        StringBuilder builder = new StringBuilder();
        // 拼接所有Provider的脚本，去掉"javascript:"前缀，以";\n"分隔
        for (IScriptProvider provider : providerMap.values()) {
            String dataJs = provider.getScripts(context, schemeUrl);
            if (TextUtils.isEmpty(dataJs)) {
                continue;
            }
            if (dataJs.startsWith("javascript:")) {
                dataJs = dataJs.substring("javascript:".length());
            }
            builder.append(dataJs);
            builder.append(";\n");
        }
        return builder.toString();
    }

    /**
     * WebView 注入脚本的Provider
     */
    public interface IScriptProvider {
        /**
         * Provider 的key，期望唯一
         */
        String getKey();

        /**
         * 获取webview待注入的脚本
         */
        String getScripts(Context context, String schemeUrl);
    }
}
