package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.response;

import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.Expression;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.ExpressionPkg;

import java.util.List;

/**
 * Answer of a package detail request: the package with its expressions, or the tip to show.
 */
public class ResponseGetExpressionPkgDetail {

    public String userId;
    public boolean suc;
    public String errorTip;
    public ExpressionPkg expressionPkg;
    public List<Expression> list;
}
