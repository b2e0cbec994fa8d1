package com.alibaba.wireless.seller.home.homepage.mtop;

import java.io.Serializable;

/**
 * Data of ResourceFeedbackResponse: whether the backend recorded the feedback.
 */
public class ResourceFeedbackData implements Serializable {

    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
