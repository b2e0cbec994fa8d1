/*
 * Builds the tracking arguments for the "Editing_Done" button on the video preview page and
 * commits them as one event. Aspect ratio and play state are folded into small codes. Track ids
 * and the segment count are added only when present.
 */
package com.taobao.taopai.business.videomerge;

import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.util.TPUTUtil;
import com.taobao.tixel.dom.v1.AudioTrack;
import com.taobao.tixel.dom.v1.FilterTrack;

import java.util.HashMap;
import java.util.Map;

public class VideoMergeHelper {

    public static void commitCompleteEvent(Project project, TaopaiParams taopaiParams, int playButtonState,
                                           String magicToolId, int requestCode) {
        Map<String, String> args = new HashMap<>();
        args.put("biz_type", taopaiParams.bizType);                 // 0:业务类型
        args.put("time", String.valueOf(ProjectCompat.getDurationS(project))); // 1:时间
        args.put("template_id", taopaiParams.materialId); // 2:模板id
        args.put("missionID", taopaiParams.missionId); // 3:任务id
        /*
         * 4.分辨率切换
         * 0：16：9 或其他
         * 1：9：16
         * 2：3：4
         * 3：1：1
         */
        int frameSwitch;
        float aspectRatio = ProjectCompat.getAspectRatio(project);
        // These are exact float comparisons. 9:16 gives exactly 0.5625 and maps to 1, but a near
        // value such as 0.56 falls through to 0 together with 16:9.
        if (aspectRatio == 0.5625f) {
            frameSwitch = 1;
        } else if (aspectRatio == 0.75f) {
            frameSwitch = 2;
        } else if (aspectRatio == 1.0f) {
            frameSwitch = 3;
        } else if (aspectRatio == 1.7777778f) {
            frameSwitch = 0;
        } else {
            frameSwitch = 0;
        }
        args.put("frame_switch", String.valueOf(frameSwitch));
        /*
         * 5.视频播放倍速
         * 播放按钮状态 -2..2 记为 0..4，其他记为 2
         */
        int speedSwitch;
        switch (playButtonState) {
            case -2:
                speedSwitch = 0;
                break;
            case -1:
                speedSwitch = 1;
                break;
            case 0:
                speedSwitch = 2;
                break;
            case 1:
                speedSwitch = 3;
                break;
            case 2:
                speedSwitch = 4;
                break;
            default:
                // Any state outside -2..2, for example 5, is recorded like state 0.
                speedSwitch = 2;
                break;
        }
        args.put("speed_switch", String.valueOf(speedSwitch));
        // 6.音乐id
        AudioTrack audioTrack = ProjectCompat.getAudioTrack(project);
        if (audioTrack != null) {
            // When there is no audio track, the key is left out rather than sent empty. The filter
            // id below follows the same rule.
            args.put("music_id", ProjectCompat.getTrackTid(audioTrack));
        }
        // 7.滤镜id
        FilterTrack filterTrack = ProjectCompat.getRecorderFilter(project);
        if (filterTrack != null) {
            args.put("filter_id", ProjectCompat.getTrackTid(filterTrack));
        }

        // 8.魔法工具Id
        args.put("magicTool_id", magicToolId);

        // 9 拍摄段数
        if (requestCode != 0) {
            // Reached only for a non-zero requestCode; a value of 3 is sent as "3".
            args.put("segment", String.valueOf(requestCode));
        }
        TPUTUtil.commit("Page_VideoPreview", "Button", "Editing_Done", args);
    }

}
