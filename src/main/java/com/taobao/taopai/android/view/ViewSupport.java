/*
 * Writes ConstraintLayout dimension-ratio strings into layout params, built either from a single
 * float or from a width and height pair.
 */
package com.taobao.taopai.android.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.wireless.depdog.Dog;

public class ViewSupport {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * The view's current params must be ConstraintLayout.LayoutParams; any other type fails the
     * cast with a ClassCastException.
     */
    public static void setConstraintDimensionRatio(View sp,float aspectRatio){
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) sp.getLayoutParams();
        setConstraintDimensionRatio(params, aspectRatio);
    }

    public static void setConstraintDimensionRatio(ConstraintLayout.LayoutParams params, float aspectRatio) {
        // The float becomes its decimal string, e.g. 1.5f gives "1.5".
        params.dimensionRatio = aspectRatio + "";
    }

    public static void setConstraintDimensionRatio(ConstraintLayout.LayoutParams params, int aspectW, int aspectH) {
        // Joins the two sides with a colon, e.g. 16 and 9 give "16:9".
        params.dimensionRatio = aspectW + ":" + aspectH;
    }
}
