package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.response;

import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.ExpressionPkg;

import java.util.List;

/**
 * One page of the store's packages: the packages, the cursor of the next page (gmtTime) and
 * whether there is one (true until a page comes back without older packages).
 */
public class ResponseLoadExpressionPkgs {

    public String userId;
    public List<ExpressionPkg> list;
    public String gmtTime;
    public boolean hasMore = true;
}
