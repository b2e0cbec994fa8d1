/*
 * Adds end-of-live handling to the full-screen frame: only message type 1004 is accepted, it marks
 * the frame ended and, if the message is present, shows an end view as the pager's back page,
 * whose subtitle tap finishes the activity.
 */
package com.alibaba.wireless.anchor.frame.screen;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.alibaba.wireless.seller.R;
import com.taobao.taolive.sdk.model.message.LiveEndMessage;

public class AsstFullScreenLiveFrame extends AsstFullScreenFrame implements View.OnClickListener {
    private static final String TAG = "AsstFullScreenLiveFrame";
    private View mEndView;
    private View mHomeBtn;
    private LiveEndMessage mLiveEndMessage;


    public AsstFullScreenLiveFrame(Context context, boolean landscape) {
        super(context, landscape);
    }

    @Override
    public void handleMessage(int type, Object message) {
        // 1004: live ended
        if (type == 1004) {
            // mIsEnd is set even for a null message; the end view is shown only for a non-null
            // one.
            mIsEnd = true;
            mLiveEndMessage = (LiveEndMessage) message;
            notifyEnd(mLiveEndMessage);

        }
    }

    @Override
    public boolean acceptMessage(int type) {
        return type == 1004;
    }

    public void notifyEnd(LiveEndMessage liveEndMessage) {
        hideKeyboard();
        if (liveEndMessage != null) {
            showEnd();
        }
    }

    public void showEnd() {
        // The stub is inflated once; later calls reuse the same end view. Needs mContainer from
        // onCreateView.
        if (mEndView == null) {
            ViewStub viewStub = (ViewStub) mContainer.findViewById(R.id.taolive_end_stub);
            mEndView = viewStub.inflate();
            mHomeBtn = mEndView.findViewById(R.id.taolive_error_subTitle);
            mHomeBtn.setOnClickListener(this);
        }
        mEndView.setVisibility(View.VISIBLE);
        // Makes the end view page 1 of the pager.
        mViewPager.setBackView(mEndView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.taolive_error_subTitle) {
            // Finishes only when the context is an Activity; otherwise the tap does nothing.
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        }
    }
}
