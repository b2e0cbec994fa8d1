/*
 * Builds the object graph that hands a DownloadableContentCatalog to the music selection activity
 * and fragment. A Builder collects the Context and TaopaiParams, then get() constructs the
 * component. Its initialize() wires providers so the catalog factory draws on the context, a
 * cached DataService, BusinessModule's shared content cache and the params. The catalog provider
 * is wrapped in DoubleCheck, so every inject() on one component hands out the same catalog. The
 * first inject() must run on the main thread, because building the catalog reaches
 * BusinessModule's cache getter, which throws on any other thread.
 */
package com.taobao.taopai.business;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.music2.TPSelectMusicFragment;
import com.taobao.taopai.business.music2.TPSelectMusicFragment_MembersInjector;
import com.taobao.taopai.business.music2.TPSelectOtherMusicActivity;
import com.taobao.taopai.business.music2.TPSelectOtherMusicActivity_MembersInjector;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.business.request.DataService_Factory;
import com.taobao.taopai.dlc.DownloadableContentCache;
import com.taobao.taopai.dlc.DownloadableContentCatalog;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerDownloadableContentComponent implements DownloadableContentComponent {
	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
	}
	  /**
	   * Bound to the instance passed to the builder; it does not change for the life of the
	   * component.
	   */
	  private Provider<Context> setContextProvider;

  private Provider<DataService> dataServiceProvider;

  private Provider<DownloadableContentCache> getDownloadableContentCacheProvider;

  private Provider<TaopaiParams> setParamsProvider;

  private Provider<DownloadableContentCatalog> getDownloadableContentCatalogProvider;

  private DaggerDownloadableContentComponent(Context setContextParam,
      TaopaiParams setParamsParam) {
    initialize(setContextParam, setParamsParam);
  }

  public static DownloadableContentComponent.Builder builder() {
    return new DaggerDownloadableContentComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Context setContextParam, final TaopaiParams setParamsParam) {
    this.setContextProvider = InstanceFactory.create(setContextParam);
    // SingleCheck keeps the first DataService it builds for this component; unlike DoubleCheck, it
    // takes no lock.
    this.dataServiceProvider = SingleCheck.provider(DataService_Factory.create());
    // Not scoped here, yet repeated gets still return one cache because BusinessModule holds it in
    // a static field.
    this.getDownloadableContentCacheProvider = BusinessModule_GetDownloadableContentCacheFactory.create(setContextProvider);
    this.setParamsProvider = InstanceFactory.create(setParamsParam);
    // Must come last, because the catalog factory captures the four providers above; assigned
    // earlier, it would hold nulls. DoubleCheck makes the catalog one per component.
    this.getDownloadableContentCatalogProvider = DoubleCheck.provider(BusinessModule_GetDownloadableContentCatalogFactory.create(setContextProvider, dataServiceProvider, getDownloadableContentCacheProvider, setParamsProvider));
  }

  @Override
  public void inject(TPSelectOtherMusicActivity activity) {
    injectTPSelectOtherMusicActivity(activity);
  }

  @Override
  public void inject(TPSelectMusicFragment fragment) {
    injectTPSelectMusicFragment(fragment);
  }

  private TPSelectOtherMusicActivity injectTPSelectOtherMusicActivity(
      TPSelectOtherMusicActivity instance) {
    // An activity and a fragment injected through the same component receive the same catalog
    // instance.
    TPSelectOtherMusicActivity_MembersInjector.injectCatalog(instance, getDownloadableContentCatalogProvider.get());
    return instance;
  }

  private TPSelectMusicFragment injectTPSelectMusicFragment(TPSelectMusicFragment instance) {
    // Once the catalog exists, later injections reuse it without touching the cache getter again,
    // so only the first one is bound to the main thread.
    TPSelectMusicFragment_MembersInjector.injectCatalog(instance, getDownloadableContentCatalogProvider.get());
    return instance;
  }

  private static final class Builder implements DownloadableContentComponent.Builder {
	  static {
		    Dog.watch(264, "com.taobao.android:taopai_business");
		  }
    private Context setContext;
    private TaopaiParams setParams;

    @Override
    public DaggerDownloadableContentComponent.Builder setContext(Context context) {
      // Setters reject null at once with a NullPointerException. Calling a setter twice keeps the
      // last value.
      this.setContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public DaggerDownloadableContentComponent.Builder setParams(TaopaiParams params) {
      this.setParams = Preconditions.checkNotNull(params);
      return this;
    }

    @Override
    public DownloadableContentComponent get() {
      // Throws IllegalStateException naming the missing type if a setter was never called, so a
      // half-configured component cannot be built. Each get() builds a new component with its own
      // catalog.
      Preconditions.checkBuilderRequirement(setContext, Context.class);
      Preconditions.checkBuilderRequirement(setParams, TaopaiParams.class);
      return new DaggerDownloadableContentComponent(
          setContext, setParams);
    }
  }
}
