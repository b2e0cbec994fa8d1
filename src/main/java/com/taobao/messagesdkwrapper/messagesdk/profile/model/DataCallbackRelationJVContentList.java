package com.taobao.messagesdkwrapper.messagesdk.profile.model;

import java.util.ArrayList;

/**
 * Callback that the native message SDK calls through the wrapper.
 */
public interface DataCallbackRelationJVContentList {
    void onData(ArrayList<RelationJVContent>updates);
}
