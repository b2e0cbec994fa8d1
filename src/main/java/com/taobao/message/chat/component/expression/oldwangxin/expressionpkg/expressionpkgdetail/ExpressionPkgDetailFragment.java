/*
 * Hosts the package page inside its activity. onCreateView builds a RecyclerView whose single
 * adapter gets the account read from the activity's intent, the fragment itself and the presenter,
 * and onResume asks the presenter to load. The presenter answers through showExpressionPkgDetail
 * or showError. setPresenter must run before the view is created, since the adapter receives the
 * presenter then and onResume starts it.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.expressionpkgdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.message.chat.component.expression.oldwangxin.Account;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.Expression;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.ExpressionPkg;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.utils.Utils;
import com.taobao.message.kit.util.Env;

import java.util.List;

/**
 * The content of the expression package page: one row (ExpressionPkgDetailAdapter) with the
 * package's banner, texts, download button and expression grid. The package id comes from the
 * activity's "EXTRA_EXPRESSION_PKG_ID_KEY" extra (nothing in the app opens the page).
 */
public class ExpressionPkgDetailFragment extends Fragment implements ExpressionPkgDetailContract.View {

    public static final String EXTRA_EXPRESSION_PKG_ID_KEY = "EXTRA_EXPRESSION_PKG_ID_KEY";

    private ExpressionPkgDetailContract.Presenter mPresenter;
    private ExpressionPkgDetailAdapter mAdapter;

    public static ExpressionPkgDetailFragment newInstance() {
        return new ExpressionPkgDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Read from the "EXTRA_USER_CONTEXT_KEY" extra; null when the activity was started without
        // it.
        Account account = (Account) getActivity().getIntent().getSerializableExtra("EXTRA_USER_CONTEXT_KEY");
        mAdapter = new ExpressionPkgDetailAdapter(account, this, mPresenter);
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the page requests the package again.
        mPresenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the adapter's broadcast receiver from the activity; mAdapter is set here because
        // onCreateView created it.
        mAdapter.unRegisterBroadcastReceiver(getActivity());
    }

    @Override
    public void setPresenter(ExpressionPkgDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getExpressionPkgId() {
        // Null also while the fragment is not attached to an activity.
        return getActivity() == null ? null : getActivity().getIntent().getStringExtra(EXTRA_EXPRESSION_PKG_ID_KEY);
    }

    @Override
    public void showExpressionPkgDetail(ExpressionPkg expressionPkg, List<Expression> expressionList) {
        // A result that arrives before onCreateView has built the adapter is dropped.
        if (mAdapter != null) {
            mAdapter.setData(expressionPkg, expressionList);
        }
    }

    @Override
    public void showError(String errorTip) {
        // Uses the application context, so the tip can show even when the fragment is detached.
        Utils.showShort(Env.getApplication(), errorTip);
    }
}
