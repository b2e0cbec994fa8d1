/*
 * Fetches either the expression-package list or one package's detail through JdyManager, parses
 * the returned JSON array, and hands the outcome to the caller's callback before the method
 * returns. Every response object carries the account's lid as userId. Parse failures and other
 * exceptions become onDataNotAvailable calls. The one exception is
 * DontSupportJdyExpressionAppIdException, which is logged and rethrown. The list call also derives
 * a time cursor from the packages' start times.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.datasource.expressionpkgs.remote.jdy;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.wireless.seller.R;
import com.taobao.message.chat.component.expression.oldwangxin.Account;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.Expression;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.ExpressionPkg;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.response.ResponseGetExpressionPkgDetail;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.response.ResponseLoadExpressionPkgs;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.datasource.JdyManager;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.datasource.expressiondetail.remote.jdy.ExpressionPkgApiParser;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.datasource.expressionpkgs.IExpressionPkgsDataSource;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.utils.ExpressionUtils;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;

import java.util.List;

/**
 * 表情包 请求数据访问逻辑
 */
public class ExpressionPkgController {

    /**
     * Reports the parsed page of packages together with a cursor string. The cursor is the
     * smallest startGmtCreate found on the page, or the incoming gmtTime when no package supplies
     * one.
     */
    public void loadExpressionPkgs(final Account account, final String gmtTime, IExpressionPkgsDataSource.LoadExpressionPkgsCallback callback) {
        try {
            MessageLog.d("jdy", "start loadExpressionPkgs");
            JSONArray result = JSON.parseArray(JdyManager.loadExpressionPackages(account, gmtTime));
            // A null parse result is reported as data-not-available rather than as an empty list.
            if (result == null){
                ResponseLoadExpressionPkgs responseLoadExpressionPkgs = new ResponseLoadExpressionPkgs();
                responseLoadExpressionPkgs.userId = account.getLid();
                callback.onDataNotAvailable(responseLoadExpressionPkgs);// 加载出错
                return;
            }
            List<ExpressionPkg> list = new ExpressionPkgListApiParser(account.getLid()).parse(result);
            int size = list.size();
            // An empty gmtTime makes the baseline 0. A non-numeric gmtTime or start time throws
            // NumberFormatException, which the generic catch below turns into onDataNotAvailable.
            long minGmtCreate = TextUtils.isEmpty(gmtTime) ? 0 : Long.parseLong(gmtTime);
            for (int i = 0; i < size; ++i) {
                String t;
                ExpressionPkg model = list.get(i);
                if ((t = model.getStartGmtCreate()) != null) {
                    long nt = Long.parseLong(t);
                    // The first package, if it has a start time, always replaces the baseline, so
                    // the result is the minimum over the page rather than over the page plus the
                    // incoming cursor. Example: gmtTime "1000" with start times "900" then "1200"
                    // gives 900 at i=0; 1200 is not smaller, so the cursor is "900". If the first
                    // start time is null, the baseline stays and later entries replace it only
                    // when smaller.
                    if (i == 0 || nt < minGmtCreate) {
                        minGmtCreate = nt;
                    }
                }
            }
            // Concatenating with "" gives the decimal string of the long, so gmtTime is never null
            // here.
            Pair<String, List<ExpressionPkg>> pair = new Pair<>("" + minGmtCreate, list);
            ResponseLoadExpressionPkgs responseLoadExpressionPkgs = new ResponseLoadExpressionPkgs();
            responseLoadExpressionPkgs.userId = account.getLid();
            responseLoadExpressionPkgs.list = pair.second;
            responseLoadExpressionPkgs.gmtTime = pair.first;
            // When the computed cursor equals the requested gmtTime, paging made no progress and
            // hasMore is cleared. Otherwise hasMore keeps whatever value
            // ResponseLoadExpressionPkgs starts with.
            if (responseLoadExpressionPkgs.gmtTime == null || TextUtils.equals(gmtTime, responseLoadExpressionPkgs.gmtTime)) {
                responseLoadExpressionPkgs.hasMore = false;
            }

            callback.onExpressionPkgsLoaded(responseLoadExpressionPkgs);// 加载成功
        } catch (JSONException e) {
            MessageLog.d("jdy", "loadExpressionPkgs error:" + e.getMessage());
            ResponseLoadExpressionPkgs responseLoadExpressionPkgs = new ResponseLoadExpressionPkgs();
            responseLoadExpressionPkgs.userId = account.getLid();
            callback.onDataNotAvailable(responseLoadExpressionPkgs);// 加载出错
        } catch (JdyManager.DontSupportJdyExpressionAppIdException e) {
            MessageLog.d("jdy", "loadExpressionPkgs error:" + e.getMessage());
            throw  e;
        } catch (Exception e) {
            MessageLog.d("jdy", "loadExpressionPkgs error:" + e.getMessage());
            ResponseLoadExpressionPkgs responseLoadExpressionPkgs = new ResponseLoadExpressionPkgs();
            responseLoadExpressionPkgs.userId = account.getLid();
            callback.onDataNotAvailable(responseLoadExpressionPkgs);// 加载出错
        }
    }

