// Stand-in for the page broadcast SDK (weaver): a channel's receiver of the messages posted on
// other channels of the same name.
package com.taobao.weaver.broadcast;

public interface MessageCallback {

    void onMessage(Object content);
}
