package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.expressiondownload;

import com.taobao.message.chat.component.expression.oldwangxin.Account;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.ExpressionPkg;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.response.ResponseDownloadUnzipExpressionPkg;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.UseCase;
import com.taobao.message.kit.util.MessageLog;

/**
 * Downloads a package's archive and unzips it into the package's folder. The store gives the
 * archive's address through its backend, which no API of the app names (see JdyManager), so the
 * download fails at once and the callback gets the error answer with the package.
 */
public class DownloadUnzipExpressionPkg extends UseCase<DownloadUnzipExpressionPkg.RequestValues, DownloadUnzipExpressionPkg.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        ExpressionPkg pkg = requestValues.getExpressionPkg();
        MessageLog.e("jdy", "no archive address for expression package " + pkg.getShopId());
        getUseCaseCallback().onError(new ResponseValue(new ResponseDownloadUnzipExpressionPkg(pkg, -1, null)));
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private final Account account;
        private final ExpressionPkg expressionPkg;

        public RequestValues(Account account, ExpressionPkg expressionPkg) {
            this.account = account;
            this.expressionPkg = expressionPkg;
        }

        public Account getAccount() {
            return account;
        }

        public ExpressionPkg getExpressionPkg() {
            return expressionPkg;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private final ResponseDownloadUnzipExpressionPkg response;

        public ResponseValue(ResponseDownloadUnzipExpressionPkg response) {
            this.response = response;
        }

        public ResponseDownloadUnzipExpressionPkg getDownloadUnzipExpressionPkgResponse() {
            return response;
        }
    }
}
