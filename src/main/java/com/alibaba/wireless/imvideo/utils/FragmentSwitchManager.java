/*
 * Holds a static chatting fragment; nothing in this class assigns it, so getCurrentFragment
 * returns null.
 */
package com.alibaba.wireless.imvideo.utils;

import com.alibaba.wireless.imvideo.chatroom.ChattingFragment;

public class FragmentSwitchManager {
    private static ChattingFragment currentFragment;

    public static ChattingFragment getCurrentFragment() {
        return currentFragment;
    }
}
