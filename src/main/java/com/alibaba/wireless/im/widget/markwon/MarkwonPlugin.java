package com.alibaba.wireless.im.widget.markwon;

import org.commonmark.Extension;

/**
 * A markdown syntax extension that a Markwon is built with.
 */
public interface MarkwonPlugin {

    Extension extension();
}
