/*
 * An empty model class that declares no fields and no methods.
 */
package com.taobao.taopai.business.bean.share;

public class TagResultModel {
}
