/*
 * Plain Fragment with the same result delivery as ResponseDialogFragment. sendResult copies
 * builder extras into the result Intent, creating one when none is given. It then calls
 * onActivityResult on the target fragment if one is set, or otherwise on the host activity using
 * the request code from the arguments.
 */
package com.taobao.taopai.business.ui.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;

public class ResponseFragment extends Fragment {

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    protected void sendResult(int resultCode, Intent data) {
        // Assumes arguments are present, as FragmentBuilder.get always sets them.
        Bundle extras = getArguments().getBundle(FragmentBuilder.KEY_EXTRAS);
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
        // The request code is 0 if it was never stored; the activity must implement
        // OnActivityResult.
        int requestCode = getArguments().getInt(FragmentBuilder.KEY_REQUEST_CODE);
        ((OnActivityResult)getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
