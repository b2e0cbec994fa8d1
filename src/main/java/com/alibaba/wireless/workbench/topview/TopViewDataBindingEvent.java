/*
 * Carries identity text, role, target, spmc, spmd and member name as plain strings, with no logic
 * beyond its getters and setters.
 */
package com.alibaba.wireless.workbench.topview;

import com.alibaba.wireless.depdog.Dog;

public class TopViewDataBindingEvent {
    /**
     * These fields have package access, so code in this package can read or write them without
     * going through the accessors.
     */
    String identityText;
    String role;
    String target;
    String spmc;
    String spmd;
    String memberName;

    static {
        // Runs once, when the class is initialized.
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    public String getIdentityText() {
        return identityText;
    }

    public void setIdentityText(String identityText) {
        this.identityText = identityText;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getSpmc() {
        return spmc;
    }

    public void setSpmc(String spmc) {
        this.spmc = spmc;
    }

    public String getSpmd() {
        return spmd;
    }

    public void setSpmd(String spmd) {
        this.spmd = spmd;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
