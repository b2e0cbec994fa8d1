package com.alibaba.wireless.roc.model;

import java.io.Serializable;

/**
 * A component template as ComponentStore keeps it, in memory and in the disk cache, under its id.
 */
public class ComponentTemplateDO implements Serializable {
    private String componentTemplateId;

    public String getComponentTemplateId() {
        return componentTemplateId;
    }

    public void setComponentTemplateId(String componentTemplateId) {
        this.componentTemplateId = componentTemplateId;
    }
}
