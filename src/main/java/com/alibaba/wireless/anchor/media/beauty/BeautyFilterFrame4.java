/*
 * Popup panel for live-stream beauty settings: a tab bar over a non-swiping pager with filter and
 * beauty pages, plus an on/off switch. onCreateContentView inflates the layout, and onCreateView
 * must run after it to wire the views, fill the type list and attach the adapter. The on state is
 * a per-user boolean in shared preferences. switchBeauty reads that value and forces it off for
 * device models in a remote-config list. It then updates the switch, a mask over the pages and the
 * push instance's beauty flag. Changing the switch flips the stored value and reapplies it.
 */
package com.alibaba.wireless.anchor.media.beauty;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.ali.alihadeviceevaluator.AliHardware;
import com.alibaba.wireless.anchor.media.IAliLivePushCenter;
import com.alibaba.wireless.anchor.util.OrangeAnchorUtil;
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper;
import com.alibaba.wireless.livecore.view.popwindow.BasePopupWindow;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.taobao.login4android.Login;
import com.taobao.orange.OrangeConfig;
import com.taobao.taobaoavsdk.util.AndroidUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BeautyFilterFrame4 extends BasePopupWindow {
    private static final String TAG = "BeautyFilterFrame";

    private View mContentView;

    private BFTabBarLayout filterTab;

    private Switch mBeautySwitchView;
    private View mDisabledMask;
    private NoGestureViewPager filterPager;

    private BeautyFilterAdapter4 filterAdapter;
    private IAliLivePushCenter mAliPushCenter;
    private FilterManager mFilterManager;
    private FaceTemplateManager mFaceTemplateManager;
    private List<BeautyFilterType> types = new ArrayList<BeautyFilterType>();
    private String mToken;

    public BeautyFilterFrame4(Context context, IAliLivePushCenter aliLivePushCenter) {
        super(context, R.style.talent_daren_dialog, false);
        // A dim amount of zero keeps the content behind the dialog undimmed while the panel shows.
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        p.dimAmount = 0.0f;
        getWindow().setAttributes(p);

        mAliPushCenter = aliLivePushCenter;
        mFilterManager = new FilterManager();
        mFaceTemplateManager = new FaceTemplateManager(getContext());
    }

    public void setToken(String token) {
        mToken = token;
    }

    /**
     * Tab labels and types are added in the same order, so tab index, pager index and types index
     * stay aligned: 0 is filter, 1 is beauty.
     */
    public void onCreateView() {
        filterTab = (BFTabBarLayout) mContentView.findViewById(R.id.kb_beauty_tab);

        mBeautySwitchView = (Switch)mContentView.findViewById(R.id.kb_beauty_filter_switch_view);
        mDisabledMask = mContentView.findViewById(R.id.kb_disabled_mask);

        filterPager = (NoGestureViewPager) mContentView.findViewById(R.id.kb_beauty_page);
        filterAdapter = new BeautyFilterAdapter4(mAliPushCenter, mFilterManager, mFaceTemplateManager);
        BeautyFilterType bftOne = new BeautyFilterType();
        BeautyFilterType bftTwo = new BeautyFilterType();
        bftOne.name = mContext.getResources().getString(R.string.taopai_edit_filter);
        bftOne.type = "filter";

        bftTwo.name = mContext.getResources().getString(R.string.taopai_edit_beauty);
        bftTwo.type = "beauty";


        types.add(bftOne);
        filterTab.setTabOne(bftOne.name);

        types.add(bftTwo);
        filterTab.setTabTwo(bftTwo.name);

        filterTab.setViewPager(filterPager);

        filterAdapter.setTypes(types);
        // An offscreen limit equal to the page count keeps every page alive once created, so with
        // two types both pages stay instantiated.
        filterPager.setOffscreenPageLimit(types.size());
        filterPager.setAdapter(filterAdapter);

        // Applies the stored preference when the view is built, before the switch listener is
        // attached.
        switchBeauty(false);

        mBeautySwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mAliPushCenter != null) {
                    if(mAliPushCenter.getLivePushInstance() != null) {
                        // The new state is the inverse of the stored value rather than isChecked.
                        // It is saved under a key that includes the user id, then reapplied
                        // through switchBeauty.
                        boolean isBeautyOn = !SharedPreferencesHelper.getBoolean(getContext(), "kb_beautyfilter_on_" + Login.getUserId());
                        SharedPreferencesHelper.setBoolean(getContext(), "kb_beautyfilter_on_" + Login.getUserId(), isBeautyOn);
                        switchBeauty(true);
                        HashMap<String, String> args = new HashMap<>();
                        args.put("isBeautyOn", String.valueOf(isBeautyOn));
                        DataTrack.getInstance().viewClick("Beauty", "Beauty_toggle", args);
                    }

                }
            }
        });

    }

    /**
     * Adds a third face-shape type and tab only when the remote flag is on and the hardware level
     * is at or below the configured threshold. The threshold string must parse as an int, or
     * parseInt throws NumberFormatException.
     */
    private void enableFaceShape() {
        int innerLevel = AliHardware.getDeviceLevel();
        if(OrangeAnchorUtil.enableFaceShape() && innerLevel <= Integer.parseInt(OrangeAnchorUtil.getEnableFaceShapeLevel())) {
            BeautyFilterType bftThr = new BeautyFilterType();
            bftThr.name = mContext.getResources().getString(R.string.taopai_edit_facetype);
            bftThr.type = "face";
            types.add(bftThr);
            filterTab.setTabThree(bftThr.name);
        }
    }

    @Override
    public void show() {
        super.show();
        if(mAliPushCenter != null) {
            DataTrack.getInstance().viewExpose("Filter_show");
        }
    }

    private void switchBeauty(boolean shouldClearAndRedownload) {
        // Nothing is updated, not even the switch, until both the push center and its push
        // instance exist.
        if(mAliPushCenter != null && mAliPushCenter.getLivePushInstance() != null) {
            boolean isBeautyOn = SharedPreferencesHelper.getBoolean(mContext, "kb_beautyfilter_on_" + Login.getUserId());


            boolean isBeautyRealOn;

            // 配置名单中的机型强制关闭美颜
            if(isBeautyOn && !AndroidUtils.isInList(Build.MODEL, OrangeConfig.getInstance().getConfig("taolive", "closeBeautyModelWhiteList", " [\"OPPO R9s\"]"))) {
                isBeautyRealOn = true;
            } else {
                isBeautyRealOn = false;
            }

            mBeautySwitchView.setChecked(isBeautyRealOn);

            // The mask is visible exactly when beauty is effectively off.
            mDisabledMask.setVisibility(isBeautyRealOn ? View.GONE : View.VISIBLE);

            mAliPushCenter.getLivePushInstance().enableBeauty(isBeautyRealOn);
        }
    }

    @Override
    public View onCreateContentView() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.kb_beauty_filter, null);
        return mContentView;
    }
}
