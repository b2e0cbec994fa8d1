package com.alibaba.wireless.yasuo.launcher.bootstrap;

import android.app.Application;

import com.taobao.android.job.core.task.TaskProvider;
import com.taobao.android.launcher.config.Generator;

/**
 * Builds the launch delegate from the application, its start facts, the task provider and the
 * generator of the stage graphs.
 */
public class Bootstrap {

    public static class Builder {
        private final Application application;
        private final Options options;
        private final TaskProvider<String, Void> provider;
        private final Generator<String> generator;

        public Builder(Application application, Options options, TaskProvider<String, Void> provider,
                       Generator<String> generator) {
            this.application = application;
            this.options = options;
            this.provider = provider;
            this.generator = generator;
        }

        public AppDelegate build() {
            return new AppDelegate(application, options, provider, generator);
        }
    }
}
