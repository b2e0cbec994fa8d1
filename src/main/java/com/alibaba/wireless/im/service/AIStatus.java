package com.alibaba.wireless.im.service;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * State of the seller's reception robot and the guide shown in chats while it is off: how many
 * days the guide waits before showing again, its texts and the link of its button.
 */
public class AIStatus implements IMTOPDataObject {

    private boolean openStatus;
    private int limitDay;
    private String guideDescription;
    private String actionDescription;
    private String jumpUrl;

    public boolean isOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(boolean openStatus) {
        this.openStatus = openStatus;
    }

    public int getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(int limitDay) {
        this.limitDay = limitDay;
    }

    public String getGuideDescription() {
        return guideDescription;
    }

    public void setGuideDescription(String guideDescription) {
        this.guideDescription = guideDescription;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
