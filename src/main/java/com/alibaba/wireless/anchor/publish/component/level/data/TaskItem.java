/*
 * Data for one task row; TaskAdapter binds its icon, title, score and completeActionTitle, and
 * picks the button background from timeStatus and completed.
 */
package com.alibaba.wireless.anchor.publish.component.level.data;

import com.alibaba.fastjson.JSONObject;

public class TaskItem {
    public String key;
    public String icon;
    public String title;
    public String score;
    public String completeAction;  // 跳转的行为
    public JSONObject completeActionData;
    public String completeActionTitle; // 跳转按钮的文案
    public String timeStatus; // pass||curDay||future
    public boolean completed; //是否完成
}
