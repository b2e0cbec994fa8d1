package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.status;

import com.alibaba.wireless.seller.R;
import com.taobao.message.kit.util.Env;

/**
 * Why a package's download or unzip failed: 1 the download, 2 the unzip.
 */
public class ExpressionPkgDownloadUnzipError {

    private final int code;

    public ExpressionPkgDownloadUnzipError(int code) {
        this.code = code;
    }

    public String getMsg() {
        return Env.getApplication().getString(code == 2 ? R.string.expression_unzip_failed : R.string.expression_download_failed);
    }
}
