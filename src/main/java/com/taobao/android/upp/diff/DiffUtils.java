package com.taobao.android.upp.diff;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.upp.diff.exception.DiffException;

import java.util.List;

public final class DiffUtils {

    static {
        Dog.watch(410, "com.taobao.android:behavix_sdk");
    }

    /**
     * 在原始列表和修订列表之间生成补丁。
     * @param original The <i>original</i> version
     * @param revised The <i>revised</i> version
     * @param algorithm The diff algorithm
     * @param listener a delta listener
     * @return a patch for original and revised list
     * @throws DiffException if an error occurs diffing the input
     */
    public static <T> Patch<T> diff(
            List<T> original, List<T> revised, DiffAlgorithmI<T> algorithm,
            DiffAlgorithmListener listener) throws DiffException {
        // Checked before computeDiff is called, so a null algorithm fails here with this message
        // rather than inside the call.
        requireNonNull(algorithm, "algorithm must not be null");
        // Patch.generate keeps only the deltas from the algorithm; original and revised are passed
        // on but not stored.
        return Patch.generate(original, revised, algorithm.computeDiff(original, revised, listener));
    }


    /**
     * 在原始列表和修订列表之间生成补丁。
     * @param original The <i>original</i> version
     * @param revised The <i>revised</i> version
     * @param algorithm The diff algorithm
     * @return a patch for original and revised list
     * @throws DiffException if an error occurs diffing the input
     */
    public static <T> Patch<T> diff(
            List<T> original, List<T> revised, DiffAlgorithmI<T> algorithm) throws DiffException {
        // Passes null as the listener, so any algorithm used through this overload must accept a
        // missing listener.
        return diff(original, revised, algorithm, null);
    }




    /**
     * Returns its argument so the check can be used inline; the message becomes the exception
     * text.
     */
    private static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

}
