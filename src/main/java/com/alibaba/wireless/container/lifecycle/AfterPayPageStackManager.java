/*
 * Trims the activity stack after a payment and sets up a navigation that starts from the page left
 * on top. jumpToNotOD copies the modules tracked by ActivityLifecycleManager and finishes payment
 * pages and configured skip pages from the top. It then finishes either the top page together with
 * the run of OfferDetailActivityDX pages beneath it, or just the top page, and stores the new top
 * with the URL. The skip list comes from SpacexService, and a listener reloads it. When
 * ActivityLifecycleManager passes on a resume of that exact instance, onActivityResumed opens the
 * stored URL once and clears the pending jump.
 */
package com.alibaba.wireless.container.lifecycle;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.spacex.SpacexBizGroupListener;
import com.alibaba.wireless.spacex.SpacexService;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AfterPayPageStackManager {

    private static final String TAG = "AfterPayPageStack";
    /**
     * Matched with contains on the fully qualified class name, so any class whose name includes it
     * counts as a target page.
     */
    private static final String TARGET_ACTIVITY_NAME = "OfferDetailActivityDX";

    private static final String ALIPAY_ACTIVITY_NAME = "MspContainerActivity";
    // 支付宝支付页密码页
    private static final String ALIPAY_PWD_ACTIVITY_NAME = "PayPwdDialogActivity";
    // 支付宝支付页指纹页
    private static final String ALIPAY_FINGERPRINT_ACTIVITY_NAME = "FingerprintCheckActivity";
    // 需要跳过的页面配置
    private static final List<String> skipPages = new ArrayList<>();
    /**
     * Filled from the configured "targetPage" entries in the same way skipPages is filled.
     */
    private static final List<String> targetPages = new ArrayList<>();
    // 记录需要跳转的activity和url
    private static ActivityModule needJumpActivityModule = null;
    private static String needJumpUrl = "";

    private static boolean isInit = false;

    /**
     * isInit is set only after both the read and the listener registration succeed, so a failure
     * is retried on the next call. Every load or update replaces the contents of the list it
     * configures.
     */
    public static void init() {
        if (isInit) {
            return;
        }
        try {
            SpacexService spacexService = SpacexServiceSupport.instance();
            // Expects an object whose "skipPage" and "targetPage" keys hold arrays, and a missing
            // or non-array key leaves that list unchanged.
            JSON bizGroupData = spacexService.getData("com.alibaba.mobile.common.configcenter.urlRules", "afterPayPageStack");
            if (bizGroupData instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) bizGroupData;
                if (jsonObject.containsKey("skipPage") && jsonObject.get("skipPage") instanceof JSONArray) {
                    JSONArray jsonArray = jsonObject.getJSONArray("skipPage");
                    config(jsonArray, skipPages);
                }
                if (jsonObject.containsKey("targetPage") && jsonObject.get("targetPage") instanceof JSONArray) {
                    JSONArray jsonArray = jsonObject.getJSONArray("targetPage");
                    config(jsonArray, targetPages);
                }
            }
            // The listener runs the same parsing on each change, so later updates replace the
            // lists without another init call.
            spacexService.registBizGroupListener("com.alibaba.mobile.common.configcenter.urlRules", "afterPayPageStack", new SpacexBizGroupListener() {
                @Override
                public void onDataChange(JSON jsonObject) {
                    if (jsonObject instanceof JSONObject) {
                        JSONObject jsonObject1 = (JSONObject) jsonObject;
                        if (jsonObject1.containsKey("skipPage") && jsonObject1.get("skipPage") instanceof JSONArray) {
                            JSONArray jsonArray = jsonObject1.getJSONArray("skipPage");
                            config(jsonArray, skipPages);
                        }
                        if (jsonObject1.containsKey("targetPage") && jsonObject1.get("targetPage") instanceof JSONArray) {
                            JSONArray jsonArray = jsonObject1.getJSONArray("targetPage");
                            config(jsonArray, targetPages);
                        }
                    }
                }

            });
            isInit = true;
        } catch (Exception e) {

        }

    }

    /**
     * Clears dest first, then keeps the "name" of each element that is an object with a string
     * "name". Other elements are ignored, so an empty or all-invalid array leaves the list empty.
     */
    private static void config(JSONArray jsonArray, List<String> dest) {
        dest.clear();
        for (Object obj : jsonArray) {
            if (obj instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) obj;
                if (jsonObject.containsKey("name") && jsonObject.get("name") instanceof String) {
                    String name = jsonObject.getString("name");
                    dest.add(name);
                }
            }
        }
    }

    public static void jumpToNotOD(String url) {
        Log.d(TAG, "jumpToNotOD:" + url);
        init();
        // Works on a copy, so the trimming below changes only this local stack and not
        // ActivityLifecycleManager's list. The copy's last entry is the newest activity.
        List<ActivityModule> activityModuleStack = new ArrayList<>(ActivityLifecycleManager.getActivityModuleReference());
        if (activityModuleStack.size() <= 1) {
            Log.d(TAG, "activityModuleStack size <= 1");
            return;
        }
        Log.d(TAG, "activityModuleStack before:" + activityModuleStack);
        {
            // The three blocks take payment pages off the top in a fixed order: fingerprint, then
            // password, then container, each testing the top that the block before left. With
            // [..., X, container, password, fingerprint], all three are finished and X becomes the
            // top. A fingerprint page lying under a password page is never reached.
            ActivityModule lastActivity = activityModuleStack.get(activityModuleStack.size() - 1);
            if (lastActivity.getActivityName().contains(ALIPAY_FINGERPRINT_ACTIVITY_NAME)) {
                Log.d(TAG, "finish alipay fingerprint:" + lastActivity);
                lastActivity.getActivityWeakReference().get().finish();
                activityModuleStack.remove(lastActivity);
            }
        }
        {
            ActivityModule lastActivity = activityModuleStack.get(activityModuleStack.size() - 1);
            if (lastActivity.getActivityName().contains(ALIPAY_PWD_ACTIVITY_NAME)) {
                Log.d(TAG, "finish alipay pwd:" + lastActivity);
                lastActivity.getActivityWeakReference().get().finish();
                activityModuleStack.remove(lastActivity);
            }
        }
        {
            ActivityModule lastActivity = activityModuleStack.get(activityModuleStack.size() - 1);
            if (lastActivity.getActivityName().contains(ALIPAY_ACTIVITY_NAME)) {
                Log.d(TAG, "finish alipay:" + lastActivity);
                lastActivity.getActivityWeakReference().get().finish();
                activityModuleStack.remove(lastActivity);
            }
        }

        // Skip pages are removed before the case is chosen, so both cases see the first
        // non-skipped page as the top.
        pullStack(activityModuleStack);
        if (activityModuleStack.size() <= 1) {
            Log.d(TAG, "activityModuleStack size <= 1");
            return;
        }

        {
            // Case 1 applies when the page just below the top is a target page.
            ActivityModule lastActivity2 = activityModuleStack.get(activityModuleStack.size() - 2);
            if (lastActivity2.getActivityName().contains(TARGET_ACTIVITY_NAME)) {
                Log.d(TAG, "case1");
                List<ActivityModule> pageInfoList = new ArrayList<>();

                int i = activityModuleStack.size() - 1;

                // Walks down from the top, collecting pages until a non-target page appears
                // directly beneath a collected live target page, and i then points at that page.
                // Example with [Home, List, ODX, ODX, Result]: Result, ODX and ODX are collected,
                // and the walk stops at List with i = 1.
                for (; i >= 0; i--) {
                    ActivityModule top = activityModuleStack.get(i);
                    if (top == null || top.getActivityWeakReference() == null || top.getActivityWeakReference().get() == null) {
                        continue;
                    }

                    ActivityModule last = pageInfoList.size() > 0 ? pageInfoList.get(pageInfoList.size() - 1) : null;

                    if (last != null && last.getActivityWeakReference() != null && last.getActivityWeakReference().get() != null && last.getActivityName().contains(TARGET_ACTIVITY_NAME) && !top.getActivityName().contains(TARGET_ACTIVITY_NAME)) {
                        // 找到非单列的activity为跳转点则跳出
                        Log.d(TAG, "find activity:" + top);
                        break;
                    } else {
                        Log.d(TAG, "push activity:" + top);
                        pageInfoList.add(top);
                    }
                }

                // When no such page is found, nothing is finished and no jump is recorded.
                if (i < 0) {
                    return;
                }
                Log.d(TAG, "pageInfoList:" + pageInfoList);

                // Finishes each collected page that is still alive and not destroyed, and drops it
                // from the local stack. In the example the stack becomes [Home, List].
                for (Iterator<ActivityModule> iterator = pageInfoList.iterator(); iterator.hasNext(); ) {
                    ActivityModule notFinish = iterator.next();
                    if (notFinish.getActivityWeakReference().get() != null && !notFinish.getActivityWeakReference().get().isDestroyed()) {
                        Log.d(TAG, "finish:" + notFinish);
                        notFinish.getActivityWeakReference().get().finish();
                        activityModuleStack.remove(notFinish);
                    } else {
                        Log.d(TAG, "finish is null:" + notFinish);
                        iterator.remove();
                    }
                }

            } else {
                Log.d(TAG, "case2");
                // Case 2 finishes only the top page and removes it from the local stack.
                ActivityModule lastActivity = activityModuleStack.get(activityModuleStack.size() - 1);
                if (lastActivity != null && lastActivity.getActivityWeakReference().get() != null) {
                    Log.d(TAG, "finish:" + lastActivity);
                    lastActivity.getActivityWeakReference().get().finish();
                    activityModuleStack.remove(lastActivity);
                }
            }
        }

        // The page left on top becomes the jump target, List in the example. The navigation itself
        // waits until that instance resumes.
        needJumpActivityModule = activityModuleStack.get(activityModuleStack.size() - 1);

        needJumpUrl = url;

        Log.d(TAG, "needJump:" + needJumpActivityModule + "\tneedJumpUrl:" + needJumpUrl);

        Log.d(TAG, "activityModuleStack after:" + activityModuleStack);
    }

    private static void pullStack(List<ActivityModule> activityModuleStack) {
        // When no skip pages are configured, nothing is removed.
        List<String> needCloseActivity = skipPages;
        if (needCloseActivity == null || needCloseActivity.size() == 0) {
            return;
        }

        boolean hasColsePage = false;
        Log.d(TAG, "pullStack:" + activityModuleStack);
        // Only the current top is tested. On a match it is finished and the method recurses on the
        // new top, so a run of skip pages is removed one per call until a page doesn't match or
        // the stack is empty. With skipPages [Result], a top ResultActivity is finished and the
        // page below is tested next.
        ActivityModule lastActivity = activityModuleStack.get(activityModuleStack.size() - 1);

        for (String name : needCloseActivity) {
            if (lastActivity.getActivityName().contains(name)) {
                Log.d(TAG, "finish:" + lastActivity);
                lastActivity.getActivityWeakReference().get().finish();
                activityModuleStack.remove(lastActivity);
                hasColsePage = true;
                break;// 只删除一个
            }
        }
        if (hasColsePage && !activityModuleStack.isEmpty()) {
            pullStack(activityModuleStack);
        }
    }

    public static void onActivityResumed(Activity activity) {
        if (activity == null) {
            return;
        }
        Log.d(TAG, "onActivityResumed:" + activity.getClass().getName() + "@" + activity.hashCode());
        // Requires the exact instance recorded by jumpToNotOD, matched by full class name and
        // hashCode, so another instance of the same class does not set off the jump.
        if (needJumpActivityModule != null && activity.getClass().getName().equals(needJumpActivityModule.getActivityName()) && activity.hashCode() == needJumpActivityModule.getActivityHashCode()) {
            // With an empty URL, the pending module is kept and nothing happens. Otherwise the
            // navigation runs once and both fields are reset, so later resumes do nothing.
            if (!TextUtils.isEmpty(needJumpUrl)) {
                Log.d(TAG, "jump:" + needJumpUrl);
                Navn.from(activity).to(Uri.parse(needJumpUrl));
                needJumpActivityModule = null;
                needJumpUrl = "";
            }
        }
    }

}
