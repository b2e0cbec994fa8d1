/*
 * Adapts a result callback for a list of profile update data to a native callback object held by a
 * raw pointer, forwarding run calls while a pointer is set and destroying the native object when
 * it is replaced or finalized.
 */
package com.taobao.messagesdkwrapper.messagesdk.profile.internal;

import com.taobao.messagesdkwrapper.messagesdk.model.ICallbackResultCode;
import com.taobao.messagesdkwrapper.messagesdk.model.ResultCode;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.ProfileUpdateData;

import java.util.List;

public class CallbackResultCodeProfileUpdateDataList implements ICallbackResultCode<List<ProfileUpdateData>>
{

    /**
     * Set native object
     */
    private void setNativeObject(long ptr)
    {
        // A previously held native object is destroyed first, so swapping pointers does not leave
        // the old one allocated.
        if (0 != mNativeObject)
        {
            destroy(mNativeObject);
            mNativeObject = 0;
        }

        mNativeObject = ptr;
    }

    @Override
    public void run(ResultCode code, List<ProfileUpdateData> profileUpdateDataList)
    {
        // Forwards only when a native object is attached; with a pointer of 0 the code and list
        // are dropped.
        if (0 != mNativeObject) run(mNativeObject, code, profileUpdateDataList);
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        // The check on 0 skips instances that never got a pointer, and clearing the field
        // afterwards keeps destroy from running twice.
        if (0 != mNativeObject)
        {
            destroy(mNativeObject);
            mNativeObject = 0;
        }
    }


    private native void run(long ptr, ResultCode code, List<ProfileUpdateData> profileUpdateDataList);
    // Destroys the native object
    private native void destroy(long ptr);

    /**
     * 0 means no native object is attached; only setNativeObject changes it to a real pointer.
     */
    private long mNativeObject = 0;
}
