// Stand-in for the AI runtime's compute callback: the model's outputs, or the error.
package com.tmall.android.dai;

public interface DAICallback {

    void onSuccess(Object... outputs);

    void onError(DAIError error);
}
