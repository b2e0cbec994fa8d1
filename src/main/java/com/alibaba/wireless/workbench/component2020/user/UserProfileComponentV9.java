/*
 * Draws the buyer profile header and restyles it from buyer level, card progress and identity
 * data. createView inflates the layout, caches its child views in fields and sizes the view for
 * notched screens. bindData uses those fields, so it must run after createView. bindData unwraps
 * dynamicSection.datasource from the incoming JSON, parses it into UserProfileV9Model, applies
 * level, progress and identity styling, then posts a TopViewDataBindingEvent. onEvent is an
 * EventBus subscriber that maps click event names to navigation, a role switch or the settings
 * screen, and falls back to fixed URLs where the model gives none.
 */
package com.alibaba.wireless.workbench.component2020.user;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.common.NotchUtils;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.mvvm.event.ClickEvent;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.roc.mvvm.BaseMVVMComponent;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.workbench.IdentityCenter;
import com.alibaba.wireless.workbench.R;
import com.alibaba.wireless.workbench.event.WorkbenchEvent;
import com.alibaba.wireless.workbench.topview.TopViewDataBindingEvent;
import com.alibaba.wireless.workbench.widget.BuyerUserProgressView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class UserProfileComponentV9 extends BaseMVVMComponent<UserProfileV9Model> {

    /**
     * Base header height in dp, before any status bar extension.
     */
    private static final int HEIGHT = 95;
    private UserProfileV9Model model;
    private BuyerUserProgressView progressView;
    private ViewGroup caigouCardLayout;
    // 我的采购名片飞入文案
    private TextView caigouCardText;

    //我的采购名片飞入文案的右箭头
    private ImageView caigouCardArrow;

    // 身份标签
    private ViewGroup identityLayout;
    private TextView identityText;
    private ImageView identityIcon;
    private TextView identityCertificate;
    /**
     * Image loader taken from ServiceManager when the component is constructed. Every background
     * image goes through it.
     */
    private ImageService imageService = (ImageService) ServiceManager.get(ImageService.class);
    // 顶图配图
    private ImageView headerBackground;
    // 设置
    public ImageView settingIcon;
    //logo
    private TextView title;

    static {
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    public UserProfileComponentV9(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.workbench_buyer_user_profile_2020_layout;
    }

    @Override
    public View createView() {
        View view = super.createView();
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dipToPixel(HEIGHT)));
        }

        headerBackground = (ImageView) view.findViewById(R.id.bg);
        // The default background is bound right away so the header shows an image before any data
        // arrives. bindData may replace it.
        imageService.bindImage(headerBackground, "https://gw.alicdn.com/tfs/TB1g6Fo3EY1gK0jSZFCXXcwqXXa-750-190.png");

        title = (TextView) view.findViewById(R.id.title);

        settingIcon = (ImageView) view.findViewById(R.id.header_setting_icon);

        if (NotchUtils.hasNotch(mContext)) {
            // The status bar height in dp is added to HEIGHT. For example, if it converts to 24dp,
            // the view and the background both grow to 119dp.
            int contentHeight = DisplayUtil.pixelToDip(NotchUtils.getStatusBarHeight(mContext));
            int height = HEIGHT + contentHeight;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = DisplayUtil.dipToPixel(height);
            view.requestLayout();

            headerBackground.getLayoutParams().height = DisplayUtil.dipToPixel(height);
            headerBackground.requestLayout();
        }


        progressView = (BuyerUserProgressView)view.findViewById(R.id.buyer_top_progress_bar);
        caigouCardLayout = (ViewGroup)view.findViewById(R.id.caigou_card_ll);
        caigouCardText = (TextView) view.findViewById(R.id.caigou_card_text);
        caigouCardArrow = (ImageView) view.findViewById(R.id.caigou_card_arrow);
        identityLayout = (ViewGroup)view.findViewById(R.id.identity_ll);
        identityText = (TextView) view.findViewById(R.id.identity_text);
        identityIcon = (ImageView) view.findViewById(R.id.identity_icon);
        identityCertificate = (TextView) view.findViewById(R.id.identity_certificate);
        return view;
    }

    @Override
    public void bindData(Object data) {
        if (mHost == null
                || domainModel == null
                || data == null || domainModel.getData() == data) {
            return;
        }
        try {
            // Expects JSON containing dynamicSection.datasource. If either key is missing,
            // getJSONObject returns null and the chained call throws. The catch below swallows
            // that, so nothing is stored or styled.
            model = com.alibaba.fastjson.JSONObject.parseObject(com.alibaba.fastjson.JSONObject.parseObject(data.toString()).getJSONObject("dynamicSection")
                    .getJSONObject("datasource").toJSONString(), UserProfileV9Model.class);

            domainModel.setData(model);

            // Without buyerIdentity, all level, progress and identity styling is skipped and the
            // views keep their previous state. The event below is still posted.
            if (model.buyerIdentity!=null) {
                // Levels compare as strings. "L5" and "L6" take the high-level style and "L3"
                // takes the normal one. An empty level also takes the normal style.
                UserProfileV9Model.BuyerIdentity buyerIdentity =model.buyerIdentity;
                // 高等级样式
                if (!TextUtils.isEmpty(buyerIdentity.buyerLevel) && buyerIdentity.buyerLevel.compareTo("L5") >= 0) {
                    //设置
                    settingIcon.setImageResource(R.drawable.buyer_top_view_setting_level56);
                    //文案旁右箭头
                    caigouCardArrow.setImageResource(R.drawable.card_right_icon_level56);
                    caigouCardText.setTextColor(Color.parseColor("#FDE4BD"));
                    //logo
                    title.setTextColor(Color.parseColor("#ffffff"));

                    imageService.bindImage(headerBackground, "https://gw.alicdn.com/tfs/TB12R4A3Br0gK0jSZFnXXbRRXXa-750-190.png");
                } else {
                    //设置
                    settingIcon.setImageResource(R.drawable.buyer_user_profile_setting_2020);
                    caigouCardArrow.setImageResource(R.drawable.card_right_icon);
                    caigouCardText.setTextColor(Color.parseColor("#222222"));
                    //logo
                    title.setTextColor(Color.parseColor("#222222"));

                    // Among normal levels, "L2" and above get a second background. Empty or lower
                    // levels get the default image that createView also binds.
                    if (!TextUtils.isEmpty(buyerIdentity.buyerLevel) && buyerIdentity.buyerLevel.compareTo("L2") >= 0) {
                        imageService.bindImage(headerBackground, "https://gw.alicdn.com/tfs/TB1cnUaqsVl614jSZKPXXaGjpXa-750-190.png");
                    } else {
                        imageService.bindImage(headerBackground, "https://gw.alicdn.com/tfs/TB1g6Fo3EY1gK0jSZFCXXcwqXXa-750-190.png");
                    }
                }

                // This runs after the level styling on purpose. Below 100 it overrides the card
                // text colour and arrow chosen above; at 100 or more the level colours stay. For
                // example, progress 60 shows the bar and text ending in "60%".
                if (buyerIdentity.buyerCardProgress < 100) {
                    progressView.setProgress(buyerIdentity.buyerCardProgress);
                    progressView.setVisibility(View.VISIBLE);
                    // Each progress branch sets its own padding, text size and visibility. A later
                    // bind therefore replaces everything an earlier bind changed here.
                    caigouCardLayout.setPadding(DisplayUtil.dipToPixel(8), 0, 0, 0);

                    caigouCardText.setText("身份信息完整度 " + buyerIdentity.buyerCardProgress + "%");
                    caigouCardText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
                    caigouCardText.setTextColor(Color.parseColor("#4B2B20"));
                    caigouCardArrow.setImageResource(R.drawable.card_right_icon_progress);

                } else {
                    progressView.setVisibility(View.GONE);
                    caigouCardLayout.setPadding(0, 0, 0, 0);
                    caigouCardText.setText("查看我的采购名片");
                    caigouCardText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                }

                // Empty when buyerIdentityBiz is null or holds no level name, which hides the
                // identity tag below.
                String identityName = getIdentityName(buyerIdentity.buyerIdentityBiz);

                // The title width is capped at 200dp with no tag and at 80dp for an uncertified
                // tag. The certified branch removes any previous cap.
                if (!buyerIdentity.hasIdentity || TextUtils.isEmpty(identityName)) {
                    identityLayout.setVisibility(View.GONE);
                    title.setMaxWidth(DisplayUtil.dipToPixel(200f));
                } else {
                    identityLayout.setVisibility(View.VISIBLE);
                    identityText.setText(identityName);

                    // Certified tags show the icon and hide the certificate text; uncertified tags
                    // do the reverse. Each case picks its own background.
                    if (buyerIdentity.userCertificate) {
                        identityIcon.setVisibility(View.VISIBLE);
                        identityCertificate.setVisibility(View.GONE);
                        identityLayout.setBackgroundResource(R.drawable.bg_buyer_top_identity);
                        title.setMaxWidth(Integer.MAX_VALUE);
                    } else {
                        identityIcon.setVisibility(View.GONE);
                        identityCertificate.setVisibility(View.VISIBLE);
                        identityLayout.setBackgroundResource(R.drawable.bg_buyer_top_identity_uncertificate);
                        title.setMaxWidth(DisplayUtil.dipToPixel(80f));
                    }
                }
            }

            //发送事件到顶图
            TopViewDataBindingEvent event = new TopViewDataBindingEvent();
            // The event is posted inside the try, so a parse failure sends no event.
            event.setIdentityText(model.getIdentityText());
            event.setRole(model.getRole());
            event.setTarget(model.getChangeTargetUrl());
            event.setMemberName(model.getMemberName());
            EventBus.getDefault().post(event);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the most specific non-empty name. If thirdLevelName is empty and secondLevelName is
     * set, the second-level name is returned. If all three are empty, or reading them throws, the
     * result is an empty string.
     */
    private String getIdentityName(JSONObject object) {
        if (object == null) {
            return "";
        }
        try {
            if (!TextUtils.isEmpty(object.getString("thirdLevelName"))) {
                return object.getString("thirdLevelName");
            }
            if (!TextUtils.isEmpty(object.getString("secondLevelName"))) {
                return object.getString("secondLevelName");
            }
            if (!TextUtils.isEmpty(object.getString("firstLevelName"))) {
                return object.getString("firstLevelName");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Subscribe
    public void onEvent(ClickEvent nextEvent) {
        if (nextEvent == null) {
            return;
        }

        // The model check is part of the condition. A roleChange click before data arrives falls
        // through to the later checks, none of which match, so it is ignored. With a model, a
        // non-empty target navigates; otherwise the role is stored and a WorkbenchEvent is posted.
        if ("$roleChange".equals(nextEvent.getEvent()) && model != null) {
            String nextTarget = model.getChangeTargetUrl();
            if (!TextUtils.isEmpty(nextTarget)) {
                Navn.from().to(Uri.parse(nextTarget));
                return;
            }

            String nextRole = model.getRole();
            IdentityCenter.setIdentity(nextRole);
            EventBus.getDefault().post(new WorkbenchEvent(nextRole));
        } else if ("$infoEditClick".equals(nextEvent.getEvent())) {
            // Uses the member edit URL when present, otherwise a fixed fallback page. This works
            // even before data is bound.
            if (model != null && model.getMember() != null && !TextUtils.isEmpty(model.getMember().editUrl)) {
                Navn.from().to(Uri.parse(model.getMember().editUrl));
            } else {
                Navn.from().to(Uri.parse("https://view.1688.com/cms/mobile/buyer-identity.html"));
            }
        } else if ("$infoClick".equals(nextEvent.getEvent())) {
            // No fallback here: without an identity URL the click does nothing.
            if (model != null && model.getMember() != null && !TextUtils.isEmpty(model.getMember().identityUrl)) {
                Navn.from().to(Uri.parse(model.getMember().identityUrl));
            }
        } else if ("$myRightClick".equals(nextEvent.getEvent())) {// 会员中心
            if (model != null && model.getMember() != null && !TextUtils.isEmpty(model.getMember().memberUrl)) {
                Navn.from().to(Uri.parse(model.getMember().memberUrl));
            } else {
                Navn.from().to(Uri.parse("https://air.1688.com/apps/alicn-m/style-m-member-center/index.html?showtype=withhead&showtitle=会员中心"));
            }
        } else if ("$settingClick".equals(nextEvent.getEvent())) {// 点击设置

            Intent mIntent = new Intent("android.alibaba.action.settings");
            // Limits the implicit settings action to this app's package. Application contexts need
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            mIntent.setPackage(AppUtil.getPackageName());
            if (this.mContext instanceof Application) {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            this.mContext.startActivity(mIntent);
        } else if ("$myImgClick".equals(nextEvent.getEvent())) {// 点击头像
            // A null model or an empty photo edit URL makes the avatar click do nothing.
            String nextUrl = model == null ? null : model.profilePhotoEditUrl;
            if (!TextUtils.isEmpty(nextUrl)) {
                Navn.from().to(Uri.parse(nextUrl));
            }
        } else if ("$cardClick".equals(nextEvent.getEvent())) {
            if (model != null && model.buyerIdentity != null && model.buyerIdentity.buyerIdentityBiz != null) {
                String cardUrl;
                // hasIdentity selects the buyerCardUrl key, otherwise the identityUrl key. Both
                // are read from buyerIdentityBiz, and an empty value means no navigation.
                if (model.buyerIdentity.hasIdentity) {
                    cardUrl = model.buyerIdentity.buyerIdentityBiz.getString("buyerCardUrl");
                } else {
                    cardUrl = model.buyerIdentity.buyerIdentityBiz.getString("identityUrl");
                }
                if (!TextUtils.isEmpty(cardUrl)) {
                    Navn.from().to(Uri.parse(cardUrl));
                }
            }
        }
    }
}
