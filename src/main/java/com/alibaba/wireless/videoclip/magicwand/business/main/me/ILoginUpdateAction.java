package com.alibaba.wireless.videoclip.magicwand.business.main.me;

/**
 * Implemented by views that must rebuild their content when the login state changes.
 */
public interface ILoginUpdateAction {
    /**
     * Update the view by login change, such log in and log out etc.
     */
    void updateByLogin();
}
