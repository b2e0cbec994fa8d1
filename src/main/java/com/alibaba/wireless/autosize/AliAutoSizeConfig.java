/*
 * Holds the process-wide settings for auto-sizing: the design width, the display values recorded
 * at start, and the list of activity class names to rescale. A single lazily created instance is
 * shared. init must run before the lifecycle callbacks read the recorded values, and init is the
 * step that registers those callbacks. reset replaces the recorded values when the application's
 * configuration changes.
 */
package com.alibaba.wireless.autosize;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;

import com.alibaba.wireless.seller.R;

import java.util.ArrayList;

public class AliAutoSizeConfig {
    public static final int DEFAULTWIDTH = 1148;

    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    private static volatile AliAutoSizeConfig sInstance ;

    /**
     * The design width
     */
    private int mDesignWidthInDp = 375;
    /**
     * Baseline values read from the application in init and replaced by reset. They stay zero
     * until init runs, and AliAutoSize.reset would then apply a dpi of 0.
     */
    private int mInitDensityDpi;
    private float mInitDensity;
    private int mInitScreenWidthDP;

    private Application mApplication;
    private AliAutoSizeActivityLifecycleCallback mAutoSizeActivityLifecycleCallback;
    /**
     * Static and filled by the constructor, which getInstance runs once. The getter hands out this
     * same list, so callers can change it.
     */
    private static ArrayList<String> sAutoSizeActivities;


    /**
     * Fills the list with the nine activity class names that the lifecycle callback rescales.
     */
    private AliAutoSizeConfig() {
        if (sAutoSizeActivities == null) {
            sAutoSizeActivities = new ArrayList<>();
        }
        if (sAutoSizeActivities != null) {
            sAutoSizeActivities.add("com.taobao.tao.TBMainActivity");
            sAutoSizeActivities.add("com.taobao.android.trade.cart.CartActivity");
            sAutoSizeActivities.add("com.taobao.order.detail.ui.OrderDetailActivity");
            sAutoSizeActivities.add("com.taobao.message.category.MsgCenterCategoryTabActivity");
            sAutoSizeActivities.add("com.taobao.message.category.MsgCenterCategoryListActivity");
            sAutoSizeActivities.add("com.taobao.message.category.MsgCenterCategoryActivity");
            sAutoSizeActivities.add("com.taobao.order.list.OrderListActivity");
            sAutoSizeActivities.add("com.taobao.android.purchase.TBPurchaseActivity");
            sAutoSizeActivities.add("com.taobao.android.detail.wrapper.activity.DetailActivity");
        }
    }

    public static AliAutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AliAutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AliAutoSizeConfig();
                }
            }
        }
        return sInstance;
    }


    /**
     * Package-private entry point. It records the application's current dpi, density and screen
     * width in dp as the baseline. It also replaces the default design width of 375 with the
     * designWidth integer resource and registers the activity lifecycle callback. Calling it twice
     * registers a second callback.
     */
    AliAutoSizeConfig init(Application application) {
        mApplication = application;
        mInitDensityDpi = application.getResources().getConfiguration().densityDpi;
        mInitDensity = application.getResources().getDisplayMetrics().density;
        mInitScreenWidthDP = application.getResources().getConfiguration().screenWidthDp;
        mDesignWidthInDp = application.getResources().getInteger(R.integer.designWidth);
        application.registerActivityLifecycleCallbacks(mAutoSizeActivityLifecycleCallback = new AliAutoSizeActivityLifecycleCallback());
        return this;
    }

    /**
     * The first element of the array from AliScreenUtils.getScreenSize is the width that
     * AliAutoSize divides by the design width.
     */
    public int getScreenWidth(Context context){
        return AliScreenUtils.getScreenSize(context)[0];
    }

    public int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    public int getInitDensityDpi() {
        return mInitDensityDpi;
    }

    public float getInitDensity() {
        return mInitDensity;
    }

    public int getInitScreenWidthDP() {
        return mInitScreenWidthDP;
    }

    public ArrayList<String> getAutoSizeActivities() {
        return sAutoSizeActivities;
    }

    /**
     * Called with the new configuration when the system reports a change. It writes densityDpi and
     * screenWidthDp straight into the application's configuration object and records them as the
     * new baseline, without calling updateConfiguration. The screen-size check only chooses the
     * log line.
     */
    public void reset(Application application, Configuration configuration){
        if ((application.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE){
            Log.d(AliAutoSize.TAG,"screen type :  large");
        }else{
            Log.d(AliAutoSize.TAG,"screen type :  small");
        }
        Log.d(AliAutoSize.TAG,"reset前：  configuration： mInitDensityDpi："+ mInitDensityDpi + "   mInitDensity :  "+ mInitDensity + "      mInitScreenWidthDP  : "+ mInitScreenWidthDP);
        // The density stored next line is dpi / 160, so it yields this same dpi again when
        // AliAutoSize.reset computes 160 × density.
        mInitDensityDpi = application.getResources().getConfiguration().densityDpi = configuration.densityDpi;
        mInitDensity = mInitDensityDpi / (float) DisplayMetrics.DENSITY_DEFAULT ;
        // As with the dpi, the chained assignment puts one value into both the live configuration
        // and the baseline field.
        mInitScreenWidthDP = application.getResources().getConfiguration().screenWidthDp = configuration.screenWidthDp;
        Log.d(AliAutoSize.TAG,"reset后：  configuration： mInitDensityDpi："+ mInitDensityDpi + "   mInitDensity :  "+ mInitDensity + "      mInitScreenWidthDP  : "+ mInitScreenWidthDP);
    }

}
