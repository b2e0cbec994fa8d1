/* Stand-in for Google Play Core (split install): no dynamic-feature delivery exists on this host. */
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
