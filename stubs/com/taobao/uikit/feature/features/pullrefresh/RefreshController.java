// Stand-in for the UI kit's refresh controller; only its scroll listener type is named by the app.
package com.taobao.uikit.feature.features.pullrefresh;

public class RefreshController {

    public interface ScrollYListener {
    }
}
