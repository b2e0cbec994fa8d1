package com.taobao.message.uibiz.chat;

/**
 * The name under which the B-C chat page's compatibility extension for older adapters is listed
 * in its extension sets (no class is registered under it).
 */
public class OldBCAdapterCompatFeautre {

    public static final String NAME = "extension.message.chat.oldBCAdapterCompat";
}
