/*
 * Turns typed calls into commands for the editor session: each method builds a payload and passes
 * it to runCommand under a plugin name. Most payloads are maps with an "action" entry plus data
 * entries, though a few send a single value or null. Nothing is returned, so the effect depends
 * entirely on the plugin that handles the name. According to its own comment, initializeSession is
 * meant to run before the other calls.
 */
package com.taobao.taopai.container.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.container.plugin.imp.SessionClientPlugin;

import java.util.HashMap;
import java.util.Map;

public class PluginCompat {
    /**
     * Every command goes through this session, so it must not be null.
     */
    MediaEditorSession mEditorSession;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public PluginCompat(MediaEditorSession editorSession) {
        mEditorSession = editorSession;
    }

    public void setCurtainRatio(int[] ratio) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("action", "bind_ratio");
        // The caller's array itself is stored in the map, not a copy.
        params.put("data", ratio);
        // The three curtain setters share one plugin name and differ only in the action and the
        // data.
        mEditorSession.runCommand("plugin_curatain", params);
    }

    public void setCurtainGravity(int gravity) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("action", "bind_gravity");
        params.put("data", gravity);
        mEditorSession.runCommand("plugin_curatain", params);
    }

    public void setCurtainColor(int color) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("action", "bind_color");
        params.put("data", color);
        mEditorSession.runCommand("plugin_curatain", params);
    }

    public void showVideoModule(String moduleName, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put("action" , "showCustomModule");
        params.put("module_name" , moduleName);
        // A null bundle is still stored, so the key is present with a null value; HashMap accepts
        // null values.
        params.put("module_bundle", bundle);
        // Same action and keys as showImageModule, sent to the video editor plugin instead of the
        // image one.
        mEditorSession.runCommand("plugin_video_editor_module", params);
    }

    public void showVideoModule(String moduleName) {
        showVideoModule(moduleName, null);
    }

    public void setVEContainerColor(int color){
        Map<String, Object> params = new HashMap<>();
        // This payload has no "action" entry, only the color.
        params.put("container_color" , color);
        mEditorSession.runCommand("plugin_container_color", params);
    }

    public void showImageModule(String moduleName, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put("action" , "showCustomModule");
        params.put("module_name" , moduleName);
        params.put("module_bundle" , bundle);
        mEditorSession.runCommand("plugin_image_editor_module", params);
    }

    public void showImageOverlayModule(String moduleName, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        // Differs from showImageModule only by the action value.
        params.put("action", "showOverlayModule");
        params.put("module_name", moduleName);
        params.put("module_bundle", bundle);
        mEditorSession.runCommand("plugin_image_editor_module", params);
    }

    public void closeImageModule(String moduleName) {
        Map<String, Object> params = new HashMap<>();
        // The close actions send just the module name, with no bundle.
        params.put("action" , "closeCustomModule");
        params.put("module_name" , moduleName);
        mEditorSession.runCommand("plugin_image_editor_module", params);
    }

    public void closeImagePanelModule(String moduleName) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "closePanelModule");
        params.put("module_name", moduleName);
        mEditorSession.runCommand("plugin_image_editor_module", params);
    }

    public void setImageViewPagerLocked(boolean locked) {
        // The boolean is sent as the whole payload, not wrapped in a map.
        mEditorSession.runCommand("plugin_viewpager_lock", locked);
    }

    public void runImageMerge() {
        // The merge command carries no payload.
        mEditorSession.runCommand("plugin_image_merge", null);
    }

    public void injectExtaMsg(Integer index, String key, Object value) {
        Map<String, Object> params = new HashMap<>();
        // Index is a boxed Integer and may be null; HashMap stores null values as they are.
        params.put("extra_msg_index", index);
        params.put("extra_msg_key", key);
        params.put("extra_msg_value", value);
        mEditorSession.runCommand("plugin_image_extra_msg", params);
    }

    /**
     * 使用前调用此方法，通过传入的Intent初始化会话数据。
     *
     * @param data 携带会话数据的Intent
     */
    public void initializeSession(Intent data) {
        // The Intent is passed as the whole payload under the name defined by SessionClientPlugin.
        mEditorSession.runCommand(SessionClientPlugin.PLUGIN_SESSIONCLIENT, data);
    }
}
