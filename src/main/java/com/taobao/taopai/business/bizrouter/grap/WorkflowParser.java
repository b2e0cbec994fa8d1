/*
 * Turns workflow JSON into a WorkflowRepo and keeps the page-name and URL tables that nodes use.
 * parse reads the text with fastjson into WorkFlowData. transformModelToRepo then builds one
 * Workflow per entry: each page and each action destination becomes a vertex, and each action
 * becomes an edge labeled with the action's name. Two static maps hold name to URL and URL to
 * name. The static block fills both, and registerPage2Url writes to both together, so lookups work
 * in either direction.
 */
package com.taobao.taopai.business.bizrouter.grap;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.bizrouter.grap.model.WorkFlowData;
import com.taobao.taopai.business.util.PageUrlConstants;
import com.taobao.taopai.logging.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class WorkflowParser {
    /**
     * Both maps are initialized above the static block because static initializers run in textual
     * order and the block writes into them.
     */
    private static HashMap<String,String> page2urlMap = new HashMap<>(32);
    private static HashMap<String,String> url2pageMap = new HashMap<>(32);
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
        page2urlMap.put("start", "start");
        page2urlMap.put("end", "end");
        page2urlMap.put("record", PageUrlConstants.SOCIAL_VIDEO_RECORD_REFACTOR_PAGE_URL);
        page2urlMap.put("videoPicker", PageUrlConstants.PICK_VIDEO_PAGE_URL);
        page2urlMap.put("imagePicker", PageUrlConstants.IMAGE_GALLERY_PAGE_URL);
        page2urlMap.put("videoEdit", PageUrlConstants.SOCIAL_VIDEO_PREVIEW_PAGE_URL);
        page2urlMap.put("imageEditNew", PageUrlConstants.IMAGE_EDIT_NEW_PAGE_URL);
        page2urlMap.put("imageEditOld", PageUrlConstants.IMAGE_EDIT_OLD_PAGE_URL);
        page2urlMap.put("videoPreview", PageUrlConstants.LIVE_PREVIEW_PAGE_URL);
        page2urlMap.put("musicChoose", PageUrlConstants.SELECT_MUSIC_PAGE_URL);
        page2urlMap.put("musicDetail", PageUrlConstants.OTHER_MUSIC_PAGE_URL);
        page2urlMap.put("clipLocal", PageUrlConstants.VIDEO_CLIP_PAGE_URL);
        page2urlMap.put("imagePreview", PageUrlConstants.IMAGE_PREVIEW_PAGE_URL);
        page2urlMap.put("merge", PageUrlConstants.MERGE_VIDEO_PAGE_URL);
        page2urlMap.put("templateLocal",PageUrlConstants.TEMPLATE_LOCAL);
        page2urlMap.put("templateEdit",PageUrlConstants.TEMPLATE_EDIT);
        page2urlMap.put("videoCover", PageUrlConstants.SHARE_VIDEO_COVER_PAGE_URL);

        url2pageMap.put("start", "start");
        url2pageMap.put("end", "end");
        url2pageMap.put(PageUrlConstants.SOCIAL_VIDEO_RECORD_REFACTOR_PAGE_URL, "record");
        url2pageMap.put(PageUrlConstants.PICK_VIDEO_PAGE_URL, "videoPicker");
        url2pageMap.put(PageUrlConstants.IMAGE_GALLERY_PAGE_URL, "imagePicker");
        url2pageMap.put(PageUrlConstants.SOCIAL_VIDEO_PREVIEW_PAGE_URL, "videoEdit");
        url2pageMap.put(PageUrlConstants.IMAGE_EDIT_NEW_PAGE_URL, "imageEditNew");
        url2pageMap.put(PageUrlConstants.IMAGE_EDIT_OLD_PAGE_URL, "imageEditOld");
        url2pageMap.put(PageUrlConstants.LIVE_PREVIEW_PAGE_URL, "videoPreview");
        url2pageMap.put(PageUrlConstants.SELECT_MUSIC_PAGE_URL, "musicChoose");
        url2pageMap.put(PageUrlConstants.OTHER_MUSIC_PAGE_URL, "musicDetail");
        url2pageMap.put(PageUrlConstants.VIDEO_CLIP_PAGE_URL, "clipLocal");
        url2pageMap.put(PageUrlConstants.IMAGE_PREVIEW_PAGE_URL, "imagePreview");
        url2pageMap.put(PageUrlConstants.MERGE_VIDEO_PAGE_URL, "merge");
        url2pageMap.put(PageUrlConstants.TEMPLATE_LOCAL,"templateLocal");
        url2pageMap.put(PageUrlConstants.TEMPLATE_EDIT,"templateEdit");
        url2pageMap.put(PageUrlConstants.SHARE_VIDEO_COVER_PAGE_URL, "videoCover");

        registerPage2Url("flatRecord", PageUrlConstants.FLAT_RECORD);
        registerPage2Url("relatedGoods",PageUrlConstants.RELATED_GOODS);
    }

    /**
     * The call is ignored if either argument is empty. A name or URL already present is
     * overwritten in its map, while the old reverse entry stays.
     */
    public static void registerPage2Url(String pageName, String url) {
        if (TextUtils.isEmpty(pageName) || TextUtils.isEmpty(url)) {
            return;
        }
        page2urlMap.put(pageName, url);
        url2pageMap.put(url, pageName);
    }

    /**
     * Both lookups return an empty string, not null, for an unknown key.
     */
    public static String page2Url(String pageName) {
        String url = page2urlMap.get(pageName);
        if (url == null) {
            url = "";
        }
        return url;
    }

    public static String url2Page(String url) {
        String pageName = url2pageMap.get(url);
        if (pageName == null) {
            pageName = "";
        }

        return pageName;
    }

    public WorkflowParser() {

    }

    public WorkflowRepo parse(String workFlowJson) {
        WorkflowRepo repo = new WorkflowRepo();
        Log.e("WorkflowParser", "parse------>" + workFlowJson);

        // fastjson maps the text onto WorkFlowData; a null model makes transformModelToRepo return
        // early, leaving the repo empty.
        WorkFlowData model = JSON.parseObject(workFlowJson, WorkFlowData.class);

        transformModelToRepo(model, repo);
        return repo;
    }

    //这里转换的是以page为点，action为边的路径流。
    private void transformModelToRepo(WorkFlowData model, WorkflowRepo repo) {
        if (model == null || repo == null) {
            return;
        }

        List<WorkFlowData.WorkflowsBean> workflowsBeans = model.getWorkflows();
        if (workflowsBeans == null || workflowsBeans.size() == 0) {
            return;
        }

        // Each entry gets a fresh Builder, so workflows share no vertices. An entry whose id
        // repeats an earlier one replaces it in the map.
        for(WorkFlowData.WorkflowsBean workflowsBean: workflowsBeans) {
            Workflow.Builder builder = new Workflow.Builder();
            // The LinkedHashSet drops repeated names but keeps first-seen order, so a page that is
            // both a source and a destination becomes one vertex, and vertices are inserted in the
            // order they first appear.
            HashSet<String> vertexs = new LinkedHashSet<>();
            List<String[]> edges = new ArrayList<>();

            List<WorkFlowData.WorkflowsBean.PagesBean> pagesBeans = workflowsBean.getPages();
            for (WorkFlowData.WorkflowsBean.PagesBean pagesBean : pagesBeans) {
                vertexs.add(pagesBean.getName());
                List<WorkFlowData.WorkflowsBean.PagesBean.ActionsBean> actionsBeans = pagesBean.getActions();
                for (WorkFlowData.WorkflowsBean.PagesBean.ActionsBean actionsBean : actionsBeans) {
                    vertexs.add(actionsBean.getDestination());
                    // Each edge triple is source page, destination, action name, the order
                    // Builder.addEdges reads.
                    edges.add(new String[]{pagesBean.getName(), actionsBean.getDestination(), actionsBean.getName()});
                }
            }

            builder.addVertexs(vertexs);
            builder.addEdges(edges);

            Workflow workflow = builder.build();
            // The bean is attached after build so that getFlag can later read action kinds from
            // it.
            workflow.setWorkflowBean(workflowsBean);
            repo.workflowMap.put(workflowsBean.getId(), workflow);
        }
    }

    /**
     * This is the same lookup as page2Url, but an empty or null name returns an empty string
     * without touching the map. Builder stores this result as pageUrl, so unknown names become
     * empty URLs.
     */
    public static String getPageUrlByName(String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return "";
        }

        String pageUrl = page2urlMap.get(pageName);
        if (pageUrl == null) {
            pageUrl = "";
        }
        return pageUrl;
    }
}
