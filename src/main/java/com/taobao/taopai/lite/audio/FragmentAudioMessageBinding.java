/*
 * Pairs an audio message view with its AudioMessageViewModel; the View constructor and unbind keep
 * no state.
 */
package com.taobao.taopai.lite.audio;

import android.view.View;

public class FragmentAudioMessageBinding {
    private AudioMessageViewModel viewModel;

    public FragmentAudioMessageBinding() {
    }

    public FragmentAudioMessageBinding(View arg0) {
    }

    public void unbind() {
    }

    /**
     * Holds the model in a field.
     */
    public void setViewModel(AudioMessageViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
