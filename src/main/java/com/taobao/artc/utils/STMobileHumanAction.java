/*
 * Describes a packed per-face result record as byte offsets within a 1312-byte stride, together
 * with the bit flags and parameter keys used for human-action detection. The static block turns
 * the offsets into the shared LAYOUT, so each face's bounding box, points, head angles, id and
 * score can be read by key. An instance holds only a handle value, which close clears and finalize
 * hands to close.
 */
package com.taobao.artc.utils;

import com.alibaba.wireless.depdog.Dog;

import java.io.Closeable;

public class STMobileHumanAction implements Closeable {
    public static ResourceLayout LAYOUT;
    static {
        Dog.watch(249, "com.taobao.android:artc_engine_aar");
        // The offset constants are compile-time constants, so they already hold their values when
        // this block runs. setStride(1312) places face n at n * 1312 bytes, so face 2 starts at
        // 2624.
        LAYOUT = new ResourceLayout.Builder()
                .add4i(0x0101, STMobileHumanAction.FACE_BOUNDING_BOX_OFFSET)
                .add2fv(0x0110, STMobileHumanAction.FACE_POINT_COUNT, STMobileHumanAction.FACE_POSITION_OFFSET)
                .add3f(0x0102, STMobileHumanAction.FACE_YAW_OFFSET)
                .add1i(0x0100, STMobileHumanAction.FACE_ID_OFFSET)
                .add1f(0x0103, STMobileHumanAction.FACE_SCORE_OFFSET)
                .setStride(STMobileHumanAction.FACE_DATA_SIZE)
                .get();
    }

    /**
     * Handle value: zero means there is nothing to release, and close sets it back to zero.
     */
    private long nPtr;

    /**
     * Record size: the id at offset 1308 plus its 4 bytes gives 1312.
     */
    public static final int FACE_DATA_SIZE = 1312;
    public static final int FACE_POINT_COUNT = 106;

    /**
     * The box is four 4-byte ints (16 bytes) ending at 16, where the score float begins; the
     * score's 4 bytes end at 20, where the points start.
     */
    public static final int FACE_BOUNDING_BOX_OFFSET = 0;
    public static final int FACE_SCORE_OFFSET = 16;
    /**
     * 106 points of two 4-byte floats take 848 bytes, so the points span 20 to 868, which is where
     * visibility begins.
     */
    public static final int FACE_POSITION_OFFSET = 20;

    /**
     * Visibility is 106 floats (424 bytes) starting at 868 and ending at 1292. The layout's add3f
     * reads three floats from here, covering yaw, pitch at 1296 and roll at 1300.
     */
    public static final int FACE_YAW_OFFSET = 1292;

    /**
     * Same offset as yaw, so both names read the same four bytes.
     */
    public static final int FACE_ORIENTATION_OFFSET = 1292;
    public static final int FACE_PITCH_OFFSET = 1296;
    public static final int FACE_ROLL_OFFSET = 1300;
    public static final int FACE_VISIBILITY_OFFSET = 868;
    public static final int FACE_ID_OFFSET = 1308;
    /**
     * Eye distance at 1304 sits between roll (1300) and id (1308).
     */
    public static final int FACE_EYE_DISTANCE_OFFSET = 1304;

    public static final int ST_MOBILE_DETECT_MODE_IMAGE = 0x00040000;
    public static final int ST_MOBILE_DETECT_MODE_VIDEO = 0x00020000;

    /**
     * Each face action has its own bit, so flags combine with bitwise OR.
     */
    public static final long ST_MOBILE_FACE_DETECT = 0x00000001;
    public static final long ST_MOBILE_EYE_BLINK = 0x00000002;
    public static final long ST_MOBILE_MOUTH_AH = 0x00000004;
    public static final long ST_MOBILE_HEAD_YAW = 0x00000008;
    public static final long ST_MOBILE_HEAD_PITCH = 0x00000010;
    public static final long ST_MOBILE_BROW_JUMP = 0x00000020;

    /**
     * 0x3F is the OR of the six face bits above, 0x01 through 0x20.
     */
    public static final long ST_MOBILE_FACE_DETECT_FULL = 0x0000003F;

    public static final long ST_MOBILE_HAND_OK = 0x00000200;
    public static final long ST_MOBILE_HAND_SCISSOR = 0x00000400;
    public static final long ST_MOBILE_HAND_GOOD = 0x00000800;
    public static final long ST_MOBILE_HAND_PALM = 0x00001000;
    public static final long ST_MOBILE_HAND_PISTOL = 0x00002000;
    public static final long ST_MOBILE_HAND_LOVE = 0x00004000;
    public static final long ST_MOBILE_HAND_HOLDUP = 0x00008000;
    public static final long ST_MOBILE_HAND_CONGRATULATE = 0x00020000;
    public static final long ST_MOBILE_HAND_FINGER_HEART = 0x00040000;
    public static final long ST_MOBILE_HAND_FINGER_INDEX = 0x00100000;
    public static final long ST_MOBILE_HAND_FIST = 0x00200000;

    public static final long ST_MOBILE_HAND_DETECT_FULL = 0x001eff00;

