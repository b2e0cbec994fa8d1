package com.taobao.messagesdkwrapper.messagesdk.profile.model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Callback that the native message SDK calls through the wrapper.
 */
public interface DataCallbackRelationSubGroupMap {
    void onData(HashMap<RelationGroupParam, ArrayList<RelationGroup>> data);
}
