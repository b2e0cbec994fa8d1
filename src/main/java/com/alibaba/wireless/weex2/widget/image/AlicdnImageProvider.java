package com.alibaba.wireless.weex2.widget.image;

/**
 * The image provider the app installs in the Weex 2 engine's image plugin (ExternalAdapterImage).
 * The engine asks it for no picture, so it has no members yet.
 */
public class AlicdnImageProvider {
}
