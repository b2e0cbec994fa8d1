package com.alibaba.marvel.java;

import java.util.Map;

/** Asked about each resource of a project while it loads; the answer is passed to the engine. */
public interface ResourceInspector {

    Ret onResourceInspect(Map<String, String> desc);

    enum Ret {
        Pass(0),
        Stop(1);

        private final int value;

        Ret(int value) {
            this.value = value;
        }

        public int val() {
            return value;
        }
    }
}
