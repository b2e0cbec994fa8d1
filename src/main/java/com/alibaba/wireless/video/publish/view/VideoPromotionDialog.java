package com.alibaba.wireless.video.publish.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import com.alibaba.wireless.video.publish.mtop.AutoVideoCheckData;

public class VideoPromotionDialog extends Dialog {
    private AutoVideoCheckData content;

    public VideoPromotionDialog(Context context) {
        super(context);
    }

    public void setContent(AutoVideoCheckData arg0) {
        this.content = arg0;
    }

    public void show() {
    }
}
