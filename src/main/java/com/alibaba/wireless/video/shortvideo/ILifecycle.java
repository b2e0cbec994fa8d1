/*
 * A marker interface with no methods to implement.
 */
package com.alibaba.wireless.video.shortvideo;

public interface ILifecycle {
}
