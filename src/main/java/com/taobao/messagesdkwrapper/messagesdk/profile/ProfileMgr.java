/*
 * Keeps one manager per identifier and type pair, each wrapping a native object created in its
 * constructor from the identifier and the type converted by ChannelTypeConvert. Callers get a
 * manager through getInstance and attach a host with initProfileMgr. They then obtain services
 * that the native side binds or returns using the same handle. unInitProfileMgr releases the host,
 * and the native object is destroyed in finalize.
 */
package com.taobao.messagesdkwrapper.messagesdk.profile;

import com.taobao.messagesdkwrapper.messagesdk.model.ChannelTypeConvert;
import com.taobao.messagesdkwrapper.messagesdk.profile.host.IProfileHost;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileMgr {
    private long mNativeObject = 0;
    private ProfileService mProfileService = null;
    private IProfileHost mProfileHost = null;
    private RelationBiz mRelationService = null;

    private String identifier;
    private String type;

    /**
     * Keyed by identifier + "#" + type, so identifier "a" with type "b" maps to "a#b"; nothing
     * here removes entries, so each manager stays reachable through this static map.
     */
    private static Map<String,ProfileMgr> mInstanceMap = new ConcurrentHashMap<>();

    private ProfileMgr(String identifier,String type) {
        mNativeObject = createProfileMgrObject(identifier, ChannelTypeConvert.convert(type));
        this.identifier = identifier;
        this.type = type;
    }


    /**
     * Double-checked lookup: the first get avoids locking on a hit, and the second get inside the
     * class lock stops two threads from each constructing a manager and native object for the same
     * key.
     */
    public static ProfileMgr getInstance(final String identifier, final String type) {
        String key = identifier+"#"+type;
        ProfileMgr profileMgr = mInstanceMap.get(key);
        if (profileMgr == null) {
            synchronized (ProfileMgr.class) {
                profileMgr = mInstanceMap.get(key);
                if (profileMgr == null) {
                    profileMgr = new ProfileMgr(identifier, type);
                    mInstanceMap.put(key, profileMgr);
                }
            }
        }
        return profileMgr;
    }


    public void initProfileMgr(IProfileHost profileHost) {
        mProfileHost = profileHost;
        initProfileMgr(mNativeObject, profileHost);
    }

    public void unInitProfileMgr() {
        mProfileHost = null;
        unInitProfileMgr(mNativeObject);
    }

    /**
     * Creates and binds a ProfileService once under the instance lock; if bindProfileBiz returns
     * false nothing is cached, so this call returns null and the next call tries again.
     */
    public ProfileService getProfileService(){
        if(mProfileService == null) {
            synchronized (this) {
                if(mProfileService == null) {
                    ProfileService profileService = new ProfileService(identifier,type);
                    if(bindProfileBiz(mNativeObject,profileService)) {
                        mProfileService = profileService;
                    }
                }
            }
        }
        return mProfileService;
    }
    public RelationBiz getRelationService (){
        return getRelationBiz(mNativeObject,identifier,ChannelTypeConvert.convert(type));
    }
    public RelationGroupBiz getRelationGroupService() {
        return getRelationGroupBiz(mNativeObject,identifier,ChannelTypeConvert.convert(type));
    }

    private native long createProfileMgrObject(String identifier,int type);
    private native void initProfileMgr(long nativeObject, IProfileHost host);
    private native void unInitProfileMgr(long nativeObject);
    private native boolean bindProfileBiz(long nativeObject,ProfileService profileService);
    private native RelationBiz getRelationBiz(long nativeObject,String identifier,int type);
    private native RelationGroupBiz getRelationGroupBiz(long nativeObject,String identifier, int type);
    private native void destroy(long nativeObject);

    /**
     * Clearing the cached service under the same lock makes the next getProfileService create and
     * bind a fresh ProfileService.
     */
    void resetService() {
        synchronized (this) {
            mProfileService = null;
            mRelationService = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (0 != this.mNativeObject) {
            destroy(mNativeObject);
            this.mNativeObject = 0;
        }
    }
}
