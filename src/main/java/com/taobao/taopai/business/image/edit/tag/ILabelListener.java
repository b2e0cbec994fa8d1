/*
 * Declares a listener interface with no methods, so implementing it requires nothing.
 */
package com.taobao.taopai.business.image.edit.tag;

public interface ILabelListener {
}
