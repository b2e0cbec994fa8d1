package com.taobao.message.uibiz.chat;

import com.taobao.message.container.common.component.AbsComponentGroup;
import com.taobao.message.container.common.component.ComponentExtensionSet;

/**
 * The extension set of the business (B-C) chat page; the app's set gives its extensions.
 */
public abstract class BCFeatureSet extends ComponentExtensionSet<AbsComponentGroup> {
}
