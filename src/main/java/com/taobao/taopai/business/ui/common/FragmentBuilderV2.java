/*
 * Variant of FragmentBuilder that obtains the fragment from a Supplier instead of an abstract
 * factory method. It uses the same argument key strings. Because its extras Bundle always exists,
 * every fragment it builds gets a KEY_EXTRAS entry, even an empty one. As in FragmentBuilder, get
 * either stores a request code for the activity or sets a target fragment.
 */
package com.taobao.taopai.business.ui.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.tixel.api.function.Supplier;

abstract class FragmentBuilderV2<F extends Fragment> {
    static final String KEY_REQUEST_CODE = "request-code";
    static final String KEY_EXTRAS = "extras";

    private final Supplier<F> supplier;
    protected final Bundle extras = new Bundle();

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    FragmentBuilderV2(Supplier<F> supplier) {
        this.supplier = supplier;
    }

    public FragmentBuilderV2<F> putExtra(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    protected void fillArguments(Bundle args) {
        // Written unconditionally, so the receiving fragment always finds an extras Bundle,
        // possibly empty.
        args.putBundle(KEY_EXTRAS, extras);
    }

    public F get(OnActivityResult onActivityResult, int requestCode) {
        Bundle args = new Bundle();
        fillArguments(args);
        args.putInt(KEY_REQUEST_CODE, requestCode);
        // The supplier is called once per get, and arguments are set on whatever it returns.
        F fragment = supplier.get();
        fragment.setArguments(args);
        return fragment;
    }

    public F get(Fragment target, int requestCode) {
        Bundle args = new Bundle();
        fillArguments(args);
        F fragment = supplier.get();
        fragment.setArguments(args);
        fragment.setTargetFragment(target, requestCode);
        return fragment;
    }
}
