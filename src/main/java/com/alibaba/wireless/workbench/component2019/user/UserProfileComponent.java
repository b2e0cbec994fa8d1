/*
 * Shows the buyer profile header. createView inflates the layout and, on notched screens, makes
 * the view and its background taller by the status bar height and moves the header down. bindData
 * parses the incoming JSON into UserProfileModel, stores it in the domain model and posts a
 * TopViewDataBindingEvent with the identity text, role, target and member name. onEvent is an
 * EventBus subscriber that reads the parsed model to send clicks to pages, a role switch or the
 * settings screen. Clicks that arrive before the first successful bindData are ignored.
 */
package com.alibaba.wireless.workbench.component2019.user;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.common.NotchUtils;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.event.ClickEvent;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.roc.mvvm.BaseMVVMComponent;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.workbench.IdentityCenter;
import com.alibaba.wireless.workbench.R;
import com.alibaba.wireless.workbench.event.WorkbenchEvent;
import com.alibaba.wireless.workbench.topview.TopViewDataBindingEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class UserProfileComponent extends BaseMVVMComponent<UserProfileModel> {

    /**
     * Last parsed model. It stays null until bindData succeeds, and onEvent ignores every click
     * while it is null.
     */
    private UserProfileModel model;

    static {
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    public UserProfileComponent(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.workbench_buyer_user_profile_layout;
    }

    @Override
    public View createView() {
        View view = super.createView();
        if (view.getLayoutParams() == null) {
            // The default height of 105dp is applied only when the inflated view has no layout
            // params. The notch branch below needs params to exist.
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dipToPixel(105)));
        }

        ImageView background = (ImageView) view.findViewById(R.id.bg);
        View header = view.findViewById(R.id.header);

        if (NotchUtils.hasNotch(mContext)) {
            // The status bar height is converted to dp so it can be added to the 105dp base. For
            // example, if pixelToDip gives 24, the view and the background both become 129dp.
            int contentHeight = DisplayUtil.pixelToDip(NotchUtils.getStatusBarHeight(mContext));
            int height = 105 + contentHeight;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = DisplayUtil.dipToPixel(height);
            view.requestLayout();

            // The background gets the same height so it still fills the taller view.
            background.getLayoutParams().height = DisplayUtil.dipToPixel(height);
            background.requestLayout();

            // Only MarginLayoutParams carry a top margin; with other params the header stays where
            // it is. The margin grows by the raw pixel status bar height, which keeps the header
            // below the status bar.
            if (header.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                int topMargin = ((ViewGroup.MarginLayoutParams) header.getLayoutParams()).topMargin;
                ((ViewGroup.MarginLayoutParams) header.getLayoutParams()).topMargin = (topMargin + NotchUtils.getStatusBarHeight(mContext));
                header.requestLayout();
            }
        }

        return view;
    }

    @Override
    public void bindData(Object data) {
        // Returns early when the host or domain model is missing, when data is null, or when data
        // is the very object the domain model already holds.
        if (mHost == null
                || domainModel == null
                || data == null || domainModel.getData() == data) {
            return;
        }
        // data.toString() must be JSON that matches UserProfileModel. fastjson calls the model's
        // setters, and those setters fill the derived UI fields.
        model = JSONObject.parseObject(data.toString(), UserProfileModel.class);
        domainModel.setData(model);

        //发送事件到顶图
        TopViewDataBindingEvent event = new TopViewDataBindingEvent();
        // When identity or member is absent, the model's getters return empty strings instead of
        // failing.
        event.setIdentityText(model.getIdentityText());
        event.setRole(model.getRole());
        event.setTarget(model.getChangeTargetUrl());
        event.setMemberName(model.getMemberName());
        EventBus.getDefault().post(event);
    }

    @Subscribe
    public void onEvent(ClickEvent nextEvent) {
        if (nextEvent == null || model == null) {
            return;
        }

        // A non-empty change target wins: the app navigates there and skips the local role switch.
        // Otherwise the role is stored in IdentityCenter and a WorkbenchEvent is posted. With no
        // identity, that role is the empty string.
        if ("$roleChange".equals(nextEvent.getEvent())) {
            String nextTarget = model.getChangeTargetUrl();
            if (!TextUtils.isEmpty(nextTarget)) {
                Navn.from().to(Uri.parse(nextTarget));
                return;
            }

            String nextRole = model.getRole();
            IdentityCenter.setIdentity(nextRole);
            EventBus.getDefault().post(new WorkbenchEvent(nextRole));
        } else if ("$infoEditClick".equals(nextEvent.getEvent())) {
            Navn.from().to(Uri.parse("https://view.1688.com/cms/mobile/buyer-identity.html"));
        } else if ("$myRightClick".equals(nextEvent.getEvent())) {
            Navn.from().to(Uri.parse("https://air.1688.com/apps/alicn-m/style-m-member-center/index.html?showtype=withhead&showtitle=会员中心"));
        } else if ("$markClick".equals(nextEvent.getEvent())) {
            // Invitation may be absent. A null or empty URL leaves the click with no effect.
            String nextUrl = model.getInvitation() == null ? null : model.getInvitation().url;
            if (!TextUtils.isEmpty(nextUrl)) {
                Navn.from().to(Uri.parse(nextUrl));
            }
        } else if ("$settingClick".equals(nextEvent.getEvent())) {

            Intent mIntent = new Intent("android.alibaba.action.settings");
            // Limits the implicit settings action to this app's own package.
            mIntent.setPackage(AppUtil.getPackageName());
            // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK;
            // activity contexts skip it.
            if (this.mContext instanceof Application) {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            this.mContext.startActivity(mIntent);
        }
    }
}
