package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.utils;

import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.ExpressionPkg;
import com.taobao.message.kit.util.Env;

import java.io.File;

/**
 * Where the expression packages live on the device: files/expression/<account>/<package id>/.
 */
public class ExpressionUtils {

    public static File getPkgDir(ExpressionPkg pkg) {
        return new File(Env.getApplication().getFilesDir(),
                "expression" + File.separator + pkg.getUserId() + File.separator + pkg.getShopId());
    }

    /**
     * A package is done once its folder holds its unzipped files.
     */
    public static boolean isPkgDone(ExpressionPkg pkg) {
        String[] files = getPkgDir(pkg).list();
        return files != null && files.length > 0;
    }
}
