package com.alibaba.wireless.ut.core;

import java.util.Map;

/**
 * Where the extra arguments and the alias of a tracked control of the page shown now are looked
 * up.
 */
public interface IDataConfig {

    /**
     * @return the arguments added to the control's events, or null when there are none
     */
    Map<String, String> getArgs(String controlName);

    /**
     * @return the alias the control's events are reported under, or "" when it has none
     */
    String getAlias(String controlName);
}
