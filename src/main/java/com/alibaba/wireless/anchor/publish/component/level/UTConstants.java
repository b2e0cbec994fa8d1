/*
 * Defines string event names for weekday clicks and for folding and expanding the level task
 * section.
 */
package com.alibaba.wireless.anchor.publish.component.level;

class UTConstants {


    public static final String CLICK_WEEKDAY = "click_weekday";
    public static final String CLICK_TASK_FOLD = "click_level_fold";
    public static final String CLICK_TASK_EXPAND = "click_level_expand";
}
