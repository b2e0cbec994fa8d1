package com.alibaba.wireless.divine.model.noop;

import com.alibaba.wireless.divine.model.DPage;
import com.alibaba.wireless.divine.model.DPath;

/**
 * DPage that records nothing: every path is one shared EPath.
 */
public class EPage implements DPage {

    private final DPath mPath = new EPath();

    @Override
    public DPath createPath() {
        return mPath;
    }

    @Override
    public DPath createPath(String pathName) {
        return mPath;
    }
}
