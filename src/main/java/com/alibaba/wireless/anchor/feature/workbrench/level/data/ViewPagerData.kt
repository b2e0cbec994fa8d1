/*
 * Pairs grades with a visible index that defaults to -1, outside any list position.
 */
package com.alibaba.wireless.anchor.feature.workbrench.level.data

open class ViewPagerData(var items: List<LevelPOJO.ModelDTO.Grades> = listOf(), var visibleItemIndex: Int = -1)
