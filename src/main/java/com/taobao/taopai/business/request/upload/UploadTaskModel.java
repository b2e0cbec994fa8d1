/*
 * Holds the parsed result of the upload-task query: one page of task entries with paging counters
 * in UploadVO, plus counts of rejected and pending reviews. size and getTask give null-tolerant
 * access to the page. canLoadMore compares the page counters to tell whether another page exists.
 */
package com.taobao.taopai.business.request.upload;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadTaskModel implements Serializable {


    public    UploadVO        videoResponseVO;
    public int size() {
        // Returns 0 when no page object came back; otherwise returns the page's own size, which is
        // also 0 for a null list.
        return videoResponseVO == null ? 0 : videoResponseVO.size();
    }

    //微淘拒绝审核数量
    public int rejectNum;
    //微淘审核中数量
    public int pendingNum;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public List<UploadTaskBean> getTask(){
        // A fresh empty list is returned only when videoResponseVO is null. Otherwise the page's
        // own list comes back as is, so it may still be null and changes to it affect the model.
        return videoResponseVO == null ? new ArrayList<>() : videoResponseVO.list;
    }

    public static class UploadVO implements Serializable {
        public ArrayList<UploadTaskBean> list;
        //总页数
        public int totalPage;
        //总记录数
        public int total;
        //当前页码
        public int pageNum;
        //每页数量
        public int pageSize;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }

        public int size() {
            return list == null ? 0 : list.size();
        }

        /**
         * 是否还有下一页可加载
         */
        public boolean canLoadMore() {
            // For example, totalPage 3 and pageNum 2 give true, while pageNum 3 gives false.
            return totalPage > pageNum;
        }
    }

    /**
     * One uploaded video task; status is kept as a string, while the int constants below name the
     * review and publish states.
     */
    public static class UploadTaskBean implements Serializable {

        //发布中
        public final static int ING=2;
        //审核中
        public final static int PENDING=0;
        //审核通过
        public final static int PASSED=1;
        //人工审核拒绝
        public final static int REJECT_BY_MAN=-1;
        //不需要审核
        public final static int NO_NEED=666;

        /**
         * 视频内容类型
         */
        public static final String VIDEO_TYPE_MATERIAL = "material";
        public String         id;
        public  String              title;
        public  String              videoId;
        public  String              videoUrl;
        public String              videoType;
        public  String              coverImg;
        public  String              status;//任务状态：0-待审核,1-审核通过,-1:审核拒绝
        public  String              gmtCreate;
        public String              detailUrl;
        public String              width;
        public String              height;
        public String              duration;
        public String              channel;
        public String              localVideoPath;
        public String taskKey;
        public String contentId;
        public        String statusDesc;
        public        String pushStatusDesc;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }

        @Override
        public String toString(){
            // Only id and title are printed.
            return "Task:{"+"id='"+id+'\''+", title='"+title+'\''+'}';
        }

    }

}
