/*
 * Supplies the function that turns a TopicMediaAction.TopicCallback into a TopicMediaAction. The
 * parser provider is forwarded unresolved. DataService and DownloadableContentCatalog are resolved
 * on each get() and captured by the returned function. A null function from RecorderModule throws
 * NullPointerException.
 */
package com.taobao.taopai.business;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.module.topic.RecordTemplateParser;
import com.taobao.taopai.business.module.topic.TopicMediaAction;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.dlc.DownloadableContentCatalog;
import com.taobao.tixel.api.function.Function;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecorderModule_GetTopicMediaActionCreatorFactory
        implements Factory<Function<TopicMediaAction.TopicCallback, TopicMediaAction>> {
  /**
   * Kept as a Provider and forwarded as-is; get() never calls parserProvider.get().
   */
  private final Provider<RecordTemplateParser> parserProvider;

  private final Provider<DataService> dataServiceProvider;

  private final Provider<DownloadableContentCatalog> catalogProvider;

  static {
    Dog.watch(264, "com.taobao.android:taopai_business");
    Dog.watch(40, "com.google.dagger:dagger");
  }

  public RecorderModule_GetTopicMediaActionCreatorFactory(
          Provider<RecordTemplateParser> parserProvider,
          Provider<DataService> dataServiceProvider,
          Provider<DownloadableContentCatalog> catalogProvider) {
    this.parserProvider = parserProvider;
    this.dataServiceProvider = dataServiceProvider;
    this.catalogProvider = catalogProvider;
  }

  @Override
  public Function<TopicMediaAction.TopicCallback, TopicMediaAction> get() {
    // Each call resolves dataService and catalog and returns a new function that holds them.
    return getTopicMediaActionCreator(
        parserProvider, dataServiceProvider.get(), catalogProvider.get());
  }

  public static RecorderModule_GetTopicMediaActionCreatorFactory create(
          Provider<RecordTemplateParser> parserProvider,
          Provider<DataService> dataServiceProvider,
          Provider<DownloadableContentCatalog> catalogProvider) {
    return new RecorderModule_GetTopicMediaActionCreatorFactory(
            parserProvider, dataServiceProvider, catalogProvider);
  }

  public static Function<TopicMediaAction.TopicCallback, TopicMediaAction> getTopicMediaActionCreator(
          Provider<RecordTemplateParser> parser,
          DataService dataService,
          DownloadableContentCatalog catalog) {
    // The static form takes the parser as a Provider but the other two as resolved values,
    // matching the module method's parameters.
    return Preconditions.checkNotNull(
        RecorderModule.getTopicMediaActionCreator(parser, dataService, catalog),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
