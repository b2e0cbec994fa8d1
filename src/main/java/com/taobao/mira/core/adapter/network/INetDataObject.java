package com.taobao.mira.core.adapter.network;

import java.io.Serializable;

/**
 * A request or response bean of the mira calls: requests carry API_NAME, VERSION, NEED_ECODE and
 * NEED_SESSION getters beside their parameters (NetUtils reads them).
 */
public interface INetDataObject extends Serializable {
}
