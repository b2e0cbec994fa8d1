/*
 * Reply type for RequestService.resourceFeedback; the parsed body lands in data through setData
 * and is read back with getData.
 */
package com.alibaba.wireless.seller.home.homepage.mtop;

import java.io.Serializable;

import mtopsdk.mtop.domain.BaseOutDo;

public class ResourceFeedbackResponse extends BaseOutDo implements Serializable {

    public ResourceFeedbackData data;

    public void setData(ResourceFeedbackData data) {
        this.data = data;
    }

    @Override
    public ResourceFeedbackData getData() {
        return this.data;
    }

}
