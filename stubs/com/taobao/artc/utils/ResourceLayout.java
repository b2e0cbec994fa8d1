// Stand-in for the RTC engine (artc): the byte layout of a native record (typed fields at offsets, one stride).
package com.taobao.artc.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResourceLayout {

    /**
     * One field: its key, element type ('i' int, 'f' float), element count and byte offset.
     */
    public static class Field {
        public final int key;
        public final char type;
        public final int count;
        public final int offset;

        Field(int key, char type, int count, int offset) {
            this.key = key;
            this.type = type;
            this.count = count;
            this.offset = offset;
        }
    }

    public final List<Field> fields;
    public final int stride;

    private ResourceLayout(List<Field> fields, int stride) {
        this.fields = Collections.unmodifiableList(fields);
        this.stride = stride;
    }

    public static class Builder {
        private final List<Field> fields = new ArrayList<>();
        private int stride;

        public Builder add1i(int key, int offset) {
            fields.add(new Field(key, 'i', 1, offset));
            return this;
        }

        public Builder add4i(int key, int offset) {
            fields.add(new Field(key, 'i', 4, offset));
            return this;
        }

        public Builder add1f(int key, int offset) {
            fields.add(new Field(key, 'f', 1, offset));
            return this;
        }

        public Builder add3f(int key, int offset) {
            fields.add(new Field(key, 'f', 3, offset));
            return this;
        }

        /**
         * count points of two floats each.
         */
        public Builder add2fv(int key, int count, int offset) {
            fields.add(new Field(key, 'f', 2 * count, offset));
            return this;
        }

        public Builder setStride(int stride) {
            this.stride = stride;
            return this;
        }

        public ResourceLayout get() {
            return new ResourceLayout(new ArrayList<>(fields), stride);
        }
    }
}
