package com.taobao.messagesdkwrapper.messagesdk.profile.model;

import com.taobao.messagesdkwrapper.messagesdk.model.ProfileTarget;
import java.util.HashMap;

/**
 * Callback that the native message SDK calls through the wrapper.
 */
public interface DataCallbackProfileTargetGroupMap {
    void onData(HashMap<ProfileTarget, RelationGroup> data);
}
