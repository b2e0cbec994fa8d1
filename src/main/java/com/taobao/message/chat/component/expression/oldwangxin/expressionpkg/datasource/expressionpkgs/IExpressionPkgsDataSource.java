/*
 * Callback shapes for the two store requests, a page of packages and one package's detail; each
 * has a success method and a failure method, and both hand over the full response object.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.datasource.expressionpkgs;

import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.response.ResponseGetExpressionPkgDetail;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.response.ResponseLoadExpressionPkgs;

/**
 * Answers of the expression store's requests.
 */
public interface IExpressionPkgsDataSource {

    interface LoadExpressionPkgsCallback {
        void onExpressionPkgsLoaded(ResponseLoadExpressionPkgs response);

        /**
         * Gets the response too, so fields set on failure still reach the caller.
         */
        void onDataNotAvailable(ResponseLoadExpressionPkgs response);
    }

    interface GetExpressionPkgDetailCallback {
        void onExpressionPkgDetailLoaded(ResponseGetExpressionPkgDetail response);

        void onDataNotAvailable(ResponseGetExpressionPkgDetail response);
    }
}
