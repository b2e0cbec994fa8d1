/*
 * Helper that takes a copy of a collection.
 */
package com.alibaba.wireless.video.lifecycle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Util {

    // Copies the collection into a new list.
    public static <T> List<T> getSnapshot(Collection<T> other) {
        // The copy keeps the source's iteration order and does not change when the source does; a
        // null source throws here.
        List<T> result = new ArrayList<>(other.size());
        for (T item : other) {
            result.add(item);
        }
        return result;
    }
}
