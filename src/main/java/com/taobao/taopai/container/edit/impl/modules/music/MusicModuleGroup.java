package com.taobao.taopai.container.edit.impl.modules.music;

import com.taobao.taopai.container.module.CustomModule;
import com.taobao.taopai.container.module.CustomModuleGroup;

/**
 * The built-in "Music" group of the video editor. It has no panel, so it serves no module and
 * showing one of its modules does nothing.
 */
public class MusicModuleGroup extends CustomModuleGroup {
    @Override
    protected CustomModule onCreateModule(String name) {
        return null;
    }
}
