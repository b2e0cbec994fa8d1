/*
 * Full-screen, title-less guide dialog whose confirm view dismisses it. onCreate sets the style.
 * onCreateView inflates the guide layout and makes the window background transparent. onStart,
 * which runs once the dialog window exists, stretches the window to match its parent and turns off
 * dimming.
 */
package com.alibaba.wireless.im.feature.panel;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.wireless.seller.R;

/**
 * <p>引导Fragment</p>
 *
 */
public class GuideFragment extends DialogFragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Fullscreen);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Inflating with a null parent means the root's layout params are ignored, so the window size
    // comes only from the setLayout call in onStart.
    ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.wave_frag_guide, null);
    initViews(layout);
    // 0x00 is a color with zero alpha, so nothing is drawn behind the guide layout.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00));

    return layout;
  }

  @Override
  public void onStart() {
    super.onStart();
    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // Dimming is set to zero twice, once through setDimAmount and once through the window
    // attributes written below.
    getDialog().getWindow().setDimAmount(0.0f);
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams windowParams = window.getAttributes();
    windowParams.dimAmount = 0f;
    window.setAttributes(windowParams);
  }

  /**
   * 初始化控件和事件
   *
   *
   */
  private void initViews(ViewGroup parent) {
    parent.findViewById(R.id.confirm).setOnClickListener(v -> dismiss());
  }
}
