/*
 * Result-delivering Fragment paired with FragmentBuilderV2, reading that builder's key constants.
 * Since FragmentBuilderV2 always stores an extras Bundle, a fragment built through it always
 * passes a non-null Intent, even when sendResult is given null. Delivery goes to the target
 * fragment when set, and otherwise to the host activity using the request code from the arguments.
 * The nested Builder only passes a Supplier through to FragmentBuilderV2.
 */
package com.taobao.taopai.business.ui.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.tixel.api.function.Supplier;

public class ResponseFragmentV2 extends Fragment {

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    protected void sendResult(int resultCode, Intent data) {
        // Even an empty extras Bundle is non-null here, so data becomes a fresh Intent whenever it
        // was null.
        Bundle extras = getArguments().getBundle(FragmentBuilderV2.KEY_EXTRAS);
        if (extras != null) {
            if (data == null) {
                data = new Intent();
            }
            data.putExtras(extras);
        }

        if (!sendResultToFragment(resultCode, data)) {
            sendResultToActivity(resultCode, data);
        }
    }

    private boolean sendResultToFragment(int resultCode, Intent data) {
        Fragment target = getTargetFragment();
        if (target == null) {
            return false;
        }

        target.onActivityResult(getTargetRequestCode(), resultCode, data);

        return true;
    }

    private void sendResultToActivity(int resultCode, Intent data) {
        // The host activity must implement OnActivityResult, and the request code is 0 when the
        // fragment was built with a target instead.
        int requestCode = getArguments().getInt(FragmentBuilderV2.KEY_REQUEST_CODE);
        ((OnActivityResult)getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    public static class Builder<T extends ResponseFragmentV2> extends FragmentBuilderV2<T> {
        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }

        /**
         * Subclasses pass a Supplier that creates their concrete fragment type.
         */
        protected Builder(Supplier<T> supplier) {
            super(supplier);
        }
    }
}
