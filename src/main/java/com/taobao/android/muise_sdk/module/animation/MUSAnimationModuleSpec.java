/*
 * Turns a JSON animation request into Android animators on a UI node. commit looks up the node,
 * converts each JSON entry into an AnimationProp, and builds one AnimatorSet per entry through
 * parseAnimation. There every valid sub-animation becomes a ValueAnimator, and all of them play
 * together after the entry's delay. The sets are wrapped in an AnimationHolder, which plays sets
 * in order, and stored on the node.
 */
package com.taobao.android.muise_sdk.module.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_annotations.MUSModuleSpec;
import com.taobao.android.muise_annotations.OnDispatchMethod;
import com.taobao.android.muise_sdk.MUSDKInstance;
import com.taobao.android.muise_sdk.module.MUSModule;
import com.taobao.android.muise_sdk.ui.UINode;
import com.taobao.android.muise_sdk.util.MUSLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@MUSModuleSpec
public class MUSAnimationModuleSpec {

    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    @OnDispatchMethod(uiThread = true)
    static void commit(final MUSModule module, int nodeId, JSONArray animations) {
        if (animations == null || animations.isEmpty()) {
            return;
        }
        MUSDKInstance instance = module.getInstance();
        final UINode uiNode = instance.findNodeById(nodeId);

        if (uiNode == null) {
            if (MUSLog.isOpen()) {
                MUSLog.w("[AnimationModule] can't find uiNode with nodeId-" + nodeId);
            }
            return;
        }

        // Entries that are empty, lack sub-animations, have a duration of zero or less, or produce
        // no animators are skipped, so this list may be shorter than the input.
        List<AnimatorSet> animatorSets = new ArrayList<>(animations.size());
        for (int i = 0, size = animations.size(); i < size; i++) {
            JSONObject animMap = animations.getJSONObject(i);
            if (animMap == null || animMap.isEmpty()) {
                continue;
            }
            try {
                AnimationProp prop = JSON.toJavaObject(animMap, AnimationProp.class);
                if (prop == null || prop.getAnimations() == null || prop.getAnimations().isEmpty() || prop.getDuration() <= 0) {
                    continue;
                }
                AnimatorSet set = parseAnimation(prop, uiNode);
                if (set == null) {
                    continue;
                }
                animatorSets.add(set);
            } catch (Exception e) {
                MUSLog.e(e);
            }
        }
        if (animatorSets.isEmpty()) {
            return;
        }
        // No cancel callbacks are passed, and the holder is only stored here, not started.
        uiNode.setAnimationHolder(new AnimationHolder(animatorSets, null));
    }

    @Nullable
    private static AnimatorSet parseAnimation(@NonNull AnimationProp self, @NonNull final UINode uiNode) {
        List<Animator> animators = new ArrayList<>(self.getAnimations().size());
        final TimeInterpolator interpolator = AnimationFactory.createTimeInterpolator(self);
        // Holds the last target per animation type within this entry only; it is rebuilt for each
        // AnimationProp, so values do not carry over between sets.
        Map<String, Float> latestAttrs = new HashMap<>();
        for (AnimationSubProp subProp : self.getAnimations()) {
            // A missing or negative target drops the item; a negative start value is allowed and
            // is resolved below.
            if (subProp == null || !AnimationSubProp.isValid(subProp.getValueTo())) {
                if (MUSLog.isOpen()) {
                    MUSLog.w("toValue is missing");
                }
                continue;
            }
            final BaseAnimationFunc func = AnimationFactory.createAnimation(subProp, uiNode);
            if (func == null) {
                continue;
            }
            //  记录每种动画类型最近一次的目标值
            Float latestValue = latestAttrs.get(func.getAnimationType());
            // The first sub-animation of a type starts from the node's current value.
            if (latestValue == null) {
                latestValue = func.getDefaultFromValue(uiNode);
            }
            // Example: two opacity items with targets 0.5 then 0 and no start values, on a node at
            // opacity 1, become 1 to 0.5 and 0.5 to 0, though both run at the same time under
            // playTogether.
            float fromValue = subProp.getValueFrom();
            if (!AnimationSubProp.isValid(fromValue)) {
                fromValue = latestValue;//  继承上一次的值
            }
            Float toValue = subProp.getValueTo();
            latestAttrs.put(func.getAnimationType(), toValue);

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromValue, subProp.getValueTo());
            valueAnimator.setDuration(self.getDuration());
            if (interpolator != null) {
                valueAnimator.setInterpolator(interpolator);
            }
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The animated value is a boxed Float because the animator was built with
                    // ofFloat.
                    func.updateAnimation((Float) animation.getAnimatedValue());
                }
            });
            animators.add(valueAnimator);
        }
        // If every item was dropped, returning null lets commit skip the entry.
        if (animators.isEmpty()) {
            return null;
        }
        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(self.getDelay());
        set.playTogether(animators);
        return set;
    }

}
