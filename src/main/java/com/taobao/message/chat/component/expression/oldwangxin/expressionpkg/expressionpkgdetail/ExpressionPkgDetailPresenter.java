/*
 * Connects the package page's view to the GetExpressionPkgDetail use case. The constructor
 * registers itself with the view, and each start reads the package id from the view and runs the
 * use case through the handler with the account. Success passes the package and its expression
 * list to the view; failure passes the response's error tip.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.expressionpkgdetail;

import com.alibaba.wireless.seller.R;
import com.taobao.message.chat.component.expression.oldwangxin.Account;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.UseCase;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.UseCaseHandler;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.expressionpkgdetail.GetExpressionPkgDetail;
import com.taobao.message.kit.util.Env;

/**
 * Loads the page's package when the page starts: shows it, or the failure tip. Without an
 * account or a package id nothing is requested and the tip shows at once.
 */
public class ExpressionPkgDetailPresenter implements ExpressionPkgDetailContract.Presenter {

    private final UseCaseHandler mUseCaseHandler;
    private final ExpressionPkgDetailContract.View mView;
    private final GetExpressionPkgDetail mGetExpressionPkgDetail;
    private final Account mAccount;

    public ExpressionPkgDetailPresenter(UseCaseHandler useCaseHandler, ExpressionPkgDetailContract.View view,
                                        GetExpressionPkgDetail getExpressionPkgDetail, Account account) {
        mUseCaseHandler = useCaseHandler;
        mView = view;
        mGetExpressionPkgDetail = getExpressionPkgDetail;
        mAccount = account;
        // Must happen before the fragment builds its view, which hands this presenter to its
        // adapter and later calls start.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        String pkgId = mView.getExpressionPkgId();
        // Without either value no request can be built, so the generic list failure text shows
        // instead.
        if (mAccount == null || pkgId == null) {
            mView.showError(Env.getApplication().getString(R.string.expression_list_failed));
            return;
        }
        // Results arrive through the handler's callback; only success and error change the page.
        mUseCaseHandler.execute(mGetExpressionPkgDetail, new GetExpressionPkgDetail.RequestValues(mAccount, pkgId), 1,
                new UseCase.UseCaseCallback<GetExpressionPkgDetail.ResponseValue>() {
                    @Override
                    public void onSuccess(GetExpressionPkgDetail.ResponseValue response) {
                        mView.showExpressionPkgDetail(response.getResponse().expressionPkg, response.getResponse().list);
                    }

                    @Override
                    public void onError(GetExpressionPkgDetail.ResponseValue response) {
                        mView.showError(response.getResponse().errorTip);
                    }

                    // The progress, waiting, cancel and paused states leave the page unchanged.
                    @Override
                    public void onProgress(GetExpressionPkgDetail.ResponseValue response) {
                    }

                    @Override
                    public void onWaiting(GetExpressionPkgDetail.ResponseValue response) {
                    }

                    @Override
                    public void onCancel(GetExpressionPkgDetail.ResponseValue response) {
                    }

                    @Override
                    public void onPaused(GetExpressionPkgDetail.ResponseValue response) {
                    }
                });
    }
}
