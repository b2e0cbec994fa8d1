/*
 * Keeps the list of drafts for the logged-in user and reads, writes, copies and deletes their
 * directories under a per-user root. Each draft is a directory named by its id holding data.json
 * (the core DraftBean), and optionally marvel.json and extra.json. mDrafts is an in-memory cache
 * of the core beans, newest edit first. queryDraftList fills it from disk; saveDraft, copyDraft
 * and deleteDraft update it; and login and logout broadcasts refill or clear it. Writes that
 * succeed send the local broadcast action.draft.content.update so receivers can refresh.
 */
package com.alibaba.wireless.videoclip.magicwand.business.draft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.business.edit.BaseData;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.EditorExtraInfo;
import com.alibaba.wireless.videoclip.magicwand.common.config.PathConfig;
import com.alibaba.wireless.videoclip.util.io.FileUtil;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * <pre>
 *     desc  : 草稿管理器 保存 查询草稿
 * </pre>
 */
public class DraftManager {
    private static final String DATA_JSON = "data.json"; // 存放DraftBean核心信息
    private static final String MARVEL_JSON = "marvel.json"; // Marvel草稿
    private static final String EXTRA_JSON = "extra.json"; // 草稿需要传递的更多数据 通过KEY_* 取出
    private static final SimpleDateFormat FORMAT;
    /**
     * Cache of core beans; when it is non-empty, queryDraftList hands this list object itself to
     * listeners.
     */
    private List<DraftBean> mDrafts = new ArrayList<>();
    private Context mContext;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    private DraftManager() {
        mContext = AppUtil.getApplication();
        // On login success the cache is replaced with queryDraftList's result; on logout it is
        // emptied, so the next query reads the directory of whoever is logged in then.
        LoginBroadcastHelper.registerLoginReceiver(mContext, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LoginAction action = LoginAction.valueOf(intent.getAction());
                if (action == LoginAction.NOTIFY_LOGIN_SUCCESS) {
                    queryDraftList(list -> {
                        mDrafts.clear();
                        mDrafts.addAll(list);
                    });
                } else if (action == LoginAction.NOTIFY_LOGOUT) {
                    mDrafts.clear(); // 清空草稿缓存
                }
            }
        });
    }

    /**
     * The instance is created on the first call, through Holder's class initialisation, which the
     * JVM runs once.
     */
    public static DraftManager getInstance() {
        return Holder.sInstance;
    }

    /**
     * Linear scan of the cache by id. It returns null when the cache is empty or holds no match,
     * and it does not read from disk.
     */
    DraftBean findCacheDraft(String draftId) {
        for (DraftBean draftBean : mDrafts) {
            if (draftBean != null && TextUtils.equals(draftId, draftBean.mId)) {
                return draftBean;
            }
        }
        return null;
    }

    /**
     * 保存草稿
     * 草稿动作按优先级排序执行，首个动作不是CoreDraftAction时自动补充创建草稿核心信息的CoreDraftAction
     *
     * @param listener     草稿保存监听
     * @param draftActions 草稿动作
     */
    public void saveDraft(IDraftExportListener listener, DraftAction... draftActions) {
        // With no actions nothing runs and the listener is not called.
        if (draftActions == null || draftActions.length <= 0) {
            return;
        }
        final List<DraftAction> actions = new ArrayList<>();
        actions.addAll(Arrays.asList(draftActions));
        // Ascending priority: the core action (0) runs first, then extra (1), then marvel (2).
        Collections.sort(actions, (action, action1) -> action.priority() - action1.priority());

        DraftAction firstAction = actions.get(0);
        // Example: marvel("a") and extra("a") sort to extra, marvel, and a CoreDraftAction("a") is
        // then inserted ahead of both, so data.json is refreshed on every save. If the first
        // action has no id, the save is dropped without calling the listener.
        if (!(firstAction instanceof CoreDraftAction)) {
            final String draftId = firstAction.mDraftId;
            if (TextUtils.isEmpty(draftId)) {
                return;
            }
            actions.add(0, new CoreDraftAction(draftId));
        }

        // Results are posted back to the calling thread's looper; the main looper is used when the
        // thread has none.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        final Handler handler = new Handler(looper);

        // The actions run in order inside the posted task. &= still calls doAction on every action
        // after a failure, and the combined result is false if any action failed.
        ThreadManager.post(1, () -> {
            boolean result = true;
            String lastDraftId = "";
            for (DraftAction action : actions) {
                if (action instanceof CoreDraftAction) {
                    result &= action.doAction();
                    // The core action's id may have just been generated, so it is remembered for
                    // later actions that were created with no id.
                    lastDraftId = action.mDraftId;
                } else {
                    if (TextUtils.isEmpty(action.mDraftId)) {
                        action.mDraftId = lastDraftId;
                    }
                    result &= action.doAction();
                }
            }
            final boolean finalResult = result;
            // The cache update and the listener call run on the thread of the looper captured
            // above.
            handler.post(() -> {
                DraftAction coreAction = actions.get(0);
                if (coreAction instanceof CoreDraftAction) {
                    CoreDraftAction draftAction = ((CoreDraftAction) coreAction);
                    // Only a newly created draft is inserted. An existing draft that came from the
                    // cache was already changed in place by CoreDraftAction, and the sort below
                    // moves it by its new modify time.
                    if (draftAction.isNewCreate()) {
                        //在首位插入新建的草稿
                        mDrafts.add(0, draftAction.getDraftBean());
                    }
                }
                //草稿列表按时间降序排列（最后编辑时间降序排列）
                Collections.sort(mDrafts, (draftBean, t1) -> Long.compare(t1.mLastModifyTime, draftBean.mLastModifyTime));
                if (listener != null) {
                    listener.onDraftExportComplete(finalResult);
                }
                //保存成功时通知草稿发生了变化
                if (finalResult) {
                    sendDraftUpdate();
                }
            });
        });
    }

    /**
     * A LocalBroadcastManager broadcast reaches only receivers registered with
     * LocalBroadcastManager in this process.
     */
    private void sendDraftUpdate() {
        Intent intent = new Intent("action.draft.content.update");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * 根据草稿id返回草稿信息
     *
     * @param draftId
     * @return
     */
    @WorkerThread
    private DraftBean findDraft(String draftId) {
        // Reads data.json directly and does not check the cache; an empty or missing file yields
        // null.
        if (TextUtils.isEmpty(draftId)) {
            return null;
        }
        //读草稿目录中固定名称(DATA_JSON)的json文件,得到草稿信息
        String jsonData = FileUtil.readFromFile(getDraftRootPath() + draftId + File.separator + DATA_JSON);
        if (!TextUtils.isEmpty(jsonData)) {
            return JSON.parseObject(jsonData, DraftBean.class);
        }
        return null;
    }

    /**
     * 保存草稿核心信息
     *
     * @param draftBean
     */
    public void applyDraft(DraftBean draftBean) {
        // Writes only data.json and leaves the cache untouched; the update broadcast is sent only
        // when both the directory and the file were written. draftBean must be non-null.
        String draftId = draftBean.mId;
        String rootPath = getDraftRootPath() + draftId + File.separator;
        if (FileUtil.createParentsIfNeed(rootPath)) {
            if (FileUtil.saveToFile(rootPath + DATA_JSON, JSON.toJSONString(draftBean))) {
                sendDraftUpdate();
            }
        }
    }

    public String getDraftRootPath() {
        // Drafts are kept per account. A valid session uses the login user id as the subdirectory;
        // otherwise the shared name default is used. The path ends with a separator so a draft id
        // can be appended directly.
        String userId = "default";
        // 按登录用户区分草稿目录
        if (Login.checkSessionValid()) {
            userId = Login.getUserId();
        }
        return PathConfig.getDraftDirPath(mContext) + userId + File.separator;
    }

    /**
     * 查询草稿目录内所有草稿
     *
     * @param listener
     */
    public void queryDraftList(IDraftQueryListener listener) {
        // A null listener returns before any work is done.
        if (listener == null) {
            return;
        }
        //如果对草稿箱中草稿们有缓存,那就先返回
        if (mDrafts.size() > 0) {
            // The cached list itself is passed synchronously, so the listener sees any later
            // changes made to it.
            listener.onQueryResult(mDrafts);
            return;
        }
        //如果没有缓存草稿,那就从现有草稿目录中读出
        String rootPath = getDraftRootPath();
        // The root is computed before posting, so the directory that is read matches the login
        // state at call time.
        ThreadManager.post(1, () -> {
            // The cache may have been filled between the check above and this task running; in
            // that case a copy of it is delivered.
            if (mDrafts.size() > 0) {
                List<DraftBean> drafts = new ArrayList<>();
                ThreadManager.post(2, () -> {
                    drafts.addAll(mDrafts);
                    listener.onQueryResult(drafts);
                });
                return;
            }

            File draftPath = new File(rootPath);
            //标识草稿箱
            String[] draftIds = draftPath.list();

            List<DraftBean> drafts = new ArrayList<>();
            // list returns null when the root does not exist, which gives an empty result. Entries
            // without a readable data.json are skipped.
            if (draftIds != null) {
                for (int i = 0, N = draftIds.length; i < N; i++) {
                    //读草稿箱中对应文件名称的草稿
                    String jsonData = FileUtil.readFromFile(rootPath + draftIds[i] + File.separator + DATA_JSON);
                    if (!TextUtils.isEmpty(jsonData)) {
                        DraftBean draftBeanItem = JSON.parseObject(jsonData, DraftBean.class);
                        drafts.add(draftBeanItem);
                    }
                }
            }
            //草稿列表按时间降序排列（最后编辑时间降序排列）
            Collections.sort(drafts, (draftBean, t1) -> Long.compare(t1.mLastModifyTime, draftBean.mLastModifyTime));

            // The cache is replaced and the listener is called in a single task posted with
            // ThreadManager.post(2, ...).
            ThreadManager.post(2, () -> {
                mDrafts.clear();
                mDrafts.addAll(drafts);
                listener.onQueryResult(drafts);
            });
        });
    }

    /**
     * 删除草稿
     *
     * @param draftId 根草稿目录id
     */
    public boolean deleteDraft(String draftId) {
        // Walks backwards so that removing an element does not skip the next one. Every cached
        // entry with this id is removed, even when the directory delete below fails.
        for (int i = mDrafts.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(mDrafts.get(i).mId, draftId)) {
                mDrafts.remove(i); //删除该草稿目录id缓存
            }
        }
        // Deletes the whole draft directory, which holds all of the draft's files.
        boolean delete = FileUtil.delete(getDraftRootPath() + draftId);
        if (delete) {
            sendDraftUpdate();
        }
        return delete;
    }

    /**
     * 复制草稿
     *
     * @param draftBean 草稿数据
     */
    public boolean copyDraft(DraftBean draftBean) {
        if (draftBean == null) {
            return false;
        }
        // The copy is cached only after its directory and data.json are written; otherwise the
        // method returns false.
        DraftBean copyDraft = DraftBean.copy(draftBean);
        copyDraft.mTitle = genName(draftBean.mTitle); //修改标题名称

        String rootPath = getDraftRootPath();
        String targetPath = rootPath + copyDraft.mId + File.separator; //新草稿目录名称就为草稿id
        if (FileUtil.createParentsIfNeed(targetPath)
                && FileUtil.saveToFile(targetPath + DATA_JSON, JSON.toJSONString(copyDraft))) {
            mDrafts.add(0, copyDraft);

            //复制源草稿目录下面的marvel和extra信息
            String sourceDirPath = rootPath + draftBean.mId + File.separator;
            // The optional marvel.json and extra.json are copied only if present, and their copy
            // results do not affect the returned true.
            if ((new File(sourceDirPath + MARVEL_JSON).exists())) {
                FileUtil.copyFile(sourceDirPath + MARVEL_JSON, rootPath + copyDraft.mId + File.separator + MARVEL_JSON);
            }
            if ((new File(sourceDirPath + EXTRA_JSON).exists())) {
                FileUtil.copyFile(sourceDirPath + EXTRA_JSON, rootPath + copyDraft.mId + File.separator + EXTRA_JSON);
            }
            sendDraftUpdate();
            return true;
        }
        return false;
    }

    private String genName(String title) {
        // An empty title gives the current time, formatted like a new draft's title.
        if (TextUtils.isEmpty(title)) {
            return FORMAT.format(new Date());
        }
        int idx = title.indexOf("(");
        // Text from the first parenthesis onward is dropped only when the parenthesis is not at
        // index 0, so Trip(2) becomes Trip while (2)x stays whole.
        if (idx > 0) {
            title = title.substring(0, idx);
        }
        int count = 1;
        // Numbers start at 1 and rise until the name is absent from the cache; drafts not loaded
        // into the cache are not checked. Example: with Trip(1) and Trip(2) cached, copying
        // Trip(2) gives Trip(3).
        while (true) {
            String name = title + "(" + (count++) + ")";
            if (!isNameExist(name)) {
                return name;
            }
        }
    }

    public boolean isNameExist(String name) {
        // Exact, case-sensitive match against cached titles only.
        for (DraftBean draftBean : mDrafts) {
            if (TextUtils.equals(name, draftBean.mTitle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the path only; the file may not exist.
     */
    public String getMarvelJsonFilePath(String draftId) {
        String rootPath = getDraftRootPath();
        String marvelJsonPath = rootPath + draftId + File.separator + DraftManager.MARVEL_JSON;
        return marvelJsonPath;
    }

    /**
     * 编辑加工台草稿
     *
     * @param draftId  草稿箱文件名称
     * @param listener
     */
    public void queryDraft(String draftId, @NonNull IQueryEditDraftListener listener) {
        // Runs on the caller's thread and reads both files synchronously, calling the listener
        // before returning.
        String rootPath = getDraftRootPath();

        String marvelJsonPath = rootPath + draftId + File.separator + DraftManager.MARVEL_JSON;
        String extraJsonPath = rootPath + draftId + File.separator + DraftManager.EXTRA_JSON;
        String marvelJson = FileUtil.readFromFile(marvelJsonPath);
        String extraJson = FileUtil.readFromFile(extraJsonPath);

        MarvelDraft marvelDraft = JSON.parseObject(marvelJson, MarvelDraft.class);
        EditorExtraInfo editorExtraInfo = new EditorExtraInfo();
        // Older extra.json files hold a bare JSON array. Parsing that as an object throws
        // JSONException, so the catch reads the array as the material list of the empty
        // EditorExtraInfo created above.
        try {
            editorExtraInfo = JSON.parseObject(extraJson, EditorExtraInfo.class);
        } catch (JSONException e) {
            //老数据
            editorExtraInfo.mMaterialDetailList = JSON.parseArray(extraJson, BaseData.class);
        }

        if (listener != null) {
            listener.onQueryResult(marvelDraft, editorExtraInfo);
        }
    }

    public void queryDraftInfo(String draftId, IQueryDraftListener listener) {
        // The data.json bean and the raw marvel and extra strings are read in one posted task and
        // delivered together through ThreadManager.post(2, ...); the strings are passed on
        // unparsed.
        ThreadManager.post(1, () -> {
            String rootPath = getDraftRootPath();
            //核心信息
            final DraftBean draftBean = findDraft(draftId);

            //从草稿目录读出marvel和extra信息
            String marvel = FileUtil.readFromFile(rootPath + draftId + File.separator + MARVEL_JSON);
            String extra = FileUtil.readFromFile(rootPath + draftId + File.separator + EXTRA_JSON);

            ThreadManager.post(2, () -> {
                if (listener != null) {
                    listener.onQueryResult(draftBean, extra, marvel);
                }
            });
        });
    }

    /**
     * Called once for each saveDraft that ran, with the combined result of all its actions;
     * MarvelDraftAction also uses it to report a single export.
     */
    public interface IDraftExportListener {
        void onDraftExportComplete(boolean success);
    }

    public interface IDraftQueryListener {
        void onQueryResult(List<DraftBean> drafts);
    }

    public interface IQueryEditDraftListener {
        void onQueryResult(MarvelDraft marvelDraft, EditorExtraInfo editorExtraInfo);
    }

    public interface IQueryDraftListener {
        void onQueryResult(DraftBean draftBean, String extraJson, String marvelJson);
    }

    /**
     * Static holder: the JVM initialises it, and so creates the manager, only when getInstance
     * first reads sInstance.
     */
    private static class Holder {
        private static DraftManager sInstance;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
            sInstance = new DraftManager();
        }
    }
}
