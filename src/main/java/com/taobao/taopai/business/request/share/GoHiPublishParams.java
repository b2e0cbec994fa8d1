/*
 * Field set for publishing a video: type, visibility, title, tags, location, the uploaded file id,
 * cover, item ids, topic, duration and background music cut points. Defaults are visibility 2,
 * zero for numeric ids, times and coordinates, and null for most strings. The constructor sets
 * only the file id and cover address; everything else is assigned afterwards through the public
 * fields.
 */
package com.taobao.taopai.business.request.share;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class GoHiPublishParams implements Serializable {

    //视频类型
    public long pre = 0;
    //可见性 默认2
    public long visibility =2;
    //视频标题
    public String videoTitle;
    //视频呢称
    public String nickName =null;
    //视频标签，多个使用","分隔
    public String tagIds =null;
    //纬度
    public double latitude =0;
    //位置id
    public String locationId;
    //是否同步微淘
    public int synWeiTao;
    //视频阿里云存储的文件fileId  一定需要保证正确
    public String videoFileId =null;
    //视频封面地址，网络地址
    public String coverUrl =null;
    /**
     * Numeric account id, zero when unset; GoHiPublishData carries the same id as a string.
     */
    public long havanaId =0;
    //视频主题Id
    public long topicId =0;
    //视频时长
    public long videoDuration =0;
    //商品Ids，多个使用，分隔
    public String itemIds =null;
    //位置信息
    public String locationName;
    /**
     * Chosen-location address and coordinates, separate from the device latitude and longitude
     * fields.
     */
    public String locationAddress;
    public double locationSelectLatitude;
    public double locationSelectLongitude;
    //是否显示位置信息 1显示 0不显示
    public long showLocation =0;
    //地区编码
    public int locationCityCode;
    public String locationCityName;
    //经度
    public double longitude =0;

    //起始秒数
    public long taoPaiMusicTimeStart = 0;
    //音频类型
    public long taoPaiMusicType = 0;
    //视频描述
    public String videoDescription = null;
    //淘拍音频id
    public String taoPaiMusicId = null;
    //截取结束秒数
    public long taoPaiMusicTimeEnd = 0;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Only the file id and cover address are required at construction.
     */
    public GoHiPublishParams(String videoFileId, String coverUrl) {
        this.videoFileId = videoFileId;
        this.coverUrl = coverUrl;
    }
}
