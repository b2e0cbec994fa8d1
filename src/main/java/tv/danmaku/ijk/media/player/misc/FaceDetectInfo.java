/*
 * Pairs a face rectangle int array with a float landmark array.
 */
package tv.danmaku.ijk.media.player.misc;

import com.alibaba.wireless.depdog.Dog;

public class FaceDetectInfo {
    public int[] faceRect;
    public float[] faceLandmarks;

    static {
        Dog.watch(48, "com.taobao.android:taobaoavsdk");
    }

    public FaceDetectInfo(int[] faceRect, float[] faceLandmarks) {
      // Keeps the caller's arrays themselves, so later edits are shared.
      this.faceRect = faceRect;
      this.faceLandmarks = faceLandmarks;
    }


}
