/*
 * Rescales an activity or application so that a fixed design width in dp fills the screen. It does
 * this by rewriting densityDpi and screenWidthDp on the context's resources, the application's
 * resources and the system resources. autoSize derives the density from the screen width, while
 * reset restores a given density and width. Both go through updateConfiguration, then tell the two
 * Dinamic engines that the window changed and notify every registered AutoSizeCallback. The
 * callback list is shared static state, read and changed only under its own lock.
 */
package com.alibaba.wireless.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.taobao.android.dinamic.Dinamic;
import com.taobao.android.dinamicx.DinamicXEngine;

import java.util.ArrayList;

public class AliAutoSize {
    public static final String TAG = "AliAutoSize";
    /**
     * Listeners notified after each autoSize that passes its skip check and after each reset.
     * Access is guarded by synchronizing on the list itself, and a callback added twice is called
     * twice.
     */
    private static ArrayList<AutoSizeCallback> sAutoSizeCallbacks = new ArrayList<>();

    /**
     * Auto adapt specific context (activity)
     *
     * @param designWidthInDP the design width for ui design
     */
    public static boolean autoSize(final Context context, final int designWidthInDP, boolean force) {
        // Unless forced, the work is skipped when the current configuration already reports the
        // design width, and false tells the caller that nothing changed; every other path returns
        // true.
        if (context.getResources().getConfiguration().screenWidthDp == designWidthInDP && !force) {
            return false;
        }
        // Screen width per design dp, times 160, gives the dpi. For example, a width of 1080 and a
        // design width of 375 give 1080 / 375 = 2.88, × 160 = 460.8, truncated to 460. A design
        // width of zero makes the float division infinite, and the int cast clamps that to
        // Integer.MAX_VALUE.
        final int targetDensityDpi = (int) ((AliAutoSizeConfig.getInstance().getScreenWidth(context) * 1.0f / designWidthInDP) * DisplayMetrics.DENSITY_DEFAULT);
        updateConfiguration(context, targetDensityDpi, designWidthInDP);
        // Order matters: the engines and the callbacks are told only after updateConfiguration has
        // returned, so anything they read from the resources already carries the new values.
        DinamicXEngine.processWindowChanged(true);
        Dinamic.processWindowChanged(true);
        synchronized (sAutoSizeCallbacks){
            for (AutoSizeCallback callback : sAutoSizeCallbacks) {
                // Each callback gets the context's configuration as it stands after the update.
                callback.onAutoSized(context, context.getResources().getConfiguration());
            }
        }
		Log.e(TAG,"autoSize for " + context.getClass().getName() + " and targetDensityDpi is " + targetDensityDpi);
        return true;
    }

    /**
     * Restores an explicit state instead of deriving one: the dpi is 160 × density, truncated, so
     * a density of 2.75 gives 440, and screenWidthDP is written as given. Unlike autoSize, it has
     * no skip check and always returns true.
     */
    public static boolean reset(Context context, float density, int screenWidthDP) {
        updateConfiguration(context,  (int)(160 * density),screenWidthDP);
        DinamicXEngine.processWindowChanged(true);
        Dinamic.processWindowChanged(true);
        synchronized (sAutoSizeCallbacks){
            for (AutoSizeCallback callback : sAutoSizeCallbacks) {
                callback.onAutoSized(context, context.getResources().getConfiguration());
            }
        }
        return true;
    }


