/*
 * Writes each given package, stamped with the account's lid, as JSON into pkg.json in the folder
 * ExpressionUtils gives for it, then answers success. A folder or file failure stops the loop and
 * answers error.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.expressionpkgs.pkg;

import com.alibaba.fastjson.JSON;
import com.taobao.message.chat.component.expression.oldwangxin.Account;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.ExpressionPkg;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.UseCase;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.utils.ExpressionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Records downloaded packages as the account's: each package's data goes into pkg.json in its
 * folder. Answers success, or an error when a file can't be written.
 */
public class InsertExpressionPkgs extends UseCase<InsertExpressionPkgs.RequestValues, InsertExpressionPkgs.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            for (ExpressionPkg pkg : requestValues.list) {
                // This is set before serializing so the stored JSON carries the owner; it also
                // changes the caller's package objects.
                pkg.setUserId(requestValues.account.getLid());
                File dir = ExpressionUtils.getPkgDir(pkg);
                // An existing folder is used as it is. If the folder is missing and can't be made,
                // the IOException ends the whole run, so earlier packages stay written and later
                // ones are not written.
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("no folder " + dir);
                }
                // try-with-resources closes the file even when the write throws; an existing
                // pkg.json is overwritten.
                try (FileOutputStream out = new FileOutputStream(new File(dir, "pkg.json"))) {
                    out.write(JSON.toJSONString(pkg).getBytes(StandardCharsets.UTF_8));
                }
            }
            getUseCaseCallback().onSuccess(new ResponseValue());
        } catch (IOException e) {
            getUseCaseCallback().onError(new ResponseValue());
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private final Account account;
        private final List<ExpressionPkg> list;

        public RequestValues(Account account, List<ExpressionPkg> list) {
            this.account = account;
            this.list = list;
        }
    }

    /**
     * It has no fields, so callers tell the outcome only by which callback fires.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}
