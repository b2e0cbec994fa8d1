package com.alibaba.wireless.container.windvane;

import android.taobao.windvane.jsbridge.WVApiPlugin;

/**
 * JS bridge handler registered as "AliShortVideoPick" (short-video pick). No page script, constant
 * or neighbouring handler in the app shows an action of it, so it takes none: the bridge answers
 * each call "no such method".
 */
public class ShortVideoPickHandler extends WVApiPlugin {
}
