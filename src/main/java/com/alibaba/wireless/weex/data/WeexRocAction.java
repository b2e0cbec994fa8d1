package com.alibaba.wireless.weex.data;

/**
 * The Roc page API that the weex container registers with the data centre.
 */
public class WeexRocAction {
}
