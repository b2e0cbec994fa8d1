/*
 * Carries the data for relating a published video to items and topics: local path, uploaded file
 * id, duration, cover, title, content, tags, bound item ids, aspect, location, topic JSON and
 * recommendation flags. Objects are made only through Builder, whose build method passes itself to
 * the private constructor. That constructor copies the builder's fields into the model. cover,
 * topicId and bizScene are final and fixed at build time; the rest stay mutable through setters or
 * public access. Builder defaults carry over, so title and content start as empty strings and
 * rippleType as "itemRelation".
 */
package com.taobao.taopai.business.request.share;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用来传递参数的类,请使用Builder建造对象
 */

public class VideoRelationshipModel implements Serializable {

    /**
     * Fixed so serialized instances stay readable after compatible class changes.
     */
    private static final long serialVersionUID = -7868435467254058362L;

    //视频本地filePath
    private String videoUrl;
    //文件上传到阿里云后，生成的fileId
    private String fileId;
    //视频持续时长
    private int duration;
    //视频封面地址
    @NonNull
    public final String cover;
    //视频标题
    private String title;
    //视频内容
    private String content;
    //话题、标签
    private List<String> tags;
    //绑定商品
    private String itemIds;
    //视频比例 16:9；4:3；1:1
    private String aspect;
    //波纹样式
    private String rippleType = "itemRelation";
    //话题(json）
    public String topic;
    //定位的名称
    public String posName;
    //定位地址
    public String posAddress;
    //纬度
    public String latitude;
    //经度
    public String longitude;
    //城市地区编码
    public String areaCode;
    //标签名称
    public String tagName;
    /**
     * Copied from the builder; false unless noWeitao(true) was called.
     */
    public boolean noWeitao;
    //推荐资源列表（商品id列表）
    public String recommondIds;
    //cpc商品id
    public String cpcItemIds;
    //是否AI推荐
    public boolean aiRecommend;
    //活动id
    public String activityId;
    /**
     * Final and set only from the builder's setTopicId value; null when that was never called.
     */
    public final String topicId;
    /**
     * Final and taken from the builder's bizScene value.
     */
    public final String bizScene;
    /**
     * Not assigned by the constructor, so it is null after build even if the builder's srcScene
     * was set.
     */
    public String srcScene;
    /**
     * Not assigned by the constructor; the builder's extendParams map is not copied here.
     */
    public Map<String,String> urlParams;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Copies builder state field by field and keeps no reference to the builder, so later builder
     * calls do not change this model. Object values such as the tags list are shared by reference,
     * not copied.
     */
    private VideoRelationshipModel(Builder builder) {
        setVideoUrl(builder.videoUrl);
        setFileId(builder.fileId);
        setDuration(builder.duration);
        // The null guard keeps cover non-null, as its @NonNull annotation declares; cover(null) on
        // the builder yields "".
        cover = builder.cover != null ? builder.cover : "";
        setTitle(builder.title);
        setContent(builder.content);
        setTags(builder.tags);
        setItemIds(builder.itemIds);
        setAspect(builder.aspect);
        this.topic = builder.topic;
        this.posName = builder.posName;
        this.posAddress = builder.posAddress;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.areaCode = builder.areaCode;
        // Overwrites the field initializer with the builder's value. The builder's default is also
        // "itemRelation", so only an explicit rippleType call changes it, null included.
        this.rippleType = builder.rippleType;
        this.tagName = builder.tagName;
        this.noWeitao = builder.noWeitao;
        this.recommondIds = builder.recommondIds;
        this.cpcItemIds = builder.cpcItemIds;
        this.aiRecommend = builder.aiRecommend;
        // topicId and bizScene are final, so this is their only assignment.
        this.topicId = builder.topicId;
        this.bizScene = builder.bizScene;
    }

    public String getAspect() {
        return aspect;
    }

    public void setAspect(String aspect) {
        this.aspect = aspect;
    }

