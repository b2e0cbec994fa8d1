/*
 * Lazily created singleton that reads the current login session from the login SDK's
 * SessionManager. The id, name, sid, ecode, token and nick getters forward to the manager and
 * return null when it is absent. The member id, login id, company, mobile and email getters
 * instead parse the session's ext JSON on every call, read its "1688ext" entry and bind it to a
 * B2BMemberModel. The head picture getter rebuilds the stored link with doubled slashes in its
 * path collapsed.
 */
package com.alibaba.wireless.user;

import android.net.Uri;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.common.user.mobile.data.b2b.B2BMemberModel;
import com.alibaba.wireless.core.util.Log;
import com.taobao.login4android.session.SessionManager;

public class LoginStorage {

    private SessionManager sessionManager;


    /**
     * Holder idiom: the nested class is initialised on the first getInstance call, and JVM class
     * initialisation runs the constructor exactly once, even across threads.
     */
    private static class LoginStorageInstance {
        private static final LoginStorage single = new LoginStorage();

    }

    private LoginStorage() {
        init();
    }

    public static LoginStorage getInstance() {
        return LoginStorageInstance.single;
    }

    /**
     * Runs once, from the constructor, so the manager is fetched with whatever application context
     * DataProviderFactory holds at that first access.
     */
    private void init() {
        sessionManager = SessionManager.getInstance(DataProviderFactory.getApplicationContext());
    }


    public String getUserId() {
        // If the manager is null, this getter and each getter below it that reads the manager
        // return null instead of throwing.
        if (sessionManager == null) {
            return null;
        }
        return sessionManager.getUserId();
    }

    public String getUserName() {
        if (sessionManager == null) {
            return null;
        }
        return sessionManager.getUserName();
    }

    public String getSid() {
        if (sessionManager == null) {
            return null;
        }
        return sessionManager.getSid();
    }

    public String getEcode() {
        if (sessionManager == null) {
            return null;
        }
        return sessionManager.getEcode();
    }

    public String getSsoToken() {
        if (sessionManager == null) {
            return null;
        }
        return sessionManager.getSsoToken();
    }

    public String getToken() {
        if (sessionManager == null) {
            return null;
        }
        return sessionManager.getLoginToken();
    }


    public String getNick() {
        if (sessionManager == null) {
            return null;
        }
        return sessionManager.getNick();
    }

    /**
     * Re-parses the session ext JSON on each call, so the value tracks the current session; it is
     * null when there is no session, no "1688ext" key, or a parse error.
     */
    public String getMemberId() {
        B2BMemberModel model = getB2BInfo();
        if (model != null) {
            return model.getMemberId();
        } else {
            return null;
        }
    }

    public String getLoginId() {
        B2BMemberModel model = getB2BInfo();
        if (model != null) {
            return model.getLoginId();
        } else {
            return null;
        }
    }

    public String getCompany() {
        B2BMemberModel model = getB2BInfo();
        if (model != null) {
            return model.getCompanyName();
        } else {
            return null;
        }
    }

    public String getMobile() {
        B2BMemberModel model = getB2BInfo();
        if (model != null) {
            return model.getMobile();
        } else {
            return null;
        }
    }

    public String getEmail() {
        B2BMemberModel model = getB2BInfo();
        if (model != null) {
            return model.getEmail();
        } else {
            return null;
        }
    }

    public String getHeadPicImage() {
        // Unlike the other getters, this one reads sessionManager without a null check.
        Uri uriOld = Uri.parse(sessionManager.getHeadPicLink());
        String scheme = uriOld.getScheme();
        String authority = uriOld.getAuthority();
        // Only the path is altered: a path of "/a//b.jpg" becomes "/a/b.jpg". Because replace
        // works left to right without overlap, "/a///b" becomes "/a//b", not "/a/b".
        String path = uriOld.getPath().replace("//", "/");
        String query = uriOld.getQuery();
        String fragment = uriOld.getFragment();
        // Scheme, authority, query and fragment are carried over unchanged from the parsed link.
        Uri uriNew = new Uri.Builder()
            .scheme(scheme)
            .authority(authority)
            .path(path)
            .query(query)
            .fragment(fragment)
            .build();
        return uriNew.toString();
    }

    /**
     * Returns null when there is no manager, no "1688ext" entry, or invalid JSON; callers treat
     * all three cases the same way.
     */
    private B2BMemberModel getB2BInfo() {
        if (sessionManager == null) {
            return null;
        }
        B2BMemberModel b2bMemberModel = null;
        try {
            JSONObject ext = JSON.parseObject(sessionManager.getExtJson());
            // The null check covers a parse that yields no object, such as when the ext JSON text
            // is null.
            if (ext != null && ext.containsKey("1688ext")) {
                // The entry is turned back into text and parsed again so that fastjson can bind it
                // to the model's fields.
                b2bMemberModel = JSON.parseObject(ext.get("1688ext").toString(),
                                                  B2BMemberModel.class);
            }
        } catch (JSONException e) {
            // Only JSONException is caught; the error is logged and the method falls through to
            // return null.
            Log.e("B2BActionReceiver", "json parse error ", e);
        }
        return b2bMemberModel;
    }
}
