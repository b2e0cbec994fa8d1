package com.taobao.messagesdkwrapper.messagesdk.profile.model;

import com.taobao.messagesdkwrapper.messagesdk.model.ProfileTarget;

/**
 * An account's profile as the message SDK keeps it: the name shown and the avatar.
 */
public class Profile {

    private String displayName;
    private String avatarURL;
    private ProfileTarget profileTarget;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    /**
     * The account this profile belongs to.
     */
    public ProfileTarget getProfileTarget() {
        return profileTarget;
    }

    public void setProfileTarget(ProfileTarget profileTarget) {
        this.profileTarget = profileTarget;
    }
}
