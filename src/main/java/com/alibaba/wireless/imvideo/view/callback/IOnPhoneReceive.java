/*
 * A marker interface that declares no methods, so implementing it adds no obligations.
 */
package com.alibaba.wireless.imvideo.view.callback;

public interface IOnPhoneReceive {
}
