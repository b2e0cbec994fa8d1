/*
 * Dagger factory that builds a MusicPlayerManager from a Provider of Project. get takes a Project
 * from the provider on every call and passes it to newInstance, so each get returns a new manager.
 * create wraps a provider, and the static block calls Dog.watch for this module and for dagger.
 */
package com.taobao.taopai.business.media;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.project.Project;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicPlayerManager_Factory implements Factory<MusicPlayerManager> {

    private final Provider<Project> projectProvider;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
        Dog.watch(40, "com.google.dagger:dagger");
    }

    public MusicPlayerManager_Factory(Provider<Project> projectProvider) {
        this.projectProvider = projectProvider;
    }

    @Override
    public MusicPlayerManager get() {
        return newInstance(projectProvider.get());
    }

    public static MusicPlayerManager_Factory create(Provider<Project> projectProvider) {
        return new MusicPlayerManager_Factory(projectProvider);
    }

    public static MusicPlayerManager newInstance(Project project) {
        return new MusicPlayerManager(project);
    }

}
