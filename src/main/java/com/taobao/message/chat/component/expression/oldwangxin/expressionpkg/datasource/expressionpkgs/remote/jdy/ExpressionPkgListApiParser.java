/*
 * Maps a page answer of the store, an array of package objects, to a list of packages for one
 * account by sending each element through ExpressionPkgApiParser.toPkg.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.datasource.expressionpkgs.remote.jdy;

import com.alibaba.fastjson.JSONArray;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.ExpressionPkg;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.datasource.expressiondetail.remote.jdy.ExpressionPkgApiParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a page of the store's packages: one package object per element.
 */
public class ExpressionPkgListApiParser {

    private final String lid;

    public ExpressionPkgListApiParser(String lid) {
        this.lid = lid;
    }

    public List<ExpressionPkg> parse(JSONArray result) {
        // Order follows the array, and an empty array gives an empty list; each package gets this
        // parser's lid as its userId.
        List<ExpressionPkg> list = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            list.add(ExpressionPkgApiParser.toPkg(result.getJSONObject(i), lid));
        }
        return list;
    }
}
