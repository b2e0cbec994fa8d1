/*
 * Reports button taps on the video import cutting page. Each public method sends one fixed control
 * name through ActivityTracker.onButtonHit, and the frame size choice adds an extra Frameswitch
 * field.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;

import java.util.HashMap;
import java.util.Map;

public class CutterPageTracker extends ActivityTracker {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static final CutterPageTracker TRACKER = new CutterPageTracker();

    private static final String PAGE_TRANSACTION = "Page_VideoImportCut";

    public static final String VIDEO_IMPORT_CUT_SPM_CNT = "a211fk.12544048";

    public CutterPageTracker() {
        super(PAGE_TRANSACTION, VIDEO_IMPORT_CUT_SPM_CNT);
    }

    public void onSizeVideo(TaopaiParams params, int size) {
        Map<String, String> extraMap = new HashMap<String, String>();
        // Maps the size flag to the reported Frameswitch value: 1 gives 1, 2 gives 2, 4 gives 0
        // and 8 gives 3. Any other value leaves the map empty, but the hit is still sent.
        switch (size) {
            case 1: {
                extraMap.put("Frameswitch", "1");
            }
            break;
            case 2: {
                extraMap.put("Frameswitch", "2");
            }
            break;
            case 4: {
                extraMap.put("Frameswitch", "0");
            }
            break;
            case 8: {
                extraMap.put("Frameswitch", "3");
            }
            break;
        }
        // The extra map is applied last, so Frameswitch overrides any key of the same name from
        // params.
        onButtonHit("sizevideo", params, extraMap);
    }

    /**
     * Each remaining method sends one button hit carrying its own control name and the params
     * keys.
     */
    public void onDeleteVideo(TaopaiParams params) {
        onButtonHit("deletevideo", params);
    }

    public void onSpliteVideo(TaopaiParams params) {
        onButtonHit("splitevideo", params);
    }

    public void onRotateVideo(TaopaiParams params) {
        onButtonHit("rotatevideo", params);
    }

    public void onCompleteVideo(TaopaiParams params) {
        onButtonHit("VideoImportCut_Sure", params);
    }

    public void onCancelVideo(TaopaiParams params) {
        onButtonHit("VideoImportCut_Cancel", params);
    }

    public void onTimeLine(TaopaiParams params) {
        onButtonHit("VideoImportCut_TimeLine", params);
    }
}