    /**
     * Calls onExpressionPkgDetailLoaded even when the package has no expressions, in which case
     * suc is false and the failure string is set as errorTip. Exceptions go to onDataNotAvailable
     * without a package or list.
     */
    public void loadExpressionPkgDetail(final Account account, final String expressionPkgId, IExpressionPkgsDataSource.GetExpressionPkgDetailCallback callback) {

        try {
            JSONArray result = JSON.parseArray(JdyManager.loadExpressionPackageDetail(account, expressionPkgId));
            ExpressionPkg model = new ExpressionPkgApiParser(account.getLid()).parse(result);
            model.setUserId(account.getLid());

            List<Expression> expressionList = model == null ? null : model.getExpressionList();
            // suc is true only for a non-null, non-empty expression list.
            final boolean hasData = expressionList != null && expressionList.size() > 0;

            ResponseGetExpressionPkgDetail responseGetExpressionPkgDetail = new ResponseGetExpressionPkgDetail();
            responseGetExpressionPkgDetail.userId = account.getLid();
            responseGetExpressionPkgDetail.suc = hasData;
            responseGetExpressionPkgDetail.errorTip = hasData ? null : Env.getApplication().getResources().getString(R.string.expression_list_failed);
            responseGetExpressionPkgDetail.expressionPkg = model;
            responseGetExpressionPkgDetail.list = expressionList;

            callback.onExpressionPkgDetailLoaded(responseGetExpressionPkgDetail);

        } catch (JSONException e) {
            e.printStackTrace();

            ResponseGetExpressionPkgDetail responseGetExpressionPkgDetail = new ResponseGetExpressionPkgDetail();
            responseGetExpressionPkgDetail.userId = account.getLid();
            responseGetExpressionPkgDetail.suc = false;
            responseGetExpressionPkgDetail.errorTip = Env.getApplication().getResources().getString(R.string.expression_list_failed);
            callback.onDataNotAvailable(responseGetExpressionPkgDetail);
        } catch (JdyManager.DontSupportJdyExpressionAppIdException e) {
            throw  e;
        } catch (Exception e) {
            e.printStackTrace();

            ResponseGetExpressionPkgDetail responseGetExpressionPkgDetail = new ResponseGetExpressionPkgDetail();
            responseGetExpressionPkgDetail.userId = account.getLid();
            responseGetExpressionPkgDetail.suc = false;
            responseGetExpressionPkgDetail.errorTip = Env.getApplication().getResources().getString(R.string.expression_list_failed);
            callback.onDataNotAvailable(responseGetExpressionPkgDetail);
        }
    }


    // 3: 已下载到本地, 2: 可下载
    public int getExpressionPkgStatus(final ExpressionPkg pkg) {
        // Any package that ExpressionUtils.isPkgDone rejects is reported as 2, whatever its shop
        // status.
        if (isExpressionPkgReady(pkg)) {
            return 3;
        } else {
            int shopStatus = pkg.getShopStatus();
            return 2;
        }

    }

    private boolean isExpressionPkgReady(final ExpressionPkg expressionPkg) {
        return ExpressionUtils.isPkgDone(expressionPkg);
    }
}
