// Stand-in for the account SDK's account history: the saved sessions, newest first.
package com.ali.user.mobile.rpc.login.model;

import java.util.ArrayList;
import java.util.List;

public class SessionList {
    public List<SessionModel> sessionModels = new ArrayList<SessionModel>();
}
