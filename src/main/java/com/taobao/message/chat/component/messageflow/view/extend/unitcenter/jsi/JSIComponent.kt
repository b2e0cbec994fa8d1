/*
 * Defines a module name, a point name and three render-status codes as strings.
 */
package com.taobao.message.chat.component.messageflow.view.extend.unitcenter.jsi

const val MODULE = "MessageJSI"
const val POINT = "JSLoadRate"
const val JSI_RENDER_FAIL = "100"
const val JSI_RENDER_START = "101"
const val JSI_RENDER_SUCCESS = "102"
