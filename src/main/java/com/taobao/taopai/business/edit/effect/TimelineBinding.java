/*
 * An empty class that declares no fields or methods of its own.
 */
package com.taobao.taopai.business.edit.effect;

public class TimelineBinding {
}
