/*
 * Builds the merge page's object graph from one BaseActivity and injects an optional
 * ExtensionModule into TPMergeVideoActivity. The params come from BaseActivityModule's factory
 * over the activity and are cached once per component by DoubleCheck. The extension module is not
 * cached: each injection asks BusinessModule.getExtensionModule again, which may return null.
 */
package com.taobao.taopai.business;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.api.extension.ExtensionModule;
import com.taobao.taopai.business.common.BaseActivity;
import com.taobao.taopai.business.common.model.TaopaiParams;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMergePageComponent implements MergePageComponent {
	static {
		Dog.watch(264, "com.taobao.android:taopai_business");
	}
	/**
	 * The activity is kept both as a field and behind a provider. The field feeds the direct
	 * extension module call; the provider feeds the params factory.
	 */
	private final BaseActivity setActivity;

  private Provider<BaseActivity> setActivityProvider;

  private Provider<TaopaiParams> getParamsProvider;

  private DaggerMergePageComponent(BaseActivity setActivityParam) {
    this.setActivity = setActivityParam;
    initialize(setActivityParam);
  }

  public static MergePageComponent.Builder builder() {
    return new DaggerMergePageComponent.Builder();
  }

  private ExtensionModule getExtensionModule() {
    // setActivity is passed where BusinessModule expects an Activity and is then cast to
    // ObjectLocator, so the activity must implement it. A null result is passed on as is.
    return BusinessModule.getExtensionModule(setActivity, getParamsProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BaseActivity setActivityParam) {
    this.setActivityProvider = InstanceFactory.create(setActivityParam);
    this.getParamsProvider = DoubleCheck.provider(BaseActivityModule_GetParamsFactory.create(setActivityProvider));
  }

  @Override
  public void inject(TPMergeVideoActivity activity) {
    injectTPMergeVideoActivity(activity);
  }

  private TPMergeVideoActivity injectTPMergeVideoActivity(TPMergeVideoActivity instance) {
    // The injected value is null when there is no uri, no factory or a failed bootstrap, so the
    // activity has to cope without an extension.
    TPMergeVideoActivity_MembersInjector.injectExtensionModule(instance, getExtensionModule());
    return instance;
  }

  private static final class Builder implements MergePageComponent.Builder {
	  static {
		    Dog.watch(264, "com.taobao.android:taopai_business");
		  }
    private BaseActivity setActivity;

    @Override
    public DaggerMergePageComponent.Builder setActivity(BaseActivity activity) {
      this.setActivity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MergePageComponent get() {
      // Without setActivity() this throws IllegalStateException, since the activity is the
      // component's only input.
      Preconditions.checkBuilderRequirement(setActivity, BaseActivity.class);
      return new DaggerMergePageComponent(setActivity);
    }
  }
}
