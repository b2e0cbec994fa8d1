/*
 * A Flutter fragment that notifies an optional IAttachCallback once its own attach work is done;
 * Builder makes the new-engine builder produce this class.
 */
package com.alibaba.wireless.anchor.createlive.support.wrapper;

import android.content.Context;
import android.net.Uri;

import com.alibaba.wireless.microsupply.flutter.CustomFlutterFragment;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngine;

public class StatusFlutterFragment extends CustomFlutterFragment {

    private IAttachCallback mAttackCallback;

    public static class Builder extends FlutterFragment.NewEngineFragmentBuilder {
        public Builder() {
            super(StatusFlutterFragment.class);
        }
    }

    public void setAttachCallback(IAttachCallback callback) {
        mAttackCallback = callback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is read at attach time, so it must be set before the fragment attaches or
        // it is never called.
        if (mAttackCallback != null) {
            mAttackCallback.onAttachEngine();
        }
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
    }

    public interface IAttachCallback {
        void onAttachEngine();
    }

    /**
     * Returns the flutter_path query value, or null if the URI lacks it.
     */
    private static String getFlutterPageRoute(Uri uri) {
        return uri.getQueryParameter("flutter_path");
    }
}
