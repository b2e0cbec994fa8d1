/*
 * Turns a JSON description of workflows into a WorkflowRepo that maps each scene name to a built
 * Workflow. Two static maps translate short page names to page URLs and back. The static block
 * seeds these maps, and every constructor call adds further pairs from the list returned by
 * OrangeUtil.getWorkFlowParse(). parse then reads the JSON into WorkflowGroupModel and turns each
 * "from_to" path entry into a pair of WorkflowNode objects. Each node gets its URL from
 * page2urlMap, so registrations made before parse decide which URLs the nodes carry.
 */
package com.taobao.taopai.business.bizrouter.linkList;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.bizrouter.linkList.model.WorkflowGroupModel;
import com.taobao.taopai.business.bizrouter.linkList.model.WorkflowModel;
import com.taobao.taopai.business.util.OrangeUtil;
import com.taobao.taopai.business.util.PageUrlConstants;

import java.util.HashMap;
import java.util.List;
import com.taobao.taopai.business.bizrouter.grap.Workflow;
import com.taobao.taopai.business.bizrouter.grap.WorkflowNode;

public class WorkflowParser {
    /**
     * Both maps are static, so every parser instance and the static lookups share them;
     * url2pageMap is kept as the inverse of page2urlMap.
     */
    private static HashMap<String, String> page2urlMap = new HashMap<String, String>(32);
    private static HashMap<String, String> url2pageMap = new HashMap<String, String>(32);

    /**
     * A pair is stored only when both strings are non-empty, and it goes into both maps;
     * registering the same page or URL again overwrites the earlier entry.
     */
    public static void registerPage2Url(@Nullable String page, @Nullable String url) {
        if (!TextUtils.isEmpty(page) && !TextUtils.isEmpty(url)) {
            page2urlMap.put(page, url);
            url2pageMap.put(url, page);
        }
    }

    /**
     * An unknown page gives "" rather than null, so callers can use the result without a null
     * check.
     */
    public static String page2Url(String page) {
        String url = page2urlMap.get(page);
        return url == null ? "" : url;
    }

    public static String url2Page(String url) {
        String page = url2pageMap.get(url);
        return page == null ? "" : page;
    }

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
        // The start and end names map to themselves in both directions, so the endpoints of a
        // workflow keep a non-empty URL.
        page2urlMap.put("start", "start");
        page2urlMap.put("end", "end");
        page2urlMap.put("testoutput", PageUrlConstants.TEST_OUTPUT_URL);
        page2urlMap.put("record", PageUrlConstants.SOCIAL_VIDEO_RECORD_PAGE_URL);
        page2urlMap.put("recordrefactor", PageUrlConstants.SOCIAL_VIDEO_RECORD_REFACTOR_PAGE_URL);
        page2urlMap.put("tprecord", PageUrlConstants.VIDEO_RECORD_PAGE_URL);
        page2urlMap.put("preview", PageUrlConstants.SOCIAL_VIDEO_PREVIEW_PAGE_URL);
        page2urlMap.put("previewrefactor", PageUrlConstants.SOCIAL_VIDEO_PREVIEW_PAGE_REFACTOR_URL);
        page2urlMap.put("edit", PageUrlConstants.EDIT_PAGE_URL);
        page2urlMap.put("publish", PageUrlConstants.PUBLISH_PAGE_URL);
        page2urlMap.put("merge", PageUrlConstants.MERGE_VIDEO_PAGE_URL);
        page2urlMap.put("upload", PageUrlConstants.UPLOAD_MANAGER_PAGE_URL);

