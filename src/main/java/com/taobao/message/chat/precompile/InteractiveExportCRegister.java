/*
 * Registers four message menu item plugin classes in the shared ClassPool under string keys, so
 * the container can create them by name. preload does nothing here; register does the mapping.
 */
package com.taobao.message.chat.precompile;

import com.taobao.message.chat.interactive.menuitem.JumpToMessageMenuPlugin;
import com.taobao.message.chat.interactive.menuitem.SaveImageMenuPlugin;
import com.taobao.message.chat.interactive.menuitem.SaveVideoMenuPlugin;
import com.taobao.message.chat.interactive.menuitem.ScanMenuPlugin;
import com.taobao.message.container.dynamic.ClassPool;

public class InteractiveExportCRegister {
    public static void preload(){};
    public static void register(){
        ClassPool.instance().put("component.message.menuitem.jump", JumpToMessageMenuPlugin.class);
        ClassPool.instance().put("component.message.menuitem.saveimage", SaveImageMenuPlugin.class);
        ClassPool.instance().put("component.message.menuitem.savevideo", SaveVideoMenuPlugin.class);
        ClassPool.instance().put("component.message.menuitem.scan", ScanMenuPlugin.class);
    }
}
