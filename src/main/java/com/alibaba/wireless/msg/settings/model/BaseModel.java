/*
 * Holds one brand's guidance: four lists of guide image URLs and a step text for each, all public
 * and null until assigned.
 */
package com.alibaba.wireless.msg.settings.model;

import java.util.List;

public class BaseModel {

    /**
     * 保持后台启动权限设置指引
     */
    public List<String> keepBack;
    public List<String> keepPowerNet;
    public List<String> openLock;
    public List<String> openNotify;

    public String keepBackText;
    public String keepPowerNetText;
    public String openLockText;
    public String openNotifyText;
}
