/*
 * Declares the chainable setters for one level page item model. Every method returns the builder,
 * so the id, layout, display strings, three flags, three click callbacks and lifecycle listeners
 * can all be set in one expression.
 */
package com.alibaba.wireless.anchor.feature.workbrench.level.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implemented by LevelViewPagerItemView_, which narrows each return type to itself so chains keep
 * the concrete model type.
 */
public interface LevelViewPagerItemViewBuilder {

    /**
     * The id overloads each give the model its identity; the multi-key forms combine several
     * numbers or strings into a single id.
     */
    LevelViewPagerItemViewBuilder id(long id);

    LevelViewPagerItemViewBuilder id(CharSequence id);

    LevelViewPagerItemViewBuilder id(Number... ids);

    LevelViewPagerItemViewBuilder id(long key1, long key2);

    LevelViewPagerItemViewBuilder id(CharSequence key, long id2);

    LevelViewPagerItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Replaces the layout resource the model would otherwise inflate by default.
     */
    LevelViewPagerItemViewBuilder layout(int layoutRes);

    LevelViewPagerItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    LevelViewPagerItemViewBuilder title(String title);

    LevelViewPagerItemViewBuilder label(String label);

    LevelViewPagerItemViewBuilder achieve01(String achieve01);

    LevelViewPagerItemViewBuilder achieve02(String achieve02);

    LevelViewPagerItemViewBuilder tips(String tips);

    LevelViewPagerItemViewBuilder isking(boolean isking);

    LevelViewPagerItemViewBuilder current(boolean current);

    LevelViewPagerItemViewBuilder islock(boolean islock);

    LevelViewPagerItemViewBuilder icon(String icon);

    LevelViewPagerItemViewBuilder applyicon(String applyicon);

    LevelViewPagerItemViewBuilder applytitle(String applytitle);

    LevelViewPagerItemViewBuilder grade(String grade);

    LevelViewPagerItemViewBuilder background(String background);

    LevelViewPagerItemViewBuilder scoreicon(String scoreicon);

    /**
     * The three click callbacks are Kotlin functions that take a String and return Unit; the model
     * compares them with their own equals when it decides whether two models are equal.
     */
    LevelViewPagerItemViewBuilder rightclicklistener(
            Function1<? super String, Unit> rightclicklistener);

    LevelViewPagerItemViewBuilder coinclicklistener(
            Function1<? super String, Unit> coinclicklistener);

    LevelViewPagerItemViewBuilder applyclicklistener(
            Function1<? super String, Unit> applyclicklistener);

    /**
     * Lifecycle listeners are typed with the concrete model class and its holder, so the callback
     * receives both without casts.
     */
    LevelViewPagerItemViewBuilder onBind(
            OnModelBoundListener<LevelViewPagerItemView_, LevelViewPagerItemView.ViewPagerItemViewHolder> listener);

    LevelViewPagerItemViewBuilder onUnbind(OnModelUnboundListener<LevelViewPagerItemView_, LevelViewPagerItemView.ViewPagerItemViewHolder> listener);

    LevelViewPagerItemViewBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LevelViewPagerItemView_, LevelViewPagerItemView.ViewPagerItemViewHolder> listener);

    LevelViewPagerItemViewBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<LevelViewPagerItemView_, LevelViewPagerItemView.ViewPagerItemViewHolder> listener);
}
