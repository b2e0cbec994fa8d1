package com.taobao.messagesdkwrapper.messagesdk.profile.model;

/**
 * An account's profile as the message SDK keeps it: the name shown and the avatar.
 */
public class Profile {

    private String displayName;
    private String avatarURL;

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
}
