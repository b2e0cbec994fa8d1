/*
 * Empty marker event whose type alone is the signal, with no data.
 */
package com.alibaba.wireless.anchor.event;

public class CardAnimateVisibleEvent {
}
