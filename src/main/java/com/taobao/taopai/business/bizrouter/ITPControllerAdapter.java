package com.taobao.taopai.business.bizrouter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The controller that leads the pages of one recording/publishing work flow. */
public interface ITPControllerAdapter {

    /** Reads the flow's start parameters from the intent of its first page. */
    void initParams(Intent intent);

    /** Makes the activity the flow's current page. */
    void update(Activity activity);

    IControllerCallback getControllerCallback();

    /** Whether the activity is the page the flow started from. */
    boolean isEntranceActivity(Activity activity);

    /** Opens the flow's page at url from the current page, with bundle as its extras, for a result under requestCode. */
    void nextTo(String url, Bundle bundle, int requestCode, String pageName);

    /** Opens the flow's page at url from the current page, with bundle as its extras. */
    void nextTo(String url, Bundle bundle);

    /** As {@link #nextTo(String, Bundle, int, String)}, the result going to the fragment. */
    void nextTo(Fragment fragment, String url, Bundle bundle, int requestCode, String pageName);

    /** As {@link #nextTo(String, Bundle, int, String)}, for no result. */
    default void nextTo(String url, Bundle bundle, String pageName) {
        nextTo(url, bundle, -1, pageName);
    }

    /** As {@link #nextTo(String, Bundle, int, String)}, with no page name. */
    default void nextTo(String url, Bundle bundle, int requestCode) {
        nextTo(url, bundle, requestCode, null);
    }

    /** Hands the current page's result on to the flow's next page. */
    void next(Bundle result);

    /** Whether the flow runs a scene work flow that leads its pages. */
    boolean hasScene();

    void destroySelf();

    boolean isDestroyed();
}
