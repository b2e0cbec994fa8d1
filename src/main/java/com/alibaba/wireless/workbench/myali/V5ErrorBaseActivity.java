package com.alibaba.wireless.workbench.myali;

import com.alibaba.wireless.v5.V5BaseLibActivity;

/**
 * Base of the screens that stand in for a page that failed to load.
 */
public class V5ErrorBaseActivity extends V5BaseLibActivity {
}
