/*
 * Builds the user agent from the core's string. The app mark is added at most once, then language
 * and region tags come from an optional static provider set through setI18InfoProvider.
 */
package com.alibaba.wireless.windvane.util;

import android.text.TextUtils;

import com.alibaba.wireless.util.AppUtil;

/**
 * The web views' user agent: the core's own, plus the app's mark (name/version) and, when a
 * provider is set, the language and region.
 */
public class WVUserAgentHelper {
    private static I18NInfoProvider sProvider;

    public interface I18NInfoProvider {
        String getLanguageCode();

        String getRegionCode();
    }

    public static void setI18InfoProvider(I18NInfoProvider provider) {
        sProvider = provider;
    }

    public static String getUserAgent(String original) {
        StringBuilder ua = new StringBuilder(original == null ? "" : original);
        // The check for " AliApp(" keeps the mark from being added again when an agent string that
        // already carries it is passed back in.
        if (ua.indexOf(" AliApp(") < 0) {
            ua.append(" AliApp(1688Seller/").append(AppUtil.getVersionName()).append(")");
        }
        // Reading the static field once into a local keeps both checks on the same provider even
        // if another thread replaces it meanwhile.
        I18NInfoProvider provider = sProvider;
        if (provider != null) {
            if (!TextUtils.isEmpty(provider.getLanguageCode())) {
                ua.append(" Language/").append(provider.getLanguageCode());
            }
            if (!TextUtils.isEmpty(provider.getRegionCode())) {
                ua.append(" Region/").append(provider.getRegionCode());
            }
        }
        return ua.toString();
    }
}
