package com.taobao.taopai.business.bizrouter.grap;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taobao.taopai.business.bizrouter.IControllerCallback;
import com.taobao.taopai.business.bizrouter.ITPControllerAdapter;

import java.lang.ref.WeakReference;

/**
 * Controller of one work flow: remembers the page the flow started from, the current page and
 * the start parameters, until the entrance page ends the flow.
 */
public class TPControllerGraph implements ITPControllerAdapter {

    private final Class<? extends Activity> mEntranceClass;
    private WeakReference<Activity> mCurrent;
    private Bundle mParams;
    private IControllerCallback mControllerCallback;
    private boolean mDestroyed;

    public TPControllerGraph(Activity entrance) {
        mEntranceClass = entrance.getClass();
        mCurrent = new WeakReference<>(entrance);
    }

    @Override
    public void initParams(Intent intent) {
        mParams = intent != null && intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
    }

    @Override
    public void update(Activity activity) {
        mCurrent = new WeakReference<>(activity);
    }

    @Override
    public IControllerCallback getControllerCallback() {
        return mControllerCallback;
    }

    @Override
    public boolean isEntranceActivity(Activity activity) {
        return activity != null && activity.getClass() == mEntranceClass;
    }

    @Override
    public void nextTo(String url, Bundle bundle, int requestCode, String pageName) {
        Activity current = mCurrent.get();
        if (current == null) {
            return;
        }
        // Pages of the flow are this app's own screens, found by their URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(current.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        current.startActivityForResult(intent, requestCode);
    }

    @Override
    public void nextTo(Fragment fragment, String url, Bundle bundle, int requestCode, String pageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(fragment.requireContext().getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void nextTo(String url, Bundle bundle) {
        nextTo(url, bundle, -1, null);
    }

    /** Without a scene there is no next page: the current page ends with the result. */
    @Override
    public void next(Bundle result) {
        Activity current = mCurrent.get();
        if (current == null) {
            return;
        }
        current.setResult(Activity.RESULT_OK, new Intent().putExtras(result));
        current.finish();
    }

    /** This controller keeps no scene work flow (nothing in the app loads one). */
    @Override
    public boolean hasScene() {
        return false;
    }

    @Override
    public void destroySelf() {
        mDestroyed = true;
        mControllerCallback = null;
        mCurrent.clear();
    }

    @Override
    public boolean isDestroyed() {
        return mDestroyed;
    }
}
