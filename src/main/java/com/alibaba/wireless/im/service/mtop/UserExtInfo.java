/*
 * A plain bean filled from the backend's JSON. Any of the three strings is null when the answer
 * leaves it out, and nothing here checks their content.
 */
package com.alibaba.wireless.im.service.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * What the backend adds to a conversation's other side: display name, avatar and company.
 */
public class UserExtInfo implements IMTOPDataObject {

    private String displayName;
    private String avatarUrl;
    private String companyName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatarUrl() {
        // Kept as text only; it is neither checked nor loaded here.
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
