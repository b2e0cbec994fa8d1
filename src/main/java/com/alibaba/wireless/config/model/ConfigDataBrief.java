/*
 * Holds a config entry's group id, data id and last-modified string as a serializable brief, the
 * form stored and sent as JSON. Equality requires all three fields on the receiver to be non-null
 * and to match the other brief's fields.
 */
package com.alibaba.wireless.config.model;

import java.io.Serializable;

public class ConfigDataBrief implements Serializable {

    private static final long serialVersionUID = 1L;
    private String groupId;
    private String dataId;
    private String lastModified;

    /**
     * Only the data id is set; groupId and lastModified stay null until setters or JSON parsing
     * fill them.
     */
    public ConfigDataBrief(String dataId) {
        this.dataId = dataId;
    }

    public ConfigDataBrief() {
    }

    public ConfigDataBrief(String groupId, String dataId, String lastModified) {
        super();
        this.groupId = groupId;
        this.dataId = dataId;
        this.lastModified = lastModified;
    }

    @Override
    public boolean equals(Object object) {
        // A brief with any null field is unequal to every object, itself included.
        if (groupId == null || dataId == null || lastModified == null) {
            return false;
        }
        boolean isEquals = false;
        if (object instanceof ConfigDataBrief) {
            ConfigDataBrief brief = (ConfigDataBrief) object;
            // The other brief's fields may be null; String.equals then returns false, so the
            // result is false.
            if (groupId.equals(brief.groupId) &&
                    dataId.equals(brief.dataId) &&
                    lastModified.equals(brief.lastModified)) {
                isEquals = true;
            }
        }
        return isEquals;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
