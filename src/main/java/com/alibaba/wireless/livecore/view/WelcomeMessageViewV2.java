/*
 * Shows the streamer's custom welcome text in two text views, splitting it after the first eight
 * characters. setMessageContent reads detail data at call time: LiveDataMap under the upgrade
 * switch and LiveDataManager otherwise, with no fallback between them.
 */
package com.alibaba.wireless.livecore.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.wireless.livecore.core.LiveDataManager;
import com.alibaba.wireless.livecore.core.LiveDataMap;
import com.alibaba.wireless.livecore.mtop.detail_new.AliLiveNewDetailData;
import com.alibaba.wireless.seller.R;
import com.taobao.taolive.sdk.utils.abtest.LiveSDKABManager;

public class WelcomeMessageViewV2 extends FrameLayout {

    private TextView mWelcomeView;
    private TextView mWelcomeSubView;

    public WelcomeMessageViewV2(Context context) {
        this(context, null);
    }

    public WelcomeMessageViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WelcomeMessageViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context){
        View mRoot = LayoutInflater.from(context).inflate(R.layout.live_frame_welcome_message, this, false);
        mWelcomeView = (TextView) mRoot.findViewById(R.id.real_content);
        mWelcomeSubView = (TextView)mRoot.findViewById(R.id.sub_content);
        // Clears any existing children so the inflated root is the only child.
        removeAllViews();
        addView(mRoot);
    }

    public void setMessageContent(){
        AliLiveNewDetailData aliLiveNewDetailData = null;
        if (LiveSDKABManager.getInstance().hitUpgrade()) {
            aliLiveNewDetailData = LiveDataMap.getInstance().getAliLiveNewDetailData();
        } else {
            aliLiveNewDetailData = LiveDataManager.getInstance().getLiveNewDetailData();
        }

        AliLiveNewDetailData.WelcomeInfo welcomeInfo = null;
        if (null != aliLiveNewDetailData && null != aliLiveNewDetailData.audienceUserInfo && null != aliLiveNewDetailData.audienceUserInfo.welcomeInfo){
            welcomeInfo = aliLiveNewDetailData.audienceUserInfo.welcomeInfo;
        }

        // Each early return leaves both text views and the sub view's visibility as they were, so
        // text from an earlier call stays on screen when welcome info or its message is missing.
        if (null == mWelcomeView || null == mWelcomeSubView)
            return;
        if (null == welcomeInfo)
            return;
        String message = welcomeInfo.streamerSetWelcomeMessage;
        if (TextUtils.isEmpty(message))
            return;

        // 截取8个字符作为首行文案
        if (message.length() > 8){
            String realMsg = message.substring(0, 8);
            String subMsg = message.substring(8);
            mWelcomeSubView.setVisibility(View.VISIBLE);
            mWelcomeView.setText(realMsg);
            mWelcomeSubView.setText(subMsg);
        }else {
            mWelcomeSubView.setVisibility(View.GONE);
            mWelcomeView.setText(message);
        }

    }

}
