package com.alibaba.wireless.mvvm.support.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Base of the MVVM layer's response classes: each narrows getData() to its data class.
 */
public abstract class IBaseOutDo extends BaseOutDo {
}
