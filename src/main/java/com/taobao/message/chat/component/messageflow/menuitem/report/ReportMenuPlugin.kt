/*
 * Declares two string constants for this package, a log tag and a report-showing key.
 */
package com.taobao.message.chat.component.messageflow.menuitem.report

const val TAG = "cbq@report"
const val SHOW_REPORT = "SHOW_REPORT"
