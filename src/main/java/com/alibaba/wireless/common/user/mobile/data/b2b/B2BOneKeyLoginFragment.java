/*
 * Drives the seller app's one-key phone login screen, adding close, cancel, register, other-phone
 * and password-login entries on top of the inherited one-key flow. A local agreement checkbox,
 * held in isChecked and toggled by the listener from initCheck, gates both login1688 and
 * addCheckAction: when it is unchecked each shows a ConfirmDialog first and continues only on
 * confirm. The agreement text and the dialog use the carrier protocol from the fragment arguments
 * when both protocolName and protocolURL are set, otherwise a generic seller protocol. Navigation
 * casts the host activity to UserLoginActivity, so the fragment must be hosted there.
 */
package com.alibaba.wireless.common.user.mobile.data.b2b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.user.mobile.login.ui.OneKeyLoginFragment;
import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.QuickRegisterHelper;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.utils.CommonUtil;
import com.alibaba.wireless.widget.view.ConfirmDialog;
import com.taobao.login4android.constants.LoginStatus;

import java.lang.ref.WeakReference;
import java.util.Map;

public class B2BOneKeyLoginFragment extends OneKeyLoginFragment {

    protected View m1688View;

    protected View mRegisterView;

    @Override
    protected int getLayoutContent() {
        return R.layout.alimember_fragment_login_by_phone;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Clicks on the other-phone button go to this fragment's onClick, which forwards to the
        // base handler before checking the id.
        View otherBtn = view.findViewById(R.id.other_phone_login);
        otherBtn.setOnClickListener(this);

        m1688View = view.findViewById(R.id.unify_login_1688_tv);
        mRegisterView = view.findViewById(R.id.register);
        ImageView backView = view.findViewById(R.id.unify_login_close_iv);
        backView.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });

        m1688View.setOnClickListener(this::login1688);
        // Register gets only a weak reference to the context, so the helper does not hold it
        // strongly.
        mRegisterView.setOnClickListener(v -> QuickRegisterHelper.register(new WeakReference<Context>(getContext())));

        initCheck(view);

        View cancelView = view.findViewById(R.id.cancel);
        cancelView.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity != null)
                activity.finish();
        });
    }

    /**
     * Agreement state; false on each new instance and changed only by the listener built in
     * initCheck, which also swaps the check icon.
     */
    private boolean isChecked;

    private void initCheck(View view) {
        SpannableString spanableInfo = getSpanIncludingMobileCarrierProtocol();
        final TextView loginTitle = (TextView) view.findViewById(R.id.fawu_text);
        loginTitle.setText(spanableInfo);
        loginTitle.setClickable(true);
        // LinkMovementMethod is needed for the clickable spans in the agreement text to receive
        // taps.
        loginTitle.setMovementMethod(LinkMovementMethod.getInstance());
        View rl_check = view.findViewById(R.id.fawu_check);
        final ImageView check_image = (ImageView) view.findViewById(R.id.check_image);
        check_image.setImageResource(R.drawable.user_uncheck);
        // One listener serves both the icon and its row, so tapping either flips isChecked and the
        // icon together and keeps them in step.
        View.OnClickListener listener = v -> {
            if (isChecked) {
                check_image.setImageResource(R.drawable.user_uncheck);
                isChecked = false;
            } else {
                check_image.setImageResource(R.drawable.user_check);
                isChecked = true;
            }
        };
        check_image.setOnClickListener(listener);
        rl_check.setOnClickListener(listener);
    }

    private SpannableString getSpanIncludingMobileCarrierProtocol() {
        SpannableString spanableInfo;
        String protocolName = null;
        String protocolURL = null;
        // A missing arguments bundle leaves both values null, which selects the generic text
        // below.
        if (getArguments() != null) {
            protocolName = getArguments().getString("protocolName");
            protocolURL = getArguments().getString("protocolURL");
        }
        // The carrier text needs both values; e.g. a protocol name without a URL falls to the
        // generic seller title and items.
        if (protocolName != null && protocolURL != null) {
            String spanTitle = CommonUtil.getOneKeyLoginTitle(protocolName);
            Map<String, String> spanCarrierProtocol = CommonUtil.getSellerOneKeyLoginProtocolItems(protocolName, protocolURL);
            spanableInfo = CommonUtil.getSpan(spanTitle, spanCarrierProtocol, "#222222");
        } else {
            spanableInfo = CommonUtil.getSpan(CommonUtil.getTitleNew(), CommonUtil.getSellerProtocolItems(), "#222222");
        }
        return spanableInfo;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vid = v.getId();
        // Other-phone login opens the mobile login fragment with the activity's current intent; a
        // detached fragment ignores the click.
        if (vid == R.id.other_phone_login) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            ((UserLoginActivity) activity).gotoMobileLoginFragment(getActivity().getIntent());
        }
    }

    public void login1688(View v) {
        // When unchecked, the dialog's confirm runs the same tracking, status update and
        // navigation as the checked path below, then dismisses.
        boolean isUserConfirm = isUserConfirm();
        if (!isUserConfirm) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            ConfirmDialog cd = new ConfirmDialog(getActivity(), R.style.dialog);
            cd.setOnConfirmClickListener(v1 -> {
                DataTrack.getInstance().viewClick("", "login_new_input");
                LoginStatus.compareAndSetFromChangeAccount(false, true);
                ((UserLoginActivity) getActivity()).gotoPwdLoginFragment(new Intent());
                cd.dismiss();
            });
            cd.show();
            // Returning here keeps the checked-path steps from running at once; they run only on
            // confirm.
            return;
        }
        // Tracks the click, updates LoginStatus through compareAndSetFromChangeAccount(false,
        // true), then opens password login with an empty intent.
        DataTrack.getInstance().viewClick("", "login_new_input");
        LoginStatus.compareAndSetFromChangeAccount(false, true);
        ((UserLoginActivity) getActivity()).gotoPwdLoginFragment(new Intent());
    }

    @Override
    public void addCheckAction(int type) {
        // When unchecked, the action of the given type is deferred to the dialog's confirm; when
        // checked, doRealAction runs immediately.
        if (!isUserConfirm()) {
            Bundle args = getArguments();
            String protoName = null;
            String protoUrl = null;
            final ConfirmDialog cd;
            if (args != null) {
                protoName = args.getString("protocolName");
                protoUrl = args.getString("protocolURL");
                // The protocol-aware dialog is used only when both arguments are present; a
                // missing bundle or either value missing gives the plain dialog.
                if (protoName != null && protoUrl != null) {
                    cd = new ConfirmDialog(getActivity(), R.style.dialog, protoName, protoUrl, true);
                } else {
                    cd = new ConfirmDialog(getActivity(), R.style.dialog);
                }
            } else {
                cd = new ConfirmDialog(getActivity(), R.style.dialog);
            }
            cd.setOnConfirmClickListener(v -> {
                doRealAction(type);
                cd.dismiss();
            });
            cd.show();
        } else {
            doRealAction(type);
        }
    }


    private boolean isUserConfirm() {
        boolean isUserConfirm = isChecked;
        return isUserConfirm;
    }

}
