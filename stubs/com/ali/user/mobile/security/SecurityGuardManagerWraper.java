// Stand-in for the account SDK's secure account-history store: the saved sessions kept as JSON in the
// account SDK's SharedPreferences (SharedPreferencesUtil, key "session_list"), without encryption; the
// history accounts are these saved sessions.
package com.ali.user.mobile.security;

import android.content.Context;
import android.text.TextUtils;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.rpc.login.model.SessionList;
import com.ali.user.mobile.rpc.login.model.SessionModel;
import com.ali.user.mobile.utils.SharedPreferencesUtil;
import com.alibaba.fastjson.JSON;

import java.util.Iterator;

public class SecurityGuardManagerWraper {

    private static final String KEY = "session_list";

    public static SessionList getSessionListFromFile() {
        Context context = DataProviderFactory.getApplicationContext();
        if (context == null) {
            return null;
        }
        String json = (String) SharedPreferencesUtil.getData(context, KEY, "");
        if (TextUtils.isEmpty(json)) {
            return new SessionList();
        }
        return JSON.parseObject(json, SessionList.class);
    }

    /** Forgets the saved session of this user. */
    public static void removeSessionModelFromFile(String userId) {
        Context context = DataProviderFactory.getApplicationContext();
        if (context == null) {
            return;
        }
        SessionList list = getSessionListFromFile();
        for (Iterator<SessionModel> it = list.sessionModels.iterator(); it.hasNext(); ) {
            SessionModel saved = it.next();
            if (saved != null && TextUtils.equals(saved.userId, userId)) {
                it.remove();
            }
        }
        SharedPreferencesUtil.saveData(context, KEY, JSON.toJSONString(list));
    }

    /** The history holds the saved sessions: the one of this user, or null. */
    public static SessionModel findHistoryAccount(long userId) {
        SessionList list = getSessionListFromFile();
        if (list != null) {
            for (SessionModel saved : list.sessionModels) {
                if (saved != null && String.valueOf(userId).equals(saved.userId)) {
                    return saved;
                }
            }
        }
        return null;
    }

    public static void removeHistoryAccount(SessionModel account) {
        if (account != null) {
            removeSessionModelFromFile(account.userId);
        }
    }

    /** Puts the session first in the history, replacing an older entry of the same user. */
    public static void putSessionModelToFile(SessionModel sessionModel) {
        Context context = DataProviderFactory.getApplicationContext();
        if (context == null || sessionModel == null) {
            return;
        }
        SessionList list = getSessionListFromFile();
        for (Iterator<SessionModel> it = list.sessionModels.iterator(); it.hasNext(); ) {
            SessionModel saved = it.next();
            if (saved != null && TextUtils.equals(saved.userId, sessionModel.userId)) {
                it.remove();
            }
        }
        list.sessionModels.add(0, sessionModel);
        SharedPreferencesUtil.saveData(context, KEY, JSON.toJSONString(list));
    }
}
