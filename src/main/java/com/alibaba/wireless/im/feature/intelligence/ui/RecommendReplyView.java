/*
 * Shows one suggested chat reply, text behind an assistant icon plus an optional image, and stays
 * hidden until bindData fills it. bindData stores the reply fields, makes the view visible and
 * schedules an automatic hide. The quote and send click handlers read those stored fields, hide
 * the view and log a click with the same three values. Quote posts the text as an AliReplyEvent on
 * the default EventBus, while send delivers the text and image through IMMessageHelp as the
 * current user.
 */
package com.alibaba.wireless.im.feature.intelligence.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.service.message.IMMessageHelp;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.wangwang.uikit.event.AliReplyEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class RecommendReplyView extends FrameLayout {

    Context mConText;

    public RecommendReplyView(Context context) {
        super(context);
        this.mConText = context;
        initView();
    }

    ImageService imageService;

    TextView content;
    ImageView pic;
    LinearLayout quote;
    LinearLayout send;

    String answer, targetNick, picAnswer, tipsType;

    /**
     * Incremented on each bindData call so that only the most recently scheduled hide takes
     * effect.
     */
    private int hideToken;

    private void initView() {
        inflate(mConText, R.layout.layout_recommend_reply, this);
        imageService = ServiceManager.get(ImageService.class);
        content = (TextView) findViewById(R.id.content);
        pic = (ImageView) findViewById(R.id.pic);
        quote = (LinearLayout) findViewById(R.id.quote);
        quote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text answer is posted, so the image is not quoted.
                EventBus.getDefault().post(new AliReplyEvent(answer, false));
                setVisibility(View.GONE);

                HashMap<String,String> map = new HashMap<>();
                map.put("tipsType" , tipsType);
                map.put("picAnswer" , picAnswer);
                map.put("answer" , answer);
                UTLog.pageButtonClickExt("Msg_WWChat_ReplyRecommend_Quote" , map);
            }
        });
        send = (LinearLayout) findViewById(R.id.send);
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text and image are sent independently: either one, both (text first) or neither,
                // when both are empty.
                if(!TextUtils.isEmpty(answer)){
                    IMMessageHelp.sendMessage(targetNick, AliMemberHelper.getService().getUserId(), answer);
                }
                if(!TextUtils.isEmpty(picAnswer)){
                    IMMessageHelp.sendImage(targetNick, AliMemberHelper.getService().getUserId(), picAnswer);
                }
                setVisibility(View.GONE);
                HashMap<String,String> map = new HashMap<>();
                map.put("tipsType" , tipsType);
                map.put("picAnswer" , picAnswer);
                map.put("answer" , answer);
                UTLog.pageButtonClickExt("Msg_WWChat_ReplyRecommend_Send" , map);
            }
        });
        // Kept hidden until bindData supplies content.
        setVisibility(View.GONE);
    }

    public void bindData(String answer, String picAnswer, String targetNick, String tipsType) {
        // leading space is replaced by the assistant icon
        SpannableStringBuilder sb = new SpannableStringBuilder(" " + (answer == null ? "" : answer));
        // The span covers index 0 to 1, exactly the inserted leading space, so a null answer shows
        // only the icon.
        sb.setSpan(new ImageSpan(getContext() , R.drawable.icon_ai_assist) , 0 , 1 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(sb);
        if(TextUtils.isEmpty(picAnswer)){
            pic.setVisibility(View.GONE);
        }else {
            imageService.bindImage(pic,picAnswer);
            pic.setVisibility(View.VISIBLE);
        }
        // Stored after the views are updated; both click handlers read these values later.
        this.answer  = answer;
        this.targetNick = targetNick;
        this.picAnswer = picAnswer;
        this.tipsType = tipsType;
        setVisibility(View.VISIBLE);

        // hide the suggestion automatically after five seconds
        final int token = ++hideToken;
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With bindData at 0 s (token 1) and again at 3 s (token 2), the first runnable
                // finds 1 ≠ 2 at 5 s and does nothing, and the view hides at 8 s.
                if (token == hideToken) {
                    setVisibility(View.GONE);
                }
            }
        } , 5 *1000);

        // Logged once per bindData call, even when the same reply is bound again.
        UTLog.viewExpose("Msg_WWChat_ReplyRecommend_Expose");
    }
}