        // The tprecord URL gets no reverse entry here, so url2Page returns "" for it unless
        // registerPage2Url adds the pair.
        url2pageMap.put("start", "start");
        url2pageMap.put("end", "end");
        url2pageMap.put(PageUrlConstants.TEST_OUTPUT_URL, "testoutput");
        url2pageMap.put(PageUrlConstants.SOCIAL_VIDEO_RECORD_PAGE_URL, "record");
        url2pageMap.put(PageUrlConstants.SOCIAL_VIDEO_RECORD_REFACTOR_PAGE_URL, "recordrefactor");
        url2pageMap.put(PageUrlConstants.SOCIAL_VIDEO_PREVIEW_PAGE_URL, "preview");
        url2pageMap.put(PageUrlConstants.SOCIAL_VIDEO_PREVIEW_PAGE_REFACTOR_URL, "previewrefactor");
        url2pageMap.put(PageUrlConstants.EDIT_PAGE_URL, "edit");
        url2pageMap.put(PageUrlConstants.PUBLISH_PAGE_URL, "publish");
        url2pageMap.put(PageUrlConstants.MERGE_VIDEO_PAGE_URL, "merge");
        url2pageMap.put(PageUrlConstants.UPLOAD_MANAGER_PAGE_URL, "upload");
    }

    /**
     * Registration goes into the static maps, so pairs added here stay in place for later parsers
     * and for page2Url and url2Page; a null list or a null entry is skipped.
     */
    public WorkflowParser() {
            List<Parser> parsers = OrangeUtil.getWorkFlowParse();
            if(parsers != null) {
                for (Parser parser : parsers) {
                    if(parser != null) {
                        registerPage2Url(parser.page, parser.url);
                    }
                }
            }
    }

    /**
     * @param repo
     * @param json
     * @return repo instance will be created if repo == null
     */
    public WorkflowRepo parse(@Nullable WorkflowRepo repo, String json) {
        // When a repo is passed in, its existing scenes are kept and new scenes are added to it.
        if (repo == null) {
            repo = new WorkflowRepo();
        }
        try {
            // A JSONException is caught and only printed, so malformed input returns the repo
            // without new scenes.
            WorkflowGroupModel model = JSON.parseObject(json, WorkflowGroupModel.class);
            transformModelToRepo(model, repo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return repo;
    }

    public WorkflowRepo parse(String json) {
        return parse(null, json);
    }

    private void transformModelToRepo(@Nullable WorkflowGroupModel model, @Nullable WorkflowRepo repo) {
        if (model == null) {
            return;
        }
        if (repo == null) {
            return;
        }
        // An empty workflows list adds nothing, and the repo comes back unchanged.
        if (model.workflows.size() == 0) {
            return;
        }
        // Each scene builds its own Workflow; a repeated sceneName replaces the Workflow stored
        // earlier under that name.
        for (WorkflowModel workflowModel : model.workflows) {
            Workflow.Builder builder = new Workflow.Builder();
            for (String path : workflowModel.path) {
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                // each path entry is "from_to"
                String[] split = path.split("_");
                // For "record_edit" split gives ["record", "edit"]; "record_" gives only
                // ["record"] because trailing empty strings are dropped, so it is skipped. For
                // "a_b_c" only a and b are used.
                if (split.length < 2) {
                    continue;
                }
                // For "_edit" split gives ["", "edit"], and the entry is skipped because its first
                // part is empty.
                if (TextUtils.isEmpty(split[0]) || TextUtils.isEmpty(split[1])) {
                    continue;
                }
                WorkflowNode fromNode = new WorkflowNode();
                // A name missing from page2urlMap still yields a node, with pageUrl set to "" and
                // pageName kept.
                fromNode.pageUrl = getPageUrlByName(split[0]);
                fromNode.pageName = split[0];

                WorkflowNode toNode = new WorkflowNode();
                toNode.pageUrl = getPageUrlByName(split[1]);
                toNode.pageName = split[1];
                builder.addPair(fromNode, toNode);
            }
            Workflow workflow = builder.build();
            repo.workflowMap.put(workflowModel.sceneName, workflow);
        }
    }

    private String getPageUrlByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String page2Url = page2urlMap.get(name);
        if (page2Url == null) {
            return "";
        }
        return page2Url;
    }

    /**
     * Holds one page name and URL pair for the constructor to register; the pair takes effect only
     * when both values are non-empty.
     */
    public static class Parser {
        String page;
        String url;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
