/*
 * Declares no members, so it offers no callback methods.
 */
package com.taobao.taopai.material.listener;

public class IMusicTypeListListener {
}