    /**
     * Writes both values into the Configuration objects held by the resources and pushes them back
     * with updateConfiguration and the current display metrics. For an Activity it updates the
     * activity's resources, then the application's; for an Application, only its own; then
     * Resources.getSystem() in both cases. Any exception is caught and logged, so callers cannot
     * tell a failed update from a successful one.
     */
    private static void updateConfiguration(Context context, int targetDensityDpi, int targetWidthInDP) {
        try {
            if (context instanceof Activity) {
                Configuration configuration = context
                        .getResources()
                        .getConfiguration();
                configuration.densityDpi = targetDensityDpi;
                configuration.screenWidthDp = targetWidthInDP;
                ((Activity) context)
                        .getResources()
                        .updateConfiguration(configuration,
                                ((Activity) context).getResources().getDisplayMetrics()
                        );

                // The application's resources are separate from the activity's, so they are
                // rewritten too; otherwise sizes read through the application context would keep
                // the old density.
                Configuration configuration1 = ((Activity) context)
                        .getApplication()
                        .getResources()
                        .getConfiguration();
                configuration1.densityDpi = targetDensityDpi;
                configuration1.screenWidthDp = targetWidthInDP;

                Log.d(TAG, " Activity" + context + " 更新前 activity width :  " + ((Activity) context).getResources().getDisplayMetrics().widthPixels + "targetDensityDpi ： " + targetDensityDpi + "   targetScreenWidthDp : " + targetWidthInDP);
                Log.d(TAG, " Activity" + context + " 更新前 application width :  " + ((Activity) context).getApplication().getResources().getDisplayMetrics().widthPixels + "targetDensityDpi ： " + targetDensityDpi + "   targetScreenWidthDp : " + targetWidthInDP);

                ((Activity) context)
                        .getApplication()
                        .getResources()
                        .updateConfiguration(configuration1,
                                ((Activity) context).getApplication().getResources().getDisplayMetrics()
                        );


                Log.d(TAG, " Activity" + context + " 更新后 activity width :  " + ((Activity) context).getResources().getDisplayMetrics().widthPixels + "targetDensityDpi ： " + targetDensityDpi + "   targetScreenWidthDp : " + targetWidthInDP);
                Log.d(TAG, " Activity" + context + " 更新后 application width :  " + ((Activity) context).getApplication().getResources().getDisplayMetrics().widthPixels + "targetDensityDpi ： " + targetDensityDpi + "   targetScreenWidthDp : " + targetWidthInDP);
            } else if (context instanceof Application) {
                Configuration configuration = context
                        .getResources()
                        .getConfiguration();
                configuration.densityDpi = targetDensityDpi;
                configuration.screenWidthDp = targetWidthInDP;

                Log.d(TAG, " Application " + context + " 更新前 application width :  " + ((Application) context).getResources().getDisplayMetrics().widthPixels + "targetDensityDpi ： " + targetDensityDpi + "   targetScreenWidthDp : " + targetWidthInDP);
                context
                        .getResources()
                        .updateConfiguration(configuration,
                        ((Application) context).getResources().getDisplayMetrics()
                        );

                Log.d(TAG, " Application " + context + " 更新后 application width :  " + ((Application) context).getResources().getDisplayMetrics().widthPixels + "targetDensityDpi ： " + targetDensityDpi + "   targetScreenWidthDp : " + targetWidthInDP);
            }


            // The system resources are updated last in every case, so code that reads them instead
            // of a context's resources sees the same density and width.
            Resources originAppResources = Resources.getSystem();

            Configuration appResourcesConfiguration = originAppResources.getConfiguration();
            appResourcesConfiguration.densityDpi = targetDensityDpi;
            appResourcesConfiguration.screenWidthDp = targetWidthInDP;
            if (context instanceof Activity) {
                Log.d(TAG, "更新前 width :  " + ((Activity) context).getApplication().getResources().getDisplayMetrics().widthPixels + "  targetDensityDpi ： " + targetDensityDpi + "   targetScreenWidthDp : " + targetWidthInDP);
            } else {
                Log.d(TAG, "更新前 width :  " + ((Application) context).getResources().getDisplayMetrics().widthPixels + "targetDensityDpi ： " + targetDensityDpi + "   targetScreenWidthDp : " + targetWidthInDP);
            }
            originAppResources
                    .updateConfiguration(appResourcesConfiguration,
                            originAppResources.getDisplayMetrics());
            if (context instanceof Activity) {
                Log.d(TAG, "更新后 width :  " + ((Activity) context).getApplication().getResources().getDisplayMetrics().widthPixels + "  targetDensityDpi ： " + targetDensityDpi + "   targetScreenWidthDp : " + targetWidthInDP);
            } else {
                Log.d(TAG, "更新后 width :  " + ((Application) context).getResources().getDisplayMetrics().widthPixels + "targetDensityDpi ： " + targetDensityDpi + "   targetScreenWidthDp : " + targetWidthInDP);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }


    }


    /**
     * Register to listener activity auto size events
     */
    public static void registerAutoSizeCallback(AutoSizeCallback callback){
        synchronized (sAutoSizeCallbacks){
            sAutoSizeCallbacks.add(callback);
        }
    }


    /**
     * Unregister auto size callback
     */
    public static void unRegisterAutoSizeCallback(AutoSizeCallback callback){
        synchronized (sAutoSizeCallbacks){
            sAutoSizeCallbacks.remove(callback);
        }
    }

    /**
     * Implemented by code that must react after a rescale. It is called on the thread that ran
     * autoSize or reset, while the callback list is locked.
     */
    public interface AutoSizeCallback{
        void onAutoSized(Context context, Configuration configuration);
    }
}
