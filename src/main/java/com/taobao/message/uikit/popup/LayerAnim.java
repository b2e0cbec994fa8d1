package com.taobao.message.uikit.popup;

/**
 * The show/hide animation of a popup layer. The group chat layer declares one but runs none.
 */
public class LayerAnim {
}
