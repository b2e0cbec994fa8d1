package com.taobao.taolive.sdk.business;

/**
 * A listener a live data provider may be given for its requests' further answers.
 */
public interface IRemoteExtendListener {
}
