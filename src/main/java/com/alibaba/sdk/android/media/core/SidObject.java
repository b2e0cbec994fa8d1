/*
 * Builds one signed session id for an app key and an expiration time, computing it lazily on first
 * request. The id is Base64 of the JSON {appkey, expiration}, a colon, and the signature of that
 * JSON's Base64 form, then Base64 over the whole. Validity is judged on server time through
 * ServerTimeFactory.
 */
package com.alibaba.sdk.android.media.core;

import com.alibaba.sdk.android.media.utils.EncodeUtil;
import com.alibaba.wireless.depdog.Dog;

import org.json.JSONObject;

class SidObject {

    private long expiration;
    private String sid;
    private String appKey;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }
    
    SidObject(String appkey, long expiration){
        this.appKey = appkey;
        this.expiration = expiration;
    }

    /**
     * Computed at most once per object; the lock is on SidObject.class, so signing is serialized
     * across all instances.
     */
    String getSid(){
        if(sid == null){
            synchronized (SidObject.class){
                if(sid == null){
                    sid = getSidFromSGuard();
                }
            }
        }
        return sid;
    }
    
    /**
     * Turns false once fewer than 60 s remain before the expiration.
     */
    boolean isValid(){
        return !ServerTimeFactory.checkExpire(expiration);
    }
    
    private String getSidFromSGuard(){
        String sid = sidJsonContent();
        // The JSON is Base64 encoded before signing, and the whole "json:signature" string is
        // encoded again.
        return EncodeUtil.encodeBase64(sid + ":"
                + SecurityGuardHelper.signBaseHMAC_SHA1(EncodeUtil.encodeBase64(sid), appKey, MediaContext.context));
    }

    /**
     * Returns null if building the JSON throws.
     */
    private String sidJsonContent(){
        try{
            JSONObject json = new JSONObject();
            json.put("appkey", appKey);
            json.put("expiration", expiration);
            return json.toString();
        }catch (Exception e){
            return null;
        }
    }

}
