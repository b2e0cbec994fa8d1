/*
 * Supplies the recorder's working directory as a File. get() reads a Context and a Project from
 * their providers and calls RecorderModule.getProjectDir, which creates the directory if needed.
 */
package com.taobao.taopai.business;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.project.Project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class RecorderModule_GetProjectDirFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  private final Provider<Project> projectProvider;

  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }

  public RecorderModule_GetProjectDirFactory(
      Provider<Context> contextProvider, Provider<Project> projectProvider) {
    this.contextProvider = contextProvider;
    this.projectProvider = projectProvider;
  }

  @Override
  public File get() {
    // Every get() resolves both providers and repeats the directory creation, which changes
    // nothing once the directory exists.
    return getProjectDir(contextProvider.get(), projectProvider.get());
  }

  public static RecorderModule_GetProjectDirFactory create(
      Provider<Context> contextProvider, Provider<Project> projectProvider) {
    return new RecorderModule_GetProjectDirFactory(contextProvider, projectProvider);
  }

  public static File getProjectDir(Context context, Project project) {
    // A null File from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        RecorderModule.getProjectDir(context, project),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
