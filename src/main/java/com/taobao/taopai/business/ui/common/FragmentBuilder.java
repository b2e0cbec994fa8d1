/*
 * Base builder that creates a fragment and fills its arguments Bundle. Subclasses add their own
 * keys in fillArguments and supply the instance in newFragment. The two get overloads choose how
 * the fragment will later deliver its result: a request code stored in the arguments for the host
 * activity, or a target fragment with its request code.
 */
package com.taobao.taopai.business.ui.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;

public abstract class FragmentBuilder<F extends Fragment> {
    static final String KEY_REQUEST_CODE = "request-code";
    static final String KEY_EXTRAS = "extras";

    private Bundle extras;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Extras are created lazily, so if putExtra is never called no KEY_EXTRAS entry is written and
     * results carry no added extras.
     */
    private void ensureExtras() {
        if (extras == null) {
            extras = new Bundle();
        }
    }

    public FragmentBuilder<F> putExtra(String key, int value) {
        ensureExtras();
        extras.putInt(key, value);
        return this;
    }

    protected void fillArguments(Bundle args) {
        if (extras != null) {
            args.putBundle(KEY_EXTRAS, extras);
        }
    }

    public F get(OnActivityResult onActivityResult, int requestCode) {
        Bundle args = new Bundle();
        fillArguments(args);
        // Read back by the response fragments' sendResultToActivity; this overload sets no target
        // fragment.
        args.putInt(KEY_REQUEST_CODE, requestCode);
        F fragment = newFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public F get(Fragment target, int requestCode) {
        Bundle args = new Bundle();
        fillArguments(args);
        F fragment = newFragment();
        fragment.setArguments(args);
        // On this path no request code is stored in the arguments; the target request code is used
        // instead.
        fragment.setTargetFragment(target, requestCode);
        return fragment;
    }

    protected abstract F newFragment();
}
