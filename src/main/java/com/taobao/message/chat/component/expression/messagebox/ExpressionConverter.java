/*
 * Turns expression packages and single expressions into the Bo objects that the message box
 * displays. Package and list conversions convert each expression in turn and pass one
 * ExpressionManager along, so file-backed icons resolve against its expression directory. The
 * overloads without a manager use the shared singleton instead. The package with id "default" gets
 * a bundled drawable as its bar icon, and every other package gets a file path.
 */
package com.taobao.message.chat.component.expression.messagebox;

import android.util.SparseArray;

import com.alibaba.wireless.seller.R;
import com.taobao.message.chat.component.expression.ExpressionBo;
import com.taobao.message.chat.component.expression.ExpressionPackageBo;
import com.taobao.message.uikit.media.expression.Expression;
import com.taobao.message.uikit.media.expression.ExpressionTable;

import java.util.ArrayList;
import java.util.List;

public class ExpressionConverter {

    public static ExpressionPackageBo toVO(ExpressionPackage expressionPackage){
        return toVO(ExpressionManager.getInstance(),expressionPackage);
    }

    public static ExpressionPackageBo toVO(ExpressionManager expressionManager,ExpressionPackage expressionPackage){
        ExpressionPackageBo expressionPackageBo = new ExpressionPackageBo();
        expressionPackageBo.name = expressionPackage.name;
        expressionPackageBo.row = expressionPackage.ROW_NUM;
        expressionPackageBo.colunm = expressionPackage.COLUMN_NUM;
        expressionPackageBo.pageCount = expressionPackage.getPageCount();

        // For the default package, icon holds a numeric key into ExpressionTable; if the text does
        // not parse, key 0 is used.
        if("default".equals(expressionPackage.id)){
            int index = 0;
            try {
                index = Integer.valueOf(expressionPackage.icon);
            }catch (Exception e){

            }
            SparseArray<Expression> map = ExpressionTable.getExpressionMap();
            expressionPackageBo.barIconRes = map.get(index).localResInt;
            // A zero resource id means the table entry has no bundled drawable, so a fixed
            // fallback drawable is shown instead.
            if(expressionPackageBo.barIconRes == 0)
                expressionPackageBo.barIconRes = R.drawable.fc001;
        }else
            expressionPackageBo.barIconUrl = expressionManager.getExpressionPath(expressionPackage.icon4Bar);

        List<ExpressionBo> expressionBoList = new ArrayList<>();
        // The list order is kept, so item positions match the package's paged layout, delete keys
        // included.
        for (Expression expression:expressionPackage.list) {
            expressionBoList.add(toVO(expressionManager,expression));
        }
        expressionPackageBo.list = expressionBoList;

        return expressionPackageBo;
    }


    public static List<ExpressionPackageBo> toVO(List<ExpressionPackage> expressionPackages){
        return toVO(ExpressionManager.getInstance(),expressionPackages);
    }

    public static List<ExpressionPackageBo> toVO(ExpressionManager expressionManager
            ,List<ExpressionPackage> expressionPackages){
        List<ExpressionPackageBo> expressionPackageBoList = new ArrayList<>();
        for (ExpressionPackage expressionPackage:expressionPackages) {
            expressionPackageBoList.add(toVO(expressionManager,expressionPackage));
        }
        return expressionPackageBoList;
    }

    public static ExpressionBo toVO(Expression expression){
        return toVO(ExpressionManager.getInstance(),expression);
    }

    public static ExpressionBo toVO(ExpressionManager expressionManager,Expression expression){
        ExpressionBo expressionBo = new ExpressionBo();


        // Type -1 is the delete key that generateDefaultPackage inserts; it maps to Bo type 2 with
        // the delete drawable and no URL.
        if(expression.type == -1){
            expressionBo.iconRes = R.drawable.shanchu_nm;
            expressionBo.type = 2;

        }else if (expression.type == 0) {
            expressionBo.type = 1;
            expressionBo.pathType = expression.pathType;
            // pathType 0 means a bundled drawable, and a zero id falls back to table entry 0's
            // drawable; for any other pathType, source is used as the icon URL as it stands.
            if(expression.pathType == 0){
                expressionBo.iconRes = expression.localResInt == 0?
                        ExpressionTable.getExpressionMap().get(0).localResInt:expression.localResInt;
            } else{
                expressionBo.iconUrl = expression.source;
            }
        }else {
                expressionBo.iconUrl = expressionManager.getExpressionPath(expression.preview);
        }

        // value and meaning are copied whatever the type.
        expressionBo.value = expression.value;

        expressionBo.description = expression.meaning;
        return expressionBo;
    }
}
