/*
 * Small list and collection helpers: indexing from the end, and finding or removing the elements
 * that match a Predicate.
 */
package com.taobao.taopai.business.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.tixel.api.function.Predicate;

import java.util.Collection;
import java.util.List;

public class CollectionUtil {
    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public static <E> E getLast(List<E> list) {
        return getLast(list, 0);
    }

    public static <E> E getLast(List<E> list, int offset) {
        // Offset counts back from the end, so size 5 with offset 1 reads index 3. An empty list,
        // or an offset of size or more, gives a negative index, and List.get throws.
        return list.get(list.size() - offset - 1);
    }

    @Nullable
    public static <E> E findFirst(
        @NonNull Collection<E> collection,
        @NonNull Predicate<? super E> predicate
    ) {
        for (E element : collection) {
            if (predicate.test(element)) {
                return element;
            }
        }
        return null;
    }

    @Nullable
    public static <E> E removeFirst(
        @NonNull Collection<E> collection,
        @NonNull Predicate<? super E> predicate
    ) {
        for (E element : collection) {
            if (predicate.test(element)) {
                // Returning right after remove keeps the loop from advancing its iterator over the
                // collection it just modified.
                collection.remove(element);
                return element;
            }
        }
        return null;
    }

    public static <E> void removeAll(
        @NonNull List<E> list,
        @NonNull Predicate<? super E> predicate
    ) {
        // i advances only when nothing is removed, since a removal shifts the next element into
        // slot i. Removing a from [a,b,c] leaves b at index 0 to be tested next.
        for (int i = 0; i < list.size(); ) {
            if (predicate.test(list.get(i))) {
                list.remove(i);
            } else {
                ++i;
            }
        }
    }
}
