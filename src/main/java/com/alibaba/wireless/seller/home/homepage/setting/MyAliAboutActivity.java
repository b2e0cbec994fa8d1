package com.alibaba.wireless.seller.home.homepage.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.workbench.myali.MyAliLocalWebViewActivity;
import com.alibaba.wireless.workbench.myali.V6BaseTitleActivity;
import com.alibaba.wireless.workbench.myali.homepage.view.MyAliSettingItemView;

public class MyAliAboutActivity extends V6BaseTitleActivity implements View.OnClickListener{

    private static final String URL_PRIVACY_STATEMENT = "https://terms.example/legal/privacy.html";
    private static final String URL_TERMS_OF_SERVICE =
            "https://terms.example/legal/terms-of-service.html";
    /**
     * Not final because onCreate may replace it with a package-specific URL; since it is static,
     * the replacement lasts for the rest of the process and later instances see it too.
     */
    private static String URL_SOFTWARE_LICENSE_AGREEMENT = "https://terms.example/legal/software-license.html";

    private TextView copyRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myali_about);
        TextView version = (TextView) this.findViewById(R.id.version);
        MyAliSettingItemView privacyItem = (MyAliSettingItemView)this.findViewById(R.id.privacy_item);
        MyAliSettingItemView softwareLicensingItem = (MyAliSettingItemView)this.findViewById(R.id.software_licensing);
        MyAliSettingItemView termsOfSerItem = (MyAliSettingItemView) this.findViewById(R.id.terms_of_service);
        MyAliSettingItemView hotLineService = (MyAliSettingItemView)findViewById(R.id.hotline_service);
        MyAliSettingItemView issueFeedBack = (MyAliSettingItemView)findViewById(R.id.issue_feedback);
        MyAliSettingItemView clause = (MyAliSettingItemView)findViewById(R.id.rule);
        copyRight = (TextView) this.findViewById(R.id.copyright);

        // The version label is display only, so clicks are turned off for it.
        version.setText(AppUtil.getVersionName() + "版本");
        version.setClickable(false);

        privacyItem.setOnClickListener(this);
        softwareLicensingItem.setOnClickListener(this);
        termsOfSerItem.setOnClickListener(this);
        copyRight.setOnClickListener(this);
        hotLineService.setOnClickListener(this);
        issueFeedBack.setOnClickListener(this);
        clause.setOnClickListener(this);

        // The swap runs inside onCreate, before any tap is handled, so the licence row opens
        // whichever URL is chosen here.
        if (AppUtil.getPackageName().equals("com.alibaba.mro")) {
            URL_SOFTWARE_LICENSE_AGREEMENT = "https://terms.example/legal/software-license-mro.html";
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.privacy_item) {
            //隐私声明
            Intent privacy = new Intent(this, MyAliLocalWebViewActivity.class);
            // The web view activity reads the page from these two extra keys, the URL key and
            // "title", and every legal row below uses the same pair.
            privacy.putExtra("MYALILOCALWEBVIEWACTIVITY_STR_URL_KEY", URL_PRIVACY_STATEMENT);
            privacy.putExtra("title", "隐私声明");
            this.startActivity(privacy);

        } else if (id == R.id.software_licensing) {
            //软件许可使用协议
            Intent softwareLicensing = new Intent(this, MyAliLocalWebViewActivity.class);
            softwareLicensing.putExtra("MYALILOCALWEBVIEWACTIVITY_STR_URL_KEY", URL_SOFTWARE_LICENSE_AGREEMENT);
            softwareLicensing.putExtra("title", "软件许可使用协议");
            this.startActivity(softwareLicensing);
        } else if (id == R.id.terms_of_service) {
            //服务条款
            Intent termsOfSer = new Intent(this, MyAliLocalWebViewActivity.class);
            termsOfSer.putExtra("MYALILOCALWEBVIEWACTIVITY_STR_URL_KEY", URL_TERMS_OF_SERVICE);
            termsOfSer.putExtra("title", "示例服务条款");
            this.startActivity(termsOfSer);
        } else if (id == R.id.copyright) {
            //开发者选项
            startToDeveloperSetting();
        } else if (id == R.id.hotline_service) {
            //服务热线
            Intent callPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
            startActivity(callPhone);
        } else  if (id == R.id.issue_feedback) {
            //问题反馈
            Nav.from(this).to(Uri.parse("https://feedback.example/index.html?wh_pha=true&wh_pid=2154065&__pageId__=2154065"));
        } else if (id == R.id.rule) {
            //规则中心
            Nav.from(this).to(Uri.parse("https://rules.example/"));
        }
    }



    private int mMoreBarClickCount;
    private long mMoreBarClickLastTime;

    private void startToDeveloperSetting() {

        if (mMoreBarClickCount == 0) {
            mMoreBarClickLastTime = System.currentTimeMillis();
        }

        if (System.currentTimeMillis() - mMoreBarClickLastTime > 2000) {
            mMoreBarClickCount = 0;
        } else {
            ++mMoreBarClickCount;
        }

        if (mMoreBarClickCount >= 7) {
            mMoreBarClickCount = 0;
            // Implicit intent by custom action, limited to this app's package, so only an activity
            // in this app that declares that action can receive it.
            Intent developerSettings = new Intent();
            developerSettings.setAction("android.intent.action.developer");
            developerSettings.setPackage(AppUtil.getPackageName());
            startActivity(developerSettings);
        }
    }

    @Override
    protected String getCommonTitle() {
        return "关于示例商家版";
    }
}
