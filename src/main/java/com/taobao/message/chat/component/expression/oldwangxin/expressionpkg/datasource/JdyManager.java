package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.datasource;

import com.taobao.message.chat.component.expression.oldwangxin.Account;

/**
 * The expression store's backend (jdy). No API of the app names it and the app holds no store app
 * id, so every request is refused with DontSupportJdyExpressionAppIdException; the callers turn it
 * into their error answer.
 */
public class JdyManager {

    public static String loadExpressionPackages(Account account, String gmtTime) {
        throw new DontSupportJdyExpressionAppIdException("no expression store for " + account.getLid());
    }

    public static String loadExpressionPackageDetail(Account account, String expressionPkgId) {
        throw new DontSupportJdyExpressionAppIdException("no expression store for " + account.getLid() + ", package " + expressionPkgId);
    }

    public static class DontSupportJdyExpressionAppIdException extends RuntimeException {
        public DontSupportJdyExpressionAppIdException(String message) {
            super(message);
        }
    }
}
