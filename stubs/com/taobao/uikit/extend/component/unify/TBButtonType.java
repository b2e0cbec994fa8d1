// Stand-in for the UI kit's dialog button styles.
package com.taobao.uikit.extend.component.unify;

public enum TBButtonType {
    NORMAL,
    ALERT
}
