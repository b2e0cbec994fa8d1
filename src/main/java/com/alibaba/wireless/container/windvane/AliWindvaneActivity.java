package com.alibaba.wireless.container.windvane;

import com.alibaba.wireless.windvane.web.AliBaseWebViewActivity;

/**
 * The web container screen: the app's web screen loading the page named by the "URL" extra, whose
 * JS bridge reaches the registered handlers.
 */
public class AliWindvaneActivity extends AliBaseWebViewActivity {
}
