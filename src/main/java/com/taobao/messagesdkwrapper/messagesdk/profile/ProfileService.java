/*
 * Java side of a profile service bound to a native object: the query and update methods pass their
 * arguments and callback, together with the held native handle, to native methods. Profile-change
 * notifications arrive through onProfileUpdate and fan out to registered listeners. The service
 * reports its identifier and type through IdentifierSupport. The handle starts at 0 and is set
 * through setNativeObject, and finalize destroys whatever non-zero handle is still held.
 */
package com.taobao.messagesdkwrapper.messagesdk.profile;

import com.taobao.messagesdkwrapper.internal.tool.callback.DataCallback;
import com.taobao.messagesdkwrapper.internal.tool.support.IdentifierSupport;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategy;
import com.taobao.messagesdkwrapper.messagesdk.model.FetchStrategyConvert;
import com.taobao.messagesdkwrapper.messagesdk.model.ProfileTarget;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.NtfProfileUpdateData;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.Profile;
import com.taobao.messagesdkwrapper.messagesdk.profile.model.ProfileUpdateData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProfileService implements IdentifierSupport {

    /**
     * CopyOnWriteArrayList lets listeners be added or removed while onProfileUpdate is iterating,
     * since each loop walks a snapshot of the list.
     */
    private List<EventListener> eventListeners = new CopyOnWriteArrayList<>();

    private String identifier;
    private String type;

    private long mNativeObject = 0;

    public interface EventListener {

        public void onProfileUpdate(List<NtfProfileUpdateData> list) ;

    }


    public ProfileService(String identifier, String type) {
        this.identifier = identifier;
        this.type = type;
    }

    /**
     * Destroys a previously held non-zero handle before storing the new one, so replacing the
     * handle does not leave the old native object alive.
     */
    private void setNativeObject(long nativeObject) {
        if(0 != mNativeObject) {
            destroy(mNativeObject);
        }
        mNativeObject = nativeObject;
    }

    /**
     * Converts the FetchStrategy to its int form with FetchStrategyConvert; results come back
     * through dataCallback rather than a return value.
     */
    public void listProfile(List<ProfileTarget> profileTargetList, FetchStrategy fetchStrategy, DataCallback<List<Profile>> dataCallback){
        listProfile(mNativeObject,profileTargetList, FetchStrategyConvert.convert(fetchStrategy),dataCallback);
    }
    public void updateProfile(List<ProfileUpdateData> list, DataCallback<List<ProfileUpdateData>> resultCallback){
        updateProfile(mNativeObject,list,resultCallback);
    }
    public void searchProfileByDisplayName(String displayName, boolean includeNick, DataCallback<List<Profile>> resultCallback){
        searchProfileByDisplayName(mNativeObject,displayName,includeNick,resultCallback);
    }

    /**
     * Listeners are called one after another in registration order on the calling thread; a
     * listener added during the loop is not called for this notification.
     */
    private void onProfileUpdate(List<NtfProfileUpdateData> list) {
        for (EventListener listener: eventListeners) {
            listener.onProfileUpdate(list);
        }
    }

    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    public void removeEventListener(EventListener listener) {
        eventListeners.remove(listener);
    }


    private native void destroy(long nativeObject);
    private native void listProfile(long nativeObject, List<ProfileTarget> profileTargetList, int fetchStrategy, DataCallback<List<Profile>> dataCallback);
    private native void updateProfile(long nativeObject,List<ProfileUpdateData> list, DataCallback<List<ProfileUpdateData>> resultCallback);
    private native void searchProfileByDisplayName(long nativeObject, String displayName, boolean includeNick, DataCallback<List<Profile>> resultCallback);

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if(0 != mNativeObject) {
            destroy(mNativeObject);
            mNativeObject = 0;
        }
    }
}
