// Stand-in for the remote-config SDK's listener: told when a namespace's values change.
package com.taobao.orange;

import java.util.Map;

public interface OConfigListener {

    void onConfigUpdate(String namespace, Map<String, String> args);
}
