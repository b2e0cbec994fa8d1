/*
 * Builds the banner shown when a viewer enters the live room. init inflates the row and binds a
 * default icon, setMessage composes the text, and setTheme swaps in background and icon images.
 * Both public methods read the room detail data each time they run, choosing between LiveDataMap
 * and LiveDataManager by the upgrade A/B switch. The level badge arrives asynchronously and
 * rebuilds the whole message through the stored nickname.
 */
package com.alibaba.wireless.livecore.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageDataListener;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.livecore.bean.TitleTagBean;
import com.alibaba.wireless.livecore.core.LiveDataManager;
import com.alibaba.wireless.livecore.core.LiveDataMap;
import com.alibaba.wireless.livecore.mtop.detail_new.AliLiveNewDetailData;
import com.alibaba.wireless.livecore.util.TagDrawableHelper;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.taobao.taolive.sdk.utils.abtest.LiveSDKABManager;

public class WelcomeMessageView extends FrameLayout {

        /**
         * Kept so string resources and Resources can be reached inside asynchronous callbacks that
         * run after construction.
         */
        private Context mContext;

        private View mContentView;
        private View backgroundView;
        private TextView message;
        private AlibabaImageView iconView;

        /**
         * Fetched once in init and reused for icon binding and background downloads.
         */
        private ImageService mImageService;

        public WelcomeMessageView(Context context) {
                this(context, null);
        }

        public WelcomeMessageView(Context context, AttributeSet attrs) {
                this(context, attrs, 0);
        }

