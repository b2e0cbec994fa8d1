/*
 * Serializable task record made of fixed fields, which the constructor sets once, and three
 * mutable counters for status, control status and progress. Equality and the hash code look at the
 * video alone. Two tasks with different ids, goods models or tags but equal videos therefore count
 * as the same task in sets, maps and list lookups.
 */
package com.taobao.taopai.business.bean.upload;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.module.upload.GoodsListItemModel;
import com.taobao.taopai.business.project.VideoTagInfo;
import com.taobao.taopai.business.share.model.ShareVideoInfo;

import java.io.Serializable;
import java.util.List;

public class TaskModel implements Serializable {
    public final int id;
    public final ShareVideoInfo video;
    public final GoodsListItemModel model;
    //是否从千牛启动的
    public final boolean fromQianniu;
    public final List<VideoTagInfo> tagInfos;

    /**
     * These can change after construction and take no part in equals or hashCode.
     */
    public int status;
    public int controlStatus;
    public int progress;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public TaskModel(int id, ShareVideoInfo video, GoodsListItemModel model,
                        boolean fromQianniu, List<VideoTagInfo> tagInfos) {
        this.id = id;
        this.video = video;
        this.model = model;
        this.fromQianniu = fromQianniu;
        this.tagInfos = tagInfos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        TaskModel taskModel = (TaskModel) o;

        // Null-safe comparison, so two tasks whose videos are both null are equal.
        if (video != null ? !video.equals(taskModel.video) : taskModel.video != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return video != null ? video.hashCode() : 0;
    }

    /**
     * Passes its arguments straight to the constructor.
     */
    public static TaskModel create(int id, ShareVideoInfo videos, GoodsListItemModel model,
                                   boolean fromQianniu, List<VideoTagInfo> tagInfos) {
        return new TaskModel(id, videos, model, fromQianniu, tagInfos);
    }

    /**
     * Fixed so that serialized tasks stay readable as long as the field layout is unchanged.
     */
    private static final long serialVersionUID = 1;
}
