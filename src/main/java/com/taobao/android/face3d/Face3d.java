/*
 * Loads the three native libraries behind face pose estimation and estimates a head pose from
 * landmark points held in a direct buffer. Before loading, the library file names are appended to
 * a string array field that updateblackSoMap reaches by reflection on another class, so that array
 * already holds them when System.loadLibrary runs. estimateHeadPose checks its arguments in Java,
 * hands the buffer to native code with the full landmark array size, then flips the signs of part
 * of the result for rotated input. The native method needs its library loaded, so initialize must
 * run first.
 */
package com.taobao.android.face3d;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class Face3d implements Serializable {

    static {
        Dog.watch(110, "com.taobao.android:face3dsdk");
    }
    private static void useAddSo(){
        final List<String> blackSoMap = new ArrayList<>();
        blackSoMap.add("libAliCVKit.so");
        blackSoMap.add("libFace3D.so");
        blackSoMap.add("libface3d_jni.so");
        updateblackSoMap(blackSoMap);
    }
    /**
     * Builds a new array holding the old entries followed by the list's entries and stores it
     * back, so the field only grows. With 2 old entries and 3 names, the result has 5 entries, and
     * the names sit at indices 2 to 4.
     */
    public static void updateblackSoMap(List<String> array)
    {
        try
        {
            Class libClz = Class.forName("com.ali.mobisecenhance.Library");
            Field field = libClz.getField("blackSoMap");
            field.setAccessible(true);
            String[] oldList = (String[])field.get(field);
            String[] newList = new String[oldList.length + array.size()];
            for (int i = 0; i < oldList.length; i++) {
                newList[i] = oldList[i];
            }
            for (int i = oldList.length, j = 0; i < newList.length; j++) {
                newList[i] = array.get(j);
                i++;
            }
            field.set(field, newList);
        }
        catch (Exception e)
        {
            // Any failure, such as the class or field being absent or not a String array, is
            // printed here. The field then keeps its old array, because the set is the last step.
            e.printStackTrace();
        }
    }
    /**
     * Libraries load in the order AliCVKit, Face3D, face3d_jni. Link errors are printed and
     * rethrown, as the throws clause declares.
     */
    public static void initialize() throws UnsatisfiedLinkError {
        try {
            useAddSo();
            useAddSo();
            System.loadLibrary("AliCVKit");
            System.loadLibrary("Face3D");
            System.loadLibrary("face3d_jni");
        }catch (UnsatisfiedLinkError ex) {
            ex.printStackTrace();
            throw ex;
        }catch (Error error) {
            // Errors other than link errors are printed and swallowed, so initialize returns
            // normally while the libraries after the failing call stay unloaded.
            error.printStackTrace();
        }
    }
    public static int estimateHeadPose(@NonNull ByteBuffer src, int numLandmark, int rotation, @NonNull float[] pose) {
        if (null == src) {
            throw new NullPointerException();
        }
        if (!src.isDirect()) {
            throw new IllegalArgumentException();
        }
        if (null == pose) {
            throw new NullPointerException();
        }
        if (3 != pose.length) {
            throw new IllegalArgumentException();
        }
        // The array size passed is 212, two floats for each of 106 landmarks; numLandmark is
        // passed through as given.
        int ret = nEstimateHeadPose(src, numLandmark, FaceDataLayout.LANDMARK_ARRAY_SIZE, pose);
        // For rotations 180 and 270 the first two pose values are negated and the third is kept,
        // so {a, b, c} becomes {-a, -b, c}.
        if (rotation == 180 || rotation == 270) {
            pose[0] = -pose[0];
            pose[1] = -pose[1];
        }
        return ret;
    }

    private static native int nEstimateHeadPose(ByteBuffer src, int numLandmark, int arraySize, float[] pose);

    public static int eyesBlinkDetector(ByteBuffer src, int stride) {
        return 0;
    }

    public static int headShakeDetector(ByteBuffer src, int stride) {
        return 0;
    }

    public static int kissDetector(ByteBuffer src, int stride) {
        return 0;
    }

    public static int mouthOpenDetector(ByteBuffer src, int stride) {
        return 0;
    }

}
