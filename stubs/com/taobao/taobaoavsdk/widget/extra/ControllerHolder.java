/* Stand-in for the media SDK's (taobaoavsdk) player controls: the views a player controller drives. */
package com.taobao.taobaoavsdk.widget.extra;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class ControllerHolder {
    public View controllerLayout;
    public ImageView playOrPauseButton;
    public TextView totalTimeTv;
    public TextView currentTimeTv;
    public SeekBar seekBar;
    public int startResId;
    public int pauseResId;
}
