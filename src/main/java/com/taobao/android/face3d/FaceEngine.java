/*
 * Loads the facebeauty native library at most once per process, after adding its file name to the
 * list kept through Face3d.updateblackSoMap.
 */
package com.taobao.android.face3d;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;

public class FaceEngine {

    static {
        Dog.watch(110, "com.taobao.android:face3dsdk");
    }
    private static FaceEngine instance = null;

    private FaceEngine(){
    }
    private static void useAddSo(){
        final List<String> blackSoMap = new ArrayList<>();
        blackSoMap.add("libfacebeauty.so");
        Face3d.updateblackSoMap(blackSoMap);
    }
    public static synchronized void loadLibrary() {
        // instance is set before the load, so later calls skip loading even when this attempt
        // failed. synchronized keeps two threads from loading at once.
        if (null == instance) {
            try {
                instance = new FaceEngine();
                useAddSo();
                System.loadLibrary("facebeauty");
            }catch (UnsatisfiedLinkError ex) {
                ex.printStackTrace();
                throw ex;
            }catch (Error error) {
                error.printStackTrace();
            }
        }
    }
}
