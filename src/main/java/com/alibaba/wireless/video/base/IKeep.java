/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.alibaba.wireless.video.base;

public interface IKeep {
}
