package com.alibaba.wireless.live.business.list.cybert;

import com.alibaba.wireless.cybertron.bundle.CybertronFragment;

/**
 * A cybertron page of the live list's tabs (arguments from LiveListTabComponent: grid layout, lazy).
 */
public class LiveListContent extends CybertronFragment {
}
