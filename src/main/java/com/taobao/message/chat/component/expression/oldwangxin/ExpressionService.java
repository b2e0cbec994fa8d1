package com.taobao.message.chat.component.expression.oldwangxin;

import com.taobao.message.chat.component.expression.IExpressionService;
import com.alibaba.wireless.util.AppUtil;

import java.io.File;

/**
 * The expression packages of one account, kept in the account's folder under the expression
 * directory of the expression manager; init makes that folder.
 */
public class ExpressionService implements IExpressionService {

    private final String identifier;
    private final String type;

    public ExpressionService(String identifier, String type) {
        this.identifier = identifier;
        this.type = type;
    }

    @Override
    public void init() {
        File dir = new File(AppUtil.getApplication().getFilesDir(), "expression" + File.separator + identifier + "_" + type);
        if (!dir.exists() && !dir.mkdirs()) {
            android.util.Log.w("ExpressionService", "no expression folder " + dir);
        }
    }
}
