/*
 * Declares no fields, methods or supertypes of its own.
 */
package com.taobao.taopai.container.image.impl.module.tag;

public class TagModuleGroup {
}
