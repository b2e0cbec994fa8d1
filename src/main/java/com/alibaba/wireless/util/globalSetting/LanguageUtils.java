/*
 * Applies the app language from AliGlobalSettingConfigs to a Context's resources.
 * getAttachBaseContext picks the path by API level. From Android N it builds a new configuration
 * context with a single-entry LocaleList. Below N it changes the existing Resources configuration
 * in place and returns the same context.
 */
package com.alibaba.wireless.util.globalSetting;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LanguageUtils {
    public static Context getAttachBaseContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createConfigurationResources(context);
        } else {
            return updateConfiguration(context);
        }
    }
    public static Context updateConfiguration(Context ctx) {
        Resources resources = ctx.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(getAppLocale());
        // Changes the Resources of ctx in place, which is why the same ctx can be returned.
        resources.updateConfiguration(configuration, dm);
        return ctx;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createConfigurationResources(Context context) {
        Locale locale = getAppLocale();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        // Returns a new Context, so only the result carries the locale, and a caller such as
        // attachBaseContext must use it.
        return context.createConfigurationContext(configuration);
    }

    public static Locale getAppLocale() {
        // Builds a language-only Locale, e.g. new Locale("zh") with no country part.
        return new Locale(getAppLanguageStr());
    }

    public static String getAppLanguageStr() {
        return AliGlobalSettingConfigs.getLanguageCode();
    }

}
