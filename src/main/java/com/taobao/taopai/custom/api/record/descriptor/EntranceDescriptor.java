package com.taobao.taopai.custom.api.record.descriptor;

import java.util.HashSet;
import java.util.Set;

public class EntranceDescriptor {
    public String entranceName;

    public Object linkedModuleName;

    /** Where the entrance shows: 0/1 side entrance in video/picture mode, 2/3 top tool set in video/picture mode. */
    public final Set<Integer> entranceTypes = new HashSet<>();

    public boolean isContainsType(int type) {
        return entranceTypes.contains(type);
    }
}
