/*
 * Hosts the package detail screen. onCreate reads the Account from the launching intent, attaches
 * or reuses the detail fragment in the content container, and builds a presenter that links that
 * fragment to the detail use case and the account. Page enter and leave events go to the
 * configured UserTrackProvider, or to a provider that does nothing when none is configured.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.expressionpkgdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.seller.R;
import com.taobao.message.chat.component.expression.oldwangxin.Account;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.Injection;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.utils.ActivityUtils;
import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.provider.UserTrackProvider;

import java.util.Map;

/**
 * 表情商店 表情包界面 Activity
 */
public class ExpressionPkgDetailActivity extends FragmentActivity {
    private ExpressionPkgDetailPresenter mExpressionPkgDetailPresenter;
    private Account account;

    private UserTrackProvider userTrackProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alimp_expression_common_container);
        // This runs in onCreate, before onResume, so userTrackProvider is never null when
        // enterPage and leavePage are called.
        initUserTrackProvider();
        Intent intent = getIntent();
        if (intent != null) {
            // account stays null when the activity has no intent, and that null account is still
            // passed to the presenter.
            account = (Account) intent.getSerializableExtra("EXTRA_USER_CONTEXT_KEY");
        }

        ActivityUtils.currentPage = "Expression_Detail";

        // After the activity is recreated, the fragment manager already holds the fragment, so it
        // is reused instead of a second one being added to the same container.
        ExpressionPkgDetailFragment detailFragment = (ExpressionPkgDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        if (detailFragment == null) {
            detailFragment = ExpressionPkgDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), detailFragment, R.id.contentContainer);
        }

        mExpressionPkgDetailPresenter = new ExpressionPkgDetailPresenter(Injection.provideUseCaseHandler(),
                detailFragment,
                Injection.provideGetExpressionPkgDetail(getApplicationContext()),
                account);

    }

    private void initUserTrackProvider(){
        userTrackProvider = ConfigManager.getInstance().getUserTrackProvider();
        // With no provider configured, a provider whose four methods are empty keeps the lifecycle
        // tracking calls harmless.
        if(userTrackProvider == null){
            userTrackProvider = new UserTrackProvider() {
                @Override
                public void enterPage(Activity activity, String spmPageName) {

                }

                @Override
                public void leavePage(Activity activity) {

                }

                @Override
                public void ctrlClick(String pageName, String controlName) {

                }

                @Override
                public void ctrlClick(String pageName, String controlName, Map<String, String> params) {

                }
            };
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        userTrackProvider.enterPage(this, "Expression_Detail");
    }

    @Override
    protected void onPause() {
        super.onPause();
        userTrackProvider.leavePage(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
