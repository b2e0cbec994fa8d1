/*
 * Keeps its own list of login ids, which each initProfileList call replaces and then returns the
 * context for chaining.
 */
package com.alibaba.wireless.im.storage.producer;

import java.util.ArrayList;
import java.util.List;

/**
 * One user info request: the login ids asked for.
 */
public class UserInfoChainContext {

    private final List<String> profileList = new ArrayList<>();

    public UserInfoChainContext initProfileList(List<String> ids) {
        // Clearing first means a reused context holds only the new ids; a null argument leaves it
        // empty.
        profileList.clear();
        if (ids != null) {
            profileList.addAll(ids);
        }
        return this;
    }

    public List<String> getProfileList() {
        // Returns the live list, not a copy.
        return profileList;
    }
}
