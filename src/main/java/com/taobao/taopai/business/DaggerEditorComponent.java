/*
 * Builds the editor's object graph from an Activity, TaopaiParams and SessionClient supplied
 * through a Builder. The session client is kept as a plain field and returned as given. The
 * FilterManager comes from EditorModule's factory, fed by the activity, a cached DataService,
 * BusinessModule's shared content cache and the params. The filter manager is wrapped in
 * DoubleCheck, so it is created on the first getFilterManager() and reused for the component's
 * life.
 */
package com.taobao.taopai.business;

import android.app.Activity;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.beautyfilter.FilterManager;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.business.request.DataService_Factory;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.dlc.DownloadableContentCache;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerEditorComponent implements EditorComponent {
	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
	}
	/**
	 * Held directly instead of behind a provider, since it is only ever handed back unchanged.
	 */
	private final SessionClient setSessionClient;

  private Provider<Activity> setActivityProvider;

  private Provider<DataService> dataServiceProvider;

  private Provider<DownloadableContentCache> getDownloadableContentCacheProvider;

  private Provider<TaopaiParams> setParamsProvider;

  private Provider<FilterManager> newFilterManagerProvider;

  private DaggerEditorComponent(Activity setActivityParam, TaopaiParams setParamsParam,
      SessionClient setSessionClientParam) {
    this.setSessionClient = setSessionClientParam;
    initialize(setActivityParam, setParamsParam, setSessionClientParam);
  }

  public static EditorComponent.Builder builder() {
    return new DaggerEditorComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Activity setActivityParam, final TaopaiParams setParamsParam,
      final SessionClient setSessionClientParam) {
    this.setActivityProvider = InstanceFactory.create(setActivityParam);
    // SingleCheck caches one DataService for this component without locking.
    this.dataServiceProvider = SingleCheck.provider(DataService_Factory.create());
    // The raw Provider cast lets the Activity provider stand where a Context provider is expected;
    // this holds because an Activity is a Context. The cache behind it is BusinessModule's static
    // one, whose getter throws off the main thread.
    this.getDownloadableContentCacheProvider = BusinessModule_GetDownloadableContentCacheFactory.create((Provider) setActivityProvider);
    this.setParamsProvider = InstanceFactory.create(setParamsParam);
    // Assigned last because the factory captures the providers set above. DoubleCheck then makes
    // the filter manager one per component.
    this.newFilterManagerProvider = DoubleCheck.provider(EditorModule_NewFilterManagerFactory.create((Provider) setActivityProvider, dataServiceProvider, getDownloadableContentCacheProvider, setParamsProvider));
  }

  @Override
  public FilterManager getFilterManager() {
    // Creates the filter manager on the first call and returns that same instance afterwards.
    return newFilterManagerProvider.get();
  }

  @Override
  public SessionClient getSessionClient() {
    return setSessionClient;
  }

  private static final class Builder implements EditorComponent.Builder {
	  static {
		    Dog.watch(264, "com.taobao.android:taopai_business");
		  }
    private Activity setActivity;

    private TaopaiParams setParams;

    private SessionClient setSessionClient;

    @Override
    public DaggerEditorComponent.Builder setActivity(Activity activity) {
      this.setActivity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DaggerEditorComponent.Builder setParams(TaopaiParams params) {
      this.setParams = Preconditions.checkNotNull(params);
      return this;
    }

    @Override
    public DaggerEditorComponent.Builder setSessionClient(SessionClient client) {
      // All three builder values are required, and each setter throws on null straight away.
      this.setSessionClient = Preconditions.checkNotNull(client);
      return this;
    }

    @Override
    public EditorComponent get() {
      // Missing values raise IllegalStateException, checked in this order, so a builder missing
      // everything reports the activity first.
      Preconditions.checkBuilderRequirement(setActivity, Activity.class);
      Preconditions.checkBuilderRequirement(setParams, TaopaiParams.class);
      Preconditions.checkBuilderRequirement(setSessionClient, SessionClient.class);
      return new DaggerEditorComponent(setActivity, setParams, setSessionClient);
    }
  }
}
