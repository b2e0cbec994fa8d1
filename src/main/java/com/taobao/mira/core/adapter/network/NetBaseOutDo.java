package com.taobao.mira.core.adapter.network;

/**
 * Base of the response beans: each narrows getData() to its data class.
 */
public abstract class NetBaseOutDo implements INetDataObject {

    public abstract Object getData();
}
