// Stand-in for the UI kit's dialog buttons.
package com.taobao.uikit.extend.component.unify.Dialog;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