    public String getItemIds() {
        return itemIds;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getRippleType() {
        return rippleType;
    }

    public void setRippleType(String rippleType) {
        this.rippleType = rippleType;
    }

    /**
     * Collects values through chained methods that each return this. build can be called more than
     * once, and each call makes a separate model from the current values.
     */
    public static final class Builder {

        private String videoUrl;
        private String fileId;
        private int duration;
        /**
         * Empty-string defaults keep cover, title and content non-null in the model unless a
         * setter passes null.
         */
        private String cover = "";
        private String title = "";
        private String content = "";
        private List<String> tags;
        private String itemIds;
        private String aspect;
        /**
         * From here on the fields are public, so they can also be assigned directly instead of
         * through the chained methods.
         */
        public String rippleType = "itemRelation";
        public String topic;
        public String posName;
        public String posAddress;
        public String latitude;
        public String longitude;
        public String areaCode;
        public String tagName;
        public boolean noWeitao;
        public String recommondIds;
        public String cpcItemIds;
        public boolean aiRecommend;
        public String topicId;
        public String bizScene;
        /**
         * Held by the builder only; the model's constructor never reads templateId.
         */
        public String templateId;

        /**
         * Not read by the model's constructor.
         */
        public String srcScene;
        /**
         * Starts as an empty map; extendParams replaces it, possibly with null.
         */
        public HashMap<String,String> extendParams = new HashMap<>();

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }

        public Builder posName(String posName) {
            this.posName = posName;
            return this;
        }

        public Builder posAddress(String posAddress) {
            this.posAddress = posAddress;
            return this;
        }

        public Builder longitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder latitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder areaCode(String areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public Builder videoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public Builder fileId(String fileId) {
            this.fileId = fileId;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder cover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder tags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder itemIds(String itemIds) {
            this.itemIds = itemIds;
            return this;
        }

        public VideoRelationshipModel build() {
            return new VideoRelationshipModel(this);
        }

        public Builder aspect(String aspect) {
            this.aspect = aspect;
            return this;
        }

        /**
         * Stores the topic as a fastjson string of TopicParam's public fields, for example
         * {"topicBizId":"7","topicBizType":"t"}.
         */
        public Builder topic(TopicParam topicParam){
            this.topic = JSONObject.toJSONString(topicParam);
            return this;
        }

        public Builder bizScene(String bizScene){
            this.bizScene = bizScene;
            return this;
        }


        public Builder tagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        public Builder noWeitao(boolean noWeitao) {
            this.noWeitao = noWeitao;
            return this;
        }

        public Builder recommondIds(String recommondIds) {
            this.recommondIds = recommondIds;
            return this;
        }

        public Builder cpcItemIds(String cpcItemIds) {
            this.cpcItemIds = cpcItemIds;
            return this;
        }

        /**
         * Takes a boxed Boolean and unboxes it on assignment, so a null argument throws
         * NullPointerException.
         */
        public Builder aiRecommend(Boolean aiRecommend) {
            this.aiRecommend = aiRecommend;
            return this;
        }

        public Builder rippleType(String rippleType) {
            this.rippleType = rippleType;
            return this;
        }

        public Builder setTemplateId(String templateId) {
            this.templateId = templateId;
            return this;
        }

        public Builder setTopicId(String topicId) {
            this.topicId = topicId;
            return this;
        }

        /**
         * Replaces the map. A null or empty map returns at once and leaves the location fields
         * unchanged. Otherwise all five location fields are overwritten from the map, and a
         * missing key sets that field to null. For example, {"posName":"A"} sets posName to "A"
         * and clears posAddress, longitude, latitude and areaCode even if they were set before.
         * Call order matters: a posName call made after this one wins.
         */
        public Builder extendParams(HashMap<String,String> params){
            this.extendParams = params;
            if ((extendParams==null||extendParams.isEmpty())||
            extendParams.size()<=0){
                return this;
            }
            this.posName = extendParams.get("posName");
            this.posAddress = extendParams.get("posAddress");
            this.longitude = extendParams.get("longitude");
            this.latitude = extendParams.get("latitude");
            this.areaCode = extendParams.get("areaCode");
            return this;
        }

    }

    /**
     * Topic id and type pair that Builder.topic serializes into the model's topic JSON string.
     */
    public static class TopicParam implements Serializable{
        public String topicBizId;
        public String topicBizType;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }

        public TopicParam(String topicBizId, String topicBizType) {
            this.topicBizId = topicBizId;
            this.topicBizType = topicBizType;
        }
    }

}
