/*
 * Pairs a target type with a target id as a value object; obtain builds one in a single call, and
 * equals and hashCode both use the two fields, so equal targets also work as map keys or set
 * members.
 */
package com.taobao.messagesdkwrapper.messagesdk.model;

/**
 * Model of the message SDK, filled by the native side or by the app.
 */
public class Target implements java.io.Serializable {

    private String targetType;
    private String targetId;

    public Target() {
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Uses the type string "3" when the caller gives only an id, so obtain("x") equals obtain("3",
     * "x").
     */
    public static Target obtain(String targetId) {
        return obtain("3", targetId);
    }

    public static Target obtain(String targetType, String targetId) {
        Target target = new Target();
        target.targetType = targetType;
        target.targetId = targetId;
        return target;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Target)) {
            return false;
        }
        Target other = (Target) o;
        // Null fields compare equal to each other through Objects.equals, so two targets with
        // nothing set are equal and share one hash.
        return java.util.Objects.equals(targetId, other.targetId) && java.util.Objects.equals(targetType, other.targetType);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(targetType, targetId);
    }

    @Override
    public String toString() {
        return "Target{" +
                "targetType=" + targetType +
                ", targetId=" + targetId +
                "}";
    }
}
