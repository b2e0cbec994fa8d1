package com.alibaba.wireless.workbench.myali;

import com.alibaba.wireless.container.windvane.AliWindvaneActivity;

/**
 * The feedback page: a web container screen that loads the feedback URL of its intent. Screenshot
 * feedback is not triggered on it (see InitFeedbackTask).
 */
public class FeedbackActivity extends AliWindvaneActivity {
}
