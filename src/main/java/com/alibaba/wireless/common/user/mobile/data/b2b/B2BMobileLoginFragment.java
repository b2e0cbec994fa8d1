/*
 * Text-message login fragment that requires the user to accept an agreement before going on. A
 * checkbox image and the isChecked flag track acceptance. When it is not accepted, both the
 * inherited check action and the switch to password login first show a ConfirmDialog, and its
 * confirm button performs the action. initViews wires the close, cancel, register and 1688
 * controls and the agreement text, then hands over to the inherited setup.
 */
package com.alibaba.wireless.common.user.mobile.data.b2b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.user.mobile.login.ui.AliUserMobileLoginFragment;
import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.QuickRegisterHelper;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.utils.CommonUtil;
import com.alibaba.wireless.widget.view.ConfirmDialog;
import com.taobao.login4android.constants.LoginStatus;

import java.lang.ref.WeakReference;
import java.util.Map;

public class B2BMobileLoginFragment extends AliUserMobileLoginFragment {

    protected View m1688View;
    protected View mRegisterView;
    private ImageView img;
    /**
     * False means the agreement is not accepted; isUserConfirm returns its negation.
     */
    private boolean isChecked;

    @Override
    protected int getLayoutContent() {
        return R.layout.alimember_fragment_login_by_text;
    }

    @Override
    public void initViews(View contentView) {
        //*****************1688新UI****************
        m1688View = contentView.findViewById(R.id.unify_login_1688_tv);
        mRegisterView = contentView.findViewById(R.id.register);
        ImageView closeIv = (ImageView) contentView.findViewById(R.id.unify_login_close_iv);
        closeIv.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (null != activity) {
                activity.finish();
            }
        });
        m1688View.setOnClickListener(this::login1688);
        mRegisterView.setOnClickListener(v -> QuickRegisterHelper.register(new WeakReference<Context>(getContext())));
        initCheck(contentView);
        View cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (null != activity) {
                activity.finish();
            }
        });
        // The inherited setup runs last, after this fragment's own controls are wired.
        super.initViews(contentView);
    }

    @Override
    public void addCheckAction(int position) {
        // Without acceptance, the action waits behind the dialog; confirming runs it, ticks the
        // box and closes the dialog.
        if (isUserConfirm()) {
            // With no activity, no dialog can be shown, so the action is dropped.
            if (getActivity() == null) {
                return;
            }
            ConfirmDialog dialog = new ConfirmDialog(getActivity(), R.style.dialog);
            dialog.setOnConfirmClickListener(v -> {
                doRealAction(position);
                img.setImageResource(R.drawable.user_check);
                isChecked = true;
                dialog.dismiss();
            });
            dialog.show();
            return;
        }
        doRealAction(position);
    }

    private void initCheck(View contentView) {
        String str = CommonUtil.getTitleNew();
        Map<String, String> map = CommonUtil.getSellerProtocolItems();
        // The agreement text is built from CommonUtil's title and seller protocol items in the
        // given colour; LinkMovementMethod makes its link spans respond to taps.
        SpannableString ss = CommonUtil.getSpan(str, map, "#222222");
        TextView textView = (TextView) contentView.findViewById(R.id.fawu_text);
        textView.setText(ss);
        textView.setClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        View root = contentView.findViewById(R.id.fawu_check);
        img = (ImageView) contentView.findViewById(R.id.check_image);
        img.setImageResource(R.drawable.user_uncheck);
        // One toggle listener serves both the image and its surrounding row, so a tap on either
        // flips isChecked and the image together.
        View.OnClickListener listener = v -> {
            if (isChecked) {
                img.setImageResource(R.drawable.user_uncheck);
                isChecked = false;
            } else {
                img.setImageResource(R.drawable.user_check);
                isChecked = true;
            }
        };
        img.setOnClickListener(listener);
        root.setOnClickListener(listener);
    }

    /**
     * Uses the same gate as addCheckAction: unaccepted opens the dialog, accepted goes straight
     * on. Either way, the click is tracked, the change-account status is set and the password
     * fragment is opened, but only the dialog path leaves the box ticked.
     */
    public void login1688(View v) {
        if (isUserConfirm()) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            ConfirmDialog dialog = new ConfirmDialog(context, R.style.dialog);
            dialog.setOnConfirmClickListener(v1 -> {
                DataTrack.getInstance().viewClick("", "login_new_input");
                LoginStatus.compareAndSetFromChangeAccount(false, true);
                ((UserLoginActivity) getActivity()).gotoPwdLoginFragment(new Intent());
                dialog.dismiss();
            });
            dialog.show();
            return;
        }
        DataTrack.getInstance().viewClick("", "login_new_input");
        LoginStatus.compareAndSetFromChangeAccount(false, true);
        ((UserLoginActivity) getActivity()).gotoPwdLoginFragment(new Intent());
    }

    private boolean isUserConfirm() {
        return !isChecked;
    }

    /**
     * Overridden with an empty body, so no region info is set up here.
     */
    @Override
    protected void initRegionInfo() {
    }
}
