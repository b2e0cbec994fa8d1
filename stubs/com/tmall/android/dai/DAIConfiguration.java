// Stand-in for the AI runtime's configuration: the values the app sets.
package com.tmall.android.dai;

import android.content.Context;

public class DAIConfiguration {

    public final Context context;
    public final Class<?> userAdapterClass;
    public final boolean debugMode;

    private DAIConfiguration(Builder builder) {
        context = builder.context;
        userAdapterClass = builder.userAdapterClass;
        debugMode = builder.debugMode;
    }

    public static class Builder {
        private final Context context;
        private Class<?> userAdapterClass;
        private boolean debugMode;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setUserAdapter(Class<?> userAdapterClass) {
            this.userAdapterClass = userAdapterClass;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public DAIConfiguration create() {
            return new DAIConfiguration(this);
        }
    }
}
