/*
 * Hands the expression pages their use-case runner and their use cases. The runner is one shared
 * instance, while every call to a use-case provider makes a new use case. A fresh instance per
 * request matters because each use case keeps its own request values and callback, and the runner
 * sets both on every execute.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg;

import android.content.Context;

import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.UseCaseHandler;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.expressiondownload.DownloadUnzipExpressionPkg;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.expressionpkgdetail.GetExpressionPkgDetail;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.expressionpkgs.pkg.InsertExpressionPkgs;

/**
 * Makes the use cases of the expression pages.
 */
public class Injection {

    /**
     * Every caller gets the same runner, and so the same worker pool.
     */
    public static UseCaseHandler provideUseCaseHandler() {
        return UseCaseHandler.getInstance();
    }

    public static GetExpressionPkgDetail provideGetExpressionPkgDetail(Context context) {
        return new GetExpressionPkgDetail();
    }

    public static DownloadUnzipExpressionPkg provideDownloadUnzipExpressionPkg(Context context) {
        return new DownloadUnzipExpressionPkg();
    }

    public static InsertExpressionPkgs providedInsertExpressionPkgs(Context context) {
        return new InsertExpressionPkgs();
    }
}
