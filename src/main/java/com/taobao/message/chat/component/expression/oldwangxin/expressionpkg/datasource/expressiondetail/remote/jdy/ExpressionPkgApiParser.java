/*
 * Turns the store's JSON answers into ExpressionPkg objects for one account. parse reads a detail
 * answer, and toPkg maps a single package object; the list parser shares toPkg, so both build
 * packages the same way and stamp each with this account id.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.datasource.expressiondetail.remote.jdy;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.Expression;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.ExpressionPkg;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a package detail answer of the store: its first element is the package (shopId, title,
 * bannerUrl, description, size, shopStatus, startGmtCreate and "expressionList" of name and
 * previewUrl); null when the answer holds none.
 */
public class ExpressionPkgApiParser {

    /**
     * Set as each package's userId; ExpressionUtils uses it as the folder under files/expression,
     * so packages of different accounts stay apart.
     */
    private final String lid;

    public ExpressionPkgApiParser(String lid) {
        this.lid = lid;
    }

    /**
     * Only the first element is read; any later elements are ignored.
     */
    public ExpressionPkg parse(JSONArray result) {
        if (result == null || result.isEmpty()) {
            return null;
        }
        return toPkg(result.getJSONObject(0), lid);
    }

    public static ExpressionPkg toPkg(JSONObject json, String lid) {
        // Stays null when the object has no "expressionList", while a present but empty array
        // gives an empty list, so callers can tell the two apart.
        List<Expression> expressions = null;
        JSONArray array = json.getJSONArray("expressionList");
        if (array != null) {
            expressions = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                JSONObject item = array.getJSONObject(i);
                expressions.add(new Expression(item.getString("name"), item.getString("previewUrl")));
            }
        }
        // fastjson's getLongValue and getIntValue give 0 for a missing size or shopStatus, whereas
        // getLong gives null for a missing shopId and getString null for missing texts.
        ExpressionPkg pkg = new ExpressionPkg(json.getLong("shopId"), json.getString("title"), json.getString("bannerUrl"),
                json.getString("description"), json.getLongValue("size"), json.getIntValue("shopStatus"),
                json.getString("startGmtCreate"), expressions);
        pkg.setUserId(lid);
        return pkg;
    }
}
