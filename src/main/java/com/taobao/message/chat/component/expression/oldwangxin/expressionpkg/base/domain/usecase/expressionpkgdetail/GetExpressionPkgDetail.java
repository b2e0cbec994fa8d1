/*
 * Loads one package's detail for an account and turns the store controller's answer into the use
 * case's success or error. A loaded answer marked suc goes to onSuccess, and one not marked suc or
 * a no-data answer goes to onError unchanged. When the controller throws that the app id has no
 * store support, the use case builds its own error answer.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.expressionpkgdetail;

import com.alibaba.wireless.seller.R;
import com.taobao.message.chat.component.expression.oldwangxin.Account;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.response.ResponseGetExpressionPkgDetail;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.UseCase;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.datasource.JdyManager;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.datasource.expressionpkgs.IExpressionPkgsDataSource;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.datasource.expressionpkgs.remote.jdy.ExpressionPkgController;
import com.taobao.message.kit.util.Env;

/**
 * Loads one package with its expressions through the store's controller: success when it has
 * expressions, else the error answer with the tip to show.
 */
public class GetExpressionPkgDetail extends UseCase<GetExpressionPkgDetail.RequestValues, GetExpressionPkgDetail.ResponseValue> {

    /**
     * When run through UseCaseHandler, this runs on a worker, and the callback it calls posts each
     * answer to the main thread.
     */
    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            new ExpressionPkgController().loadExpressionPkgDetail(requestValues.account, requestValues.expressionPkgId,
                    new IExpressionPkgsDataSource.GetExpressionPkgDetailCallback() {
                        @Override
                        public void onExpressionPkgDetailLoaded(ResponseGetExpressionPkgDetail response) {
                            // The controller's suc flag alone picks the outcome; the answer is
                            // passed on as it came, with its tip.
                            if (response.suc) {
                                getUseCaseCallback().onSuccess(new ResponseValue(response));
                            } else {
                                getUseCaseCallback().onError(new ResponseValue(response));
                            }
                        }

                        @Override
                        public void onDataNotAvailable(ResponseGetExpressionPkgDetail response) {
                            // No data is an error too, carrying whatever answer the controller
                            // gave.
                            getUseCaseCallback().onError(new ResponseValue(response));
                        }
                    });
        } catch (JdyManager.DontSupportJdyExpressionAppIdException e) {
            // This error answer names the account by its lid and carries the failed-list tip, but
            // it never sets a package or expressions, so a caller reading them gets null.
            ResponseGetExpressionPkgDetail response = new ResponseGetExpressionPkgDetail();
            response.userId = requestValues.account.getLid();
            response.errorTip = Env.getApplication().getString(R.string.expression_list_failed);
            getUseCaseCallback().onError(new ResponseValue(response));
        }
    }

    /**
     * executeUseCase reads these fields directly, since an outer class may read a nested class's
     * private fields; they have no getters.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        private final Account account;
        private final String expressionPkgId;

        public RequestValues(Account account, String expressionPkgId) {
            this.account = account;
            this.expressionPkgId = expressionPkgId;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private final ResponseGetExpressionPkgDetail response;

        public ResponseValue(ResponseGetExpressionPkgDetail response) {
            this.response = response;
        }

        public ResponseGetExpressionPkgDetail getResponse() {
            return response;
        }
    }
}