    public static final long ST_MOBILE_DETECT_EXTRA_FACE_POINTS = 0x01000000;
    public static final long ST_MOBILE_DETECT_EYEBALL_CENTER = 0x02000000;
    public static final long ST_MOBILE_DETECT_EYEBALL_CONTOUR = 0x04000000;

    public static final long ST_MOBILE_BODY_KEYPOINTS = 0x08000000;
    public static final long ST_MOBILE_BODY_CONTOUR = 0x10000000;
    /**
     * Bits 32 to 36 lie beyond int range, so these values need long literals with the L suffix.
     */
    public static final long ST_MOBILE_BODY_ACTION1 = 0x0100000000L;
    public static final long ST_MOBILE_BODY_ACTION2 = 0x0200000000L;
    public static final long ST_MOBILE_BODY_ACTION3 = 0x0400000000L;
    public static final long ST_MOBILE_BODY_ACTION4 = 0x0800000000L;
    public static final long ST_MOBILE_BODY_ACTION5 = 0x1000000000L;

    /**
     * 0x18000000 is body keypoints (0x08000000) OR body contour (0x10000000); the five action bits
     * are not included.
     */
    public static final long ST_MOBILE_BODY_DETECT_FULL = 0x18000000;

    /**
     * 0x00010000 falls between hand holdup (0x8000) and congratulate (0x20000), so it shares no
     * bit with any named hand flag.
     */
    public static final long ST_MOBILE_SEG_BACKGROUND = 0x00010000;

    public static final long ST_MOBILE_SEG_HAIR = 0x20000000;

    /**
     * Enable flags are a separate int set, distinct from the long detect flags above.
     */
    public static final int ST_MOBILE_ENABLE_FACE_DETECT = 0x00000040;

    public static final int ST_MOBILE_ENABLE_HAND_DETECT = 0x00000080;

    public static final int ST_MOBILE_ENABLE_SEGMENT_DETECT = 0x00000100;

    public static final int ST_MOBILE_ENABLE_FACE_EXTRA_DETECT = 0x00000200;

    public static final int ST_MOBILE_ENABLE_EYEBALL_CENTER_DETECT = 0x00000400;

    public static final int ST_MOBILE_ENABLE_EYEBALL_CONTOUR_DETECT = 0x00000800;

    public static final int ST_MOBILE_ENABLE_BODY_KEYPOINTS = 0x1000;

    public static final int ST_MOBILE_ENABLE_BODY_CONTOUR = 0x00004000;

    public static final int ST_MOBILE_ENABLE_HAIR_SEGMENT = 0x00008000;

    /**
     * Parameter keys run consecutively from 0x01 to 0x13.
     */
    public static final int ST_HUMAN_ACTION_PARAM_BACKGROUND_MAX_SIZE = 0x01;

    public static final int ST_HUMAN_ACTION_PARAM_BACKGROUND_BLUR_STRENGTH = 0x02;

    public static final int ST_HUMAN_ACTION_PARAM_FACELIMIT = 0x03;

    public static final int ST_HUMAN_ACTION_PARAM_FACE_DETECT_INTERVAL = 0x04;

    public static final int ST_HUMAN_ACTION_PARAM_SMOOTH_THRESHOLD = 0x05;

    public static final int ST_HUMAN_ACTION_PARAM_HEADPOSE_THRESHOLD = 0x06;

    public static final int ST_HUMAN_ACTION_PARAM_HAND_DETECT_INTERVAL = 0x07;

    public static final int ST_HUMAN_ACTION_PARAM_BACKGROUND_RESULT_ROTATE = 0x08;

    public static final int ST_HUMAN_ACTION_PARAM_BODY_LIMIT = 0x09;

    public static final int ST_HUMAN_ACTION_PARAM_BODY_DETECT_INTERVAL = 0x0A;

    public static final int ST_HUMAN_ACTION_PARAM_FACE_PROCESS_INTERVAL = 0x0B;

    public static final int ST_HUMAN_ACTION_PARAM_HAND_PROCESS_INTERVAL = 0x0C;

    public static final int ST_HUMAN_ACTION_PARAM_BACKGROUND_PROCESS_INTERVAL = 0x0D;

    public static final int ST_HUMAN_ACTION_PARAM_BODY_PROCESS_INTERVAL = 0x0E;

    public static final int ST_HUMAN_ACTION_PARAM_HAND_LIMIT = 0x0F;

    public static final int ST_HUMAN_ACTION_PARAM_HAIR_MAX_SIZE = 0x10;

    public static final int ST_HUMAN_ACTION_PARAM_HAIR_BLUR_STRENGTH = 0x11;

    public static final int ST_HUMAN_ACTION_PARAM_HAIR_RESULT_ROTATE = 0x12;

    public static final int ST_HUMAN_ACTION_PARAM_HAIR_PROCESS_INTERVAL = 0x13;


    @Override
    public void close() {
        // The early return means that after the first close, later calls do nothing, including the
        // call from finalize.
        if (0 == nPtr) {
            return;
        }

        nPtr = 0;
    }

    @Override
    protected void finalize() {
        // Runs close when the collector finalizes an instance that was never closed.
        close();
    }
}
