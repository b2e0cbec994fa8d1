/*
 * Holds shared expression state: the loaded packages, the on-disk expression directory, and the
 * default grid size read from app resources. One lazily created instance, reached through
 * getInstance, also serves the converter's default overloads. It resolves expression file names to
 * paths and reports a package's state by id. It also builds the default package by laying table
 * expressions out into pages that each end in a delete key.
 */
package com.taobao.message.chat.component.expression.messagebox;

import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.wireless.seller.R;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.FileUtil;
import com.taobao.message.uikit.media.expression.Expression;
import com.taobao.message.uikit.media.expression.ExpressionTable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpressionManager {

    public final static String DIR = "expression"+File.separator;

    /**
     * getExpressions returns this list itself, so callers see and can change the live data.
     */
    private List<ExpressionPackage> mData = new ArrayList<>();
    private String TAG = "ExpressionManager";
    private String fileDir;

    /**
     * Keys are package ids; queryPackage only checks whether a key is present.
     */
    private HashMap<String,Integer> requsetList = new HashMap<>();


    private int defaultExpressionRow;
    private int defaultExpressionColumn;
    /**
     * Column and row counts are read once here and stay fixed for the life of the instance.
     */
    private ExpressionManager(){
        getExpressionDirPath();
        defaultExpressionColumn = Env.getApplication().getResources().getInteger(R.integer.mp_chat_default_expression_column);
        defaultExpressionRow = Env.getApplication().getResources().getInteger(R.integer.mp_chat_default_expression_row);
    }
    public synchronized String getExpressionDirPath(){
        // The path is cached after the first success; if the lookup throws, fileDir stays empty
        // and the next call tries again. The method is synchronized so concurrent first calls
        // don't both resolve it.
        if(TextUtils.isEmpty(fileDir)) {
            try {
                fileDir = FileUtil.getDiskFileDir(Env.getApplication(), DIR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fileDir;
    }

    public List<ExpressionPackage> getExpressions(){
        return mData;
    }


    public String getExpressionPath(String localName){
        // Plain concatenation with no separator added, so the directory path must already end with
        // one for names to land inside it.
        return getExpressionDirPath() + localName;
    }

    /**
     * Returns 104 if a loaded package has this id (case-insensitive), else 102 if the id is a key
     * in requsetList, else 101.
     */
    public int queryPackage(String category1){
        for(ExpressionPackage e:getExpressions()){
            if(e.id.equalsIgnoreCase(category1))
                return 104;
        }
        if(requsetList.containsKey(category1))
            return  102;
        return 101;
    }

    public ExpressionPackage generateDefaultPackage(){
        return  generateDefaultPackage(null);
    }

    public ExpressionPackage generateDefaultPackage(String[] notDeleteGroups){
        // With 7 columns and 3 rows this is 20, so each page holds 20 expressions and puts a
        // delete key in its last cell.
        int deleteIndex = defaultExpressionColumn * defaultExpressionRow -1;
        ArrayList<Expression> datas = new ArrayList<>();
        SparseArray<Expression> expressionSparseArray = ExpressionTable.getExpressionMap(notDeleteGroups);
        int size = expressionSparseArray.size();
        for(int i=0; i< size;i++){
            // Looks up by key i, not by position, so a key missing from the table is skipped while
            // the i-based page breaks stay where they are.
            Expression e = expressionSparseArray.get(i);
            if(e != null){
                // a delete key closes every full page
                if( i != 0 && i % deleteIndex == 0){
                    datas.add(new Expression(-1, "-1", "删除"));
                }
                datas.add(e);
            }
        }
        // Always appended so the last, possibly partial, page also ends in a delete key.
        datas.add(new Expression(-1, "-1", "删除"));
        ExpressionPackage expressionPackage = new ExpressionPackage(datas, String.valueOf(0), "default");
        expressionPackage.setColumAndRow(defaultExpressionColumn,defaultExpressionRow);
        return expressionPackage;
    }

    public static ExpressionManager getInstance (){

        return SingletonHolder.instance;
    }

    /**
     * The holder defers building the manager until getInstance is first called, and class
     * initialization creates it exactly once.
     */
    private static class SingletonHolder {
        private static ExpressionManager instance = new ExpressionManager();
    }



}
