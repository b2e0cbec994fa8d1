/*
 * Carries one public, mutable View reference that holders read and set directly.
 */
package com.alibaba.wireless.anchor.assistant;

import android.view.View;

public class ViewCreateEvent {
    public View mSpeedView;
}
