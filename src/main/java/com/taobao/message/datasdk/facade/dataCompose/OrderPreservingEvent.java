/*
 * Declares an empty public class with no fields or methods, so its instances carry no data.
 */
package com.taobao.message.datasdk.facade.dataCompose;

public class OrderPreservingEvent {
}
