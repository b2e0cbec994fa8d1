package com.alibaba.wireless.workbench.topview;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.ut.SpmManager;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.v5.home.event.WWPositionChangeEvent;
import com.alibaba.wireless.v5.home.event.WWRedDotUpdateEvent;
import com.alibaba.wireless.widget.view.RedDot;
import com.alibaba.wireless.workbench.IdentityCenter;
import com.alibaba.wireless.workbench.R;
import com.alibaba.wireless.workbench.component_repo.daerwen.seller.manifest.WorkmanifestUtils;
import com.alibaba.wireless.workbench.event.WorkbenchEvent;
import com.alibaba.wireless.workbench.support.databinding.DataBinding;
import com.alibaba.wireless.workbench.util.SPMUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

public class BuyerTopView extends RelativeLayout {

    private int wwIcon;
    private String backgroundUrl;
    private AlibabaImageView background;
    private int settingIcon;
    private String userName = "";
    private TextView headerText;
    private View settingArea;
    private View settingImg;
    private TextView switchText;
    private String switchTextString;
    private int switchTextColor;
    private int switchTextBackground;
    private int titleColor;
    private boolean isDarkBackground;
    private RelativeLayout buyerWWArea;
    private RedDot buyerWWRedDot;
    private ImageView buyerWWImg;
    private TextView unread;
    private ImageService imageService = (ImageService) ServiceManager.get(ImageService.class);

    static {
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    public BuyerTopView(Context context) {
        this(context, null);
    }

    public BuyerTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyerTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.workbench_layout_header, this);
        initView();
        synchronized (BuyerTopView.class) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }
    private void initView() {

        headerText = (TextView) findViewById(R.id.header_text);
        settingArea = findViewById(R.id.btn_settings);
        settingImg = findViewById(R.id.ali1688_1_basicview_g);
        buyerWWArea = (RelativeLayout) findViewById(R.id.workbench_buyer_ww);
        buyerWWImg = (ImageView) findViewById(R.id.purchase_ww_img);
        buyerWWRedDot = (RedDot) findViewById(R.id.purchase_ww_red_dot);
        switchText = (TextView) findViewById(R.id.ali1688_textview_j);
        unread = (TextView) findViewById(R.id.txt_unread_workmanifest);
        background = (AlibabaImageView) findViewById(R.id.header_image);
        setBackgroundColor(Color.parseColor("#ffffff"));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        initTheme();
        setValue();

        settingArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.alibaba.action.settings");
                intent.setPackage(AppUtil.getPackageName());
                if (getContext() instanceof Application) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                getContext().startActivity(intent);
            }
        });
    }

    private void setValue() {
        headerText.setTextColor(titleColor);
        headerText.setText("");
        settingImg.setBackground(getResources().getDrawable(settingIcon));
        buyerWWImg.setImageDrawable(getResources().getDrawable(wwIcon));
        buyerWWRedDot.setWhiteBackground();
        buyerWWRedDot.setNumColor(getResources().getColor(R.color.color_f93292));
        buyerWWRedDot.setNumSize(11);
        switchText.setText(switchTextString);
        switchText.setTextColor(switchTextColor);
        switchText.setBackgroundResource(switchTextBackground);
        if (backgroundUrl.startsWith("#")) {
            background.setBackgroundColor(Color.parseColor(backgroundUrl));
        } else {
            imageService.bindImage(background, backgroundUrl);
        }
        if(TextUtils.isEmpty(WorkmanifestUtils.lastUnread) || "0".equals(WorkmanifestUtils.lastUnread)){
            unread.setVisibility(GONE);
        }else{
            try {
                if(Integer.parseInt(WorkmanifestUtils.lastUnread) > 99){
                    unread.setText("99+");
                }else{
                    unread.setText(WorkmanifestUtils.lastUnread);
                }
            } catch (Throwable e) {
                unread.setText(WorkmanifestUtils.lastUnread);
            }
            unread.setVisibility(VISIBLE);
        }
    }


    private void initTheme(){
        backgroundUrl = "https://img.alicdn.com/tfs/TB1qKQpJNv1gK0jSZFFXXb0sXXa-1500-192.png";
        switchTextString = "切换为卖家";
        titleColor = Color.BLACK;
        settingIcon = R.drawable.workbench_daerwen_settings_header_black;
        switchTextColor = Color.BLACK;
        wwIcon = R.drawable.ww_white;
        switchTextBackground = R.drawable.workbench_header_switch_background;
    }
    /**
     * topView数据绑定
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(TopViewDataBindingEvent event) {
        String identityText = event.identityText;
        String role = event.role;
        final String target = event.target;

        if(TextUtils.isEmpty(identityText) || TextUtils.isEmpty(role)){
            identityText = "切换为卖家";
            role = "seller";
        }

        final String spmc = event.spmc;
        final String spmd = event.spmd;
        final String finalRole = role;

        switchText.setText(identityText);
        switchText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(target)){
                    Nav.from(getContext()).to(Uri.parse(target));
                }else{
                    IdentityCenter.setIdentity(finalRole);
                    EventBus.getDefault().post(new WorkbenchEvent(finalRole));
                }
                onSPMEvent(spmd, null, spmc);
            }
        });

        buyerWWArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToWW();
            }
        });

        initWWIcon(WWPositionChangeEvent.wwAtTop);

        String memberName = event.memberName;
        DataBinding.StringFormat format = new DataBinding.StringFormat() {
            @Override
            public String format(TextView view, JSONObject bindingData, String value) {
                return TextUtils.isEmpty(value) ? "未知" : value;
            }
        };
        headerText.setText(format.format(null,null,memberName));

        if(TextUtils.isEmpty(WorkmanifestUtils.lastUnread) || "0".equals(WorkmanifestUtils.lastUnread)){
            unread.setVisibility(GONE);
        }else{
            try {
                if(Integer.parseInt(WorkmanifestUtils.lastUnread) > 99){
                    unread.setText("99+");
                }else{
                    unread.setText(WorkmanifestUtils.lastUnread);
                }
            } catch (Throwable e) {
                unread.setText(WorkmanifestUtils.lastUnread);
            }
            unread.setVisibility(VISIBLE);
        }
    }

    /**
     * 初始化WW
     * @param isShowInTop
     */
    private void initWWIcon(boolean isShowInTop) {
        if (null != buyerWWArea) {
            buyerWWArea.setVisibility(isShowInTop ? VISIBLE : GONE);
            EventBus.getDefault().post(new WWRedDotUpdateEvent(isShowInTop ? buyerWWRedDot : null));
        }
    }
    private void goToWW() {
        HashMap<String, String> trackMap = new HashMap<>();
        trackMap.put("spm-cnt-source", "custom");
        UTLog.pageButtonClickExt("index_ww", trackMap);

        Intent intent = new Intent();
        intent.setAction("android.alibaba.action.WXMainActivity");
        intent.setPackage(getContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    protected void onSPMEvent(String key, HashMap<String, String> trackData, String spmC) {
        if (!TextUtils.isEmpty(spmC)) {
            String spm = SPMUtils.appendSpmD(spmC, key);
            SpmManager.getInstance().addViewSpmCnt(key, spm, "custom");
            if (trackData != null && trackData.size() != 0) {
                UTLog.pageButtonClickExt(key, trackData);
            } else {
                UTLog.pageButtonClick(key);
            }
            Log.d("IWorkbench", "spm = " + spm);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (BuyerTopView.class) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }
}
