/*
 * Component data for the level section, grouping the grade card, the week's days, the task list
 * and a grade detail link.
 */
package com.alibaba.wireless.anchor.publish.component.level.data;

import com.alibaba.wireless.roc.data.ComponentData;

import java.util.List;

public class LevelPOJO implements ComponentData {

    public Grade grade;
    public List<WeekInfoItem> weekInfo;
    public List<TaskItem> taskList;
    public String gradeDetailLinkUrl; // 等级详情

}
