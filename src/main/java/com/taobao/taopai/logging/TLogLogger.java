/*
 * Declares no members, so an instance carries no behaviour.
 */
package com.taobao.taopai.logging;

public class TLogLogger {
}
