package com.taobao.taopai.container.edit.impl.modules.music;

public class MusicModuleGroup {
}
