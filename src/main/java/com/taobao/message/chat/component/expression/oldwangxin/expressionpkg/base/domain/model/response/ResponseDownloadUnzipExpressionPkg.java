/*
 * Carries one step of a package's download and unzip to the page as the download use case's
 * answer; its values are set once and never change.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.response;

import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.Expression;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.ExpressionPkg;

import java.util.List;

/**
 * State of a package's download and unzip: the package, the percent done and, once unzipped, its
 * expressions.
 */
public class ResponseDownloadUnzipExpressionPkg {

    private final ExpressionPkg expressionPkg;
    /**
     * Percent done; the download use case sends -1 with its error answer.
     */
    private final int progress;
    /**
     * The package's expressions once it is unzipped; null in the download use case's error answer,
     * where nothing was unzipped.
     */
    private final List<Expression> list;

    public ResponseDownloadUnzipExpressionPkg(ExpressionPkg expressionPkg, int progress, List<Expression> list) {
        this.expressionPkg = expressionPkg;
        this.progress = progress;
        this.list = list;
    }

    public ExpressionPkg getExpressionPkg() {
        return expressionPkg;
    }

    public int getProgress() {
        return progress;
    }

    public List<Expression> getList() {
        return list;
    }
}