        public WelcomeMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
                mContext = context;
                init();
        }


        /**
         * Inflates without attaching and then adds the row explicitly, so the layout root is this
         * FrameLayout's only child; the default welcome icon is bound here, so an icon shows
         * before setTheme runs.
         */
        private void init(){
                mImageService = ServiceManager.get(ImageService.class);
                mContentView = LayoutInflater.from(getContext()).inflate(R.layout.top_welcome_msg_item, this, false);
                iconView = (AlibabaImageView) mContentView.findViewById(R.id.icon);
                mImageService.asynDownloadImageData(mContext.getString(R.string.url_live_welcome));
                mImageService.bindImage(iconView, mContext.getString(R.string.url_live_welcome));
                backgroundView = mContentView.findViewById(R.id.bg_fl);
                message = (TextView) mContentView.findViewById(R.id.tv_welcome_message);
                addView(mContentView);
        }

        /**
         * Remembers the last nickname so the badge callback in setMessage can redraw the same line
         * once the level image is available.
         */
        private String nickName;
        public void setMessage(String nickName){
                AliLiveNewDetailData aliLiveNewDetailData = null;
                // Under the upgrade switch the LiveDataMap copy wins when present, with
                // LiveDataManager as fallback. A null detail data, audienceUserInfo or welcomeInfo
                // leaves welcomeInfo null, and the built-in wording is used.
                if (LiveSDKABManager.getInstance().hitUpgrade()) {
                        aliLiveNewDetailData = null != LiveDataMap.getInstance().getAliLiveNewDetailData() ? LiveDataMap.getInstance().getAliLiveNewDetailData() : LiveDataManager.getInstance().getLiveNewDetailData();
                } else {
                        aliLiveNewDetailData = LiveDataManager.getInstance().getLiveNewDetailData();
                }

                AliLiveNewDetailData.WelcomeInfo welcomeInfo = null;
                if (null != aliLiveNewDetailData && null != aliLiveNewDetailData.audienceUserInfo && null != aliLiveNewDetailData.audienceUserInfo.welcomeInfo){
                        welcomeInfo = aliLiveNewDetailData.audienceUserInfo.welcomeInfo;
                }

                this.nickName = nickName;
                // Clearing first makes repeated calls safe: every part below is appended, so a
                // rebuild from the badge callback would otherwise duplicate the sentence.
                message.setText("");
                if (welcomeInfo != null){
                        message.append(welcomeInfo.beforeNameText + " ");
                }else {
                        message.append("欢迎 ");
                }

                AliLiveNewDetailData.LevelInfo levelInfo = null;
                // The per-user levelInfo is used only under the upgrade switch and only when
                // present; in every other case, including an upgrade hit with no levelInfo, the
                // level comes from LiveDataManager.
                if (LiveSDKABManager.getInstance().hitUpgrade() && aliLiveNewDetailData != null && null != aliLiveNewDetailData.audienceUserInfo && null != aliLiveNewDetailData.audienceUserInfo.levelInfo) {
                        levelInfo = aliLiveNewDetailData.audienceUserInfo.levelInfo;
                } else {
                        levelInfo = LiveDataManager.getInstance().getLevelInfo();
                }

                if (levelInfo != null && !TextUtils.isEmpty(levelInfo.buyerLevelPic)){
                        // When no usable drawable comes back, the line is shown without a badge;
                        // when the helper signals onUIDataArrive, setMessage runs again with the
                        // saved nickname and the badge is spliced in.
                        TitleTagBean tagDrawable = TagDrawableHelper.getTagDrawable(mContext, levelInfo.buyerLevelPic, new TagDrawableHelper.UIDataListener() {
                                @Override
                                public void onUIDataArrive() {
                                        setMessage(WelcomeMessageView.this.nickName);
                                }
                        });

                        if(tagDrawable != null && tagDrawable.drawable != null){
                                // One ChatImageSpan covers the placeholder from start to end, so
                                // those characters render as the 13dp square badge instead of
                                // text; bounds are set first because an image span draws the
                                // drawable at its bounds.
                                SpannableString spannableString = new SpannableString("[fanslevel]");
                                tagDrawable.drawable.setBounds(0, 0, DisplayUtil.dipToPixel(13), DisplayUtil.dipToPixel(13));
                                ChatImageSpan span = new ChatImageSpan(tagDrawable.drawable);
                                spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                message.append(spannableString);
                        }
                }

                if (welcomeInfo != null){
                        // The final text reads prefix, space, optional badge, space, nickname,
                        // suffix; the server suffix is appended with no added space.
                        message.append(" " + nickName + welcomeInfo.afterNameText);
                }else {
                        message.append(" " + nickName + "进入直播间 ");
                }
        }

        /**
         * Resolves two image URLs in priority order: start empty, take bgImgUrl and iconUrl from
         * the enterRoom theme, then replace each with welcomeInfo's bgImg or iconImg when that is
         * non-empty. For example, a theme icon plus an empty iconImg keeps the theme icon, while a
         * non-empty iconImg overrides it.
         */
        public void setTheme(){
                AliLiveNewDetailData aliLiveNewDetailData = null;
                if (LiveSDKABManager.getInstance().hitUpgrade()) {
                        aliLiveNewDetailData = null != LiveDataMap.getInstance().getAliLiveNewDetailData() ? LiveDataMap.getInstance().getAliLiveNewDetailData() : LiveDataManager.getInstance().getLiveNewDetailData();
                } else {
                        aliLiveNewDetailData = LiveDataManager.getInstance().getLiveNewDetailData();
                }

                AliLiveNewDetailData.WelcomeInfo welcomeInfo = null;
                if (null != aliLiveNewDetailData && null != aliLiveNewDetailData.audienceUserInfo && null != aliLiveNewDetailData.audienceUserInfo.welcomeInfo){
                        welcomeInfo = aliLiveNewDetailData.audienceUserInfo.welcomeInfo;
                }

                JSONObject theme = null;
                // Unlike the detail data above, the theme under the upgrade switch comes only from
                // LiveDataMap with no LiveDataManager fallback, so a missing atmosphereConfig
                // leaves the URLs at their welcomeInfo values or empty.
                if (LiveSDKABManager.getInstance().hitUpgrade()) {
                        if (LiveDataMap.getInstance().getAliLiveNewDetailData() != null && LiveDataMap.getInstance().getAliLiveNewDetailData().atmosphereConfig != null) {
                                theme = LiveDataMap.getInstance().getAliLiveNewDetailData().atmosphereConfig.getJSONObject("enterRoom");
                        }
                } else {
                        theme = LiveDataManager.getInstance().getAtmosphereConfigByKey("enterRoom");
                }

                String bgUrl = "";
                String iconUrl = "";
                if (theme != null){
                        bgUrl = theme.getString("bgImgUrl");
                        iconUrl = theme.getString("iconUrl");
                }

                if (welcomeInfo != null){
                        if (!TextUtils.isEmpty(welcomeInfo.bgImg)){
                                bgUrl = welcomeInfo.bgImg;
                        }
                        if (!TextUtils.isEmpty(welcomeInfo.iconImg)){
                                iconUrl = welcomeInfo.iconImg;
                        }
                }

                // The icon is bound directly, while the background is downloaded as raw bytes
                // because it is applied with setBackground on a plain View.
                mImageService.bindImage(iconView, iconUrl);

                mImageService.asynDownloadImageData(bgUrl, new ImageDataListener(){

                                @Override
                                public void onResponse(final byte[] bytes, boolean success) {
                                        // A failed or empty download returns early, and the
                                        // current background stays in place.
                                        if (!success || bytes == null) {
                                                return;
                                        }
                                        // The bitmap is decoded in the callback, and only
                                        // setBackground is posted through Handler_.
                                        final Drawable image = new BitmapDrawable(mContext.getResources(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                                        Handler_.getInstance().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                        backgroundView.setBackground(image);
                                                }
                                        });
                                }
                                });

        }
}
