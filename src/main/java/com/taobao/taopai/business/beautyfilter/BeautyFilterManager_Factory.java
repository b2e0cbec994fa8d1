/*
 * Dagger factory that builds a BeautyFilterManager from four providers. get asks each provider for
 * a value in constructor order and calls the constructor, so each call builds a new manager.
 * Whether the view, params, model and filter manager are shared depends on the providers. create
 * wraps a set of providers, and newInstance builds a manager from ready values without using
 * providers.
 */
package com.taobao.taopai.business.beautyfilter;

import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.RecorderModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeautyFilterManager_Factory implements Factory<BeautyFilterManager> {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
        Dog.watch(40, "com.google.dagger:dagger");
    }

    public BeautyFilterManager_Factory(
            final Provider<View> paneProvider,
            final Provider<TaopaiParams> paramsProvider,
            final Provider<RecorderModel> modelProvider,
            final Provider<FilterManager> filterManagerProvider
    )
    {
        this.paneProvider = paneProvider;
        this.paramsProvider = paramsProvider;
        this.modelProvider = modelProvider;
        this.filterManagerProvider = filterManagerProvider;
    }

    @Override
    public BeautyFilterManager get() {
        // Providers are queried on each get call, not when the factory is constructed, so values
        // that are not yet available at wiring time are fine.
        return new BeautyFilterManager(
                paneProvider.get(),
                paramsProvider.get(),
                modelProvider.get(),
                filterManagerProvider.get()
        );
    }

    /**
     * One provider per constructor parameter, held for the life of the factory.
     */
    private final Provider<View> paneProvider;

    private final Provider<TaopaiParams> paramsProvider;

    private final Provider<RecorderModel> modelProvider;

    private final Provider<FilterManager> filterManagerProvider;

    public static BeautyFilterManager_Factory create(
            final Provider<View> paneProvider,
            final Provider<TaopaiParams> paramsProvider,
            final Provider<RecorderModel> modelProvider,
            final Provider<FilterManager> filterManagerProvider) {
        return new BeautyFilterManager_Factory(
                paneProvider,
                paramsProvider,
                modelProvider,
                filterManagerProvider);
    }

    /**
     * Builds a manager directly from existing instances, skipping the providers.
     */
    public static BeautyFilterManager newInstance(final View view, TaopaiParams params, RecorderModel models, FilterManager filterManager) {
        return new BeautyFilterManager(view, params, models, filterManager);
    }
}
