// Stand-in for the media SDK's log adapter: the player's log lines, handed to the app by level.
package com.taobao.adapter;

public interface LogAdapter {

    void onLogv(String tag, String content);

    void onLogd(String tag, String content);

    void onLogi(String tag, String content);

    void onLogw(String tag, String content);

    void onLoge(String tag, String content);
}
