package com.taobao.taopai.lite.audio;

import android.view.View;

/**
 * Keeps the view model given to setViewModel. The constructor that takes a view and unbind have
 * empty bodies.
 */
public class AudioMessageViewBinding {
    private AudioMessageViewModel viewModel;

    public AudioMessageViewBinding() {
    }

    public AudioMessageViewBinding(View arg0) {
    }

    public void unbind() {
    }

    public void setViewModel(AudioMessageViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
