package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.expressionpkgdetail;

import androidx.fragment.app.Fragment;

import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.Expression;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.ExpressionPkg;

import java.util.List;

/**
 * The parts of the expression package page: the view that shows the package and the presenter
 * that loads it.
 */
public interface ExpressionPkgDetailContract {

    interface View {
        void setPresenter(Presenter presenter);

        Fragment getFragment();

        /**
         * The id of the package the page shows; null when the page was opened without one.
         */
        String getExpressionPkgId();

        void showExpressionPkgDetail(ExpressionPkg expressionPkg, List<Expression> expressionList);

        void showError(String errorTip);
    }

    interface Presenter {
        void start();
    }
}
