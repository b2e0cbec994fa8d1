/*
 * Two icon item kinds, carrying integer values 1 and 2.
 */
package com.alibaba.wireless.seller.home.homepage.component.model

enum class IconItemType(val value: Int) {
	NORMAL(1),
	EXTENSION(2)
}
