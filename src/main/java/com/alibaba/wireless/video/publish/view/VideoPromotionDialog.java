/*
 * A dialog that builds its view only when show is called. It fills the promotion text from the
 * content set beforehand, wires cancel to dismiss, and wires receive to a network request. The
 * request's outcome is posted through Handler_ before any toast or dismiss runs. setContent must
 * come before show for the text to appear; with no content or no promotion, the layout's own text
 * stays.
 */
package com.alibaba.wireless.video.publish.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.video.publish.model.video.ChooseVideoData;
import com.alibaba.wireless.video.publish.mtop.AliwoodTestData;
import com.alibaba.wireless.video.publish.mtop.AliwoodTestResponse;
import com.alibaba.wireless.video.publish.mtop.AutoVideoCheckData;
import com.alibaba.wireless.video.publish.mtop.VideoApi;
import com.alibaba.wireless.video.shortvideo.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Offers the free trial package of the auto-generated video that the check answered with; taking
 * it sends the promotion-receive request.
 */
public class VideoPromotionDialog extends Dialog {
    /**
     * May stay null, in which case show skips the promotion text.
     */
    private AutoVideoCheckData content;

    public VideoPromotionDialog(Context context) {
        super(context);
    }

    public void setContent(AutoVideoCheckData content) {
        this.content = content;
    }

    @Override
    public void show() {
        // The layout is set on every call, so the views and listeners are rebuilt each time the
        // dialog is shown.
        setContentView(R.layout.dialog_video_promotion);
        ChooseVideoData.Promotion promotion = content == null ? null : content.promotion;
        if (promotion != null) {
            String text = "您有" + promotion.rest + "次免费试用机会";
            // end is a millisecond timestamp for Date, and 0 or less means no expiry is added. For
            // example, with rest 3 and end 0 the text names only the 3 trials.
            if (promotion.end > 0) {
                // A new SimpleDateFormat is made per call and formats in the device's default time
                // zone.
                text += "，试用包" + new SimpleDateFormat("yyyy.MM.dd").format(new Date(promotion.end)) + "到期";
            }
            ((TextView) findViewById(R.id.promotion_content)).setText(text);
        }
        findViewById(R.id.promotion_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.promotion_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receive();
            }
        });
        // super.show comes last so the dialog appears with its text and listeners already in
        // place.
        super.show();
    }

    private void receive() {
        VideoApi.getAliwoodTest(new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                AliwoodTestData data = null;
                // A null result, an API failure or a different data type leaves data null, which
                // later leads to the failure toast.
                if (netResult != null && netResult.isApiSuccess() && netResult.getData() instanceof AliwoodTestResponse) {
                    data = ((AliwoodTestResponse) netResult.getData()).getData();
                }
                final AliwoodTestData result = data;
                // The toast and dismiss are posted through Handler_ rather than run directly
                // inside the network callback.
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && result.success) {
                            ToastUtil.showToast("领取成功");
                            dismiss();
                        } else {
                            // The server's errorMsg is preferred; with no result or no message a
                            // fixed failure text is shown. On failure the dialog stays open, so
                            // receive can be tapped again.
                            ToastUtil.showToast(result != null && result.errorMsg != null ? result.errorMsg : "领取失败");
                        }
                    }
                });
            }

            // Progress updates are ignored.
            @Override
            public void onProgress(String s, int current, int total) {
            }
        });
    }
}
