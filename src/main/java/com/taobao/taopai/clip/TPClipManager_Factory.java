/*
 * Dagger factory for TPClipManager: get() takes a Project from the provider on each call and
 * builds a new manager, so each call yields a separate instance. create wraps a provider, and
 * newInstance builds directly from a given Project.
 */
package com.taobao.taopai.clip;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.project.Project;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TPClipManager_Factory implements Factory<TPClipManager> {
    private final Provider<Project> projectProvider;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
        Dog.watch(40, "com.google.dagger:dagger");
    }

    public TPClipManager_Factory(Provider<Project> projectProvider) {
        this.projectProvider = projectProvider;
    }

    @Override
    public TPClipManager get() {
        return new TPClipManager(projectProvider.get());
    }

    public static TPClipManager_Factory create(Provider<Project> projectProvider) {
        return new TPClipManager_Factory(projectProvider);
    }

    public static TPClipManager newInstance(Project project) {
        return new TPClipManager(project);
    }
}
