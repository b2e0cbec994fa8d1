/*
 * Adapts a profile-list result callback to a native callback object held by a raw pointer,
 * forwarding run calls to it while a pointer is set and destroying it when it is replaced or
 * finalized.
 */
package com.taobao.messagesdkwrapper.messagesdk.profile.internal;

import com.taobao.messagesdkwrapper.messagesdk.model.ICallbackResultCode;
import com.taobao.messagesdkwrapper.messagesdk.model.ResultCode;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.Profile;

import java.util.List;

public class CallbackResultCodeProfileList implements ICallbackResultCode<List<Profile>>
{

    /**
     * Set native object
     */
    private void setNativeObject(long ptr)
    {
        // An older native object is destroyed before the new pointer is adopted, so a replaced
        // pointer is not leaked.
        if (0 != mNativeObject)
        {
            destroy(mNativeObject);
            mNativeObject = 0;
        }

        mNativeObject = ptr;
    }

    @Override
    public void run(ResultCode code, List<Profile> profileList)
    {
        // If no native object is attached (pointer 0), the result is silently dropped.
        if (0 != mNativeObject) run(mNativeObject, code, profileList);
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        // The check on 0 skips objects whose pointer was never set, and the reset keeps destroy
        // from running twice.
        if (0 != mNativeObject)
        {
            destroy(mNativeObject);
            mNativeObject = 0;
        }
    }


    private native void run(long ptr, ResultCode code, List<Profile> profileList);
    // Destroys the native object
    private native void destroy(long ptr);

    /**
     * Stays 0 until setNativeObject stores a pointer.
     */
    private long mNativeObject = 0;
}
