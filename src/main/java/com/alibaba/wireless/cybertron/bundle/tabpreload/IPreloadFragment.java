package com.alibaba.wireless.cybertron.bundle.tabpreload;

import java.util.List;

/**
 * A tab page that can load ahead of being shown: the pager tells it the tab positions the user is
 * dragging towards.
 */
public interface IPreloadFragment {

    void preload(List<Integer> positions);
}
