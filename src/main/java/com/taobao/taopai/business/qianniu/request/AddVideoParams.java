/*
 * Serializable fields for a video to add: title, description, file id, cover, group and template;
 * tagStr starts as "Montag" unless overwritten.
 */
package com.taobao.taopai.business.qianniu.request;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class AddVideoParams implements Serializable {
    public String tagStr = "Montag";
    public String title;
    public String description;
    public String fileId;
    public String coverUrl;
    public int groupId;
    public String templateId;
    public String templateVersion;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
