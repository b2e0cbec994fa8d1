/*
 * Implements the tracing provider for one identifier on top of the global Falco tracer. Each scene
 * owns one span in spanByScene and at most one open stage in stageByScene. next closes the scene's
 * open stage and starts the named one. complete and error close the last stage, finish the span
 * and drop it from the maps. In a continuous module, the first scene's span is registered as the
 * module root, and later scenes in that module become its children until the root is finished. A
 * span must be created by a generator method before next, complete or error can do anything;
 * otherwise they return false.
 */
package com.taobao.taobao.message.opentracing;

import com.taobao.analysis.v3.FalcoGlobalTracer;
import com.taobao.analysis.v3.FalcoSpan;
import com.taobao.analysis.v3.FalcoStage;
import com.taobao.analysis.v3.FalcoTracer;
import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.provider.IOpenTracingProvider;
import com.taobao.message.kit.provider.MonitorErrorParam;
import com.taobao.message.kit.provider.MonitorProvider;
import com.taobao.message.kit.util.CollectionUtil;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.TextUtils;
import com.taobao.message.kit.util.TimeStamp;
import com.taobao.message.kit.util.ValueUtil;
import com.taobao.opentracing.api.Span;
import com.taobao.opentracing.api.Tracer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OpenTracingManager implements IOpenTracingProvider {
    /**
     * A stage name that tells next to close the open stage without starting a new one; complete
     * and error pass it.
     */
    private static final String KEY_END_FLAG = "stageEndFlag";
    /**
     * Tag key for error text; next also reads it from the user tags and lets it override the
     * errMsg argument.
     */
    private static final String KEY_ERROR_MSG = "errorMsg";
    //用来代表主账号
    private static final String KEY_IDENTIFIER = "identifier";
    //通过 module 管理span，针对连续Span
    private final Map<String, FalcoSpan> spanByModule = new ConcurrentHashMap<>();
    /**
     * One live span per scene; creating a span again for the same scene replaces the map entry
     * without finishing the old span.
     */
    private final Map<String, FalcoSpan> spanByScene = new ConcurrentHashMap<>();
    /**
     * The stage currently open for each scene, which the next call to next finishes.
     */
    private final Map<String, FalcoStage> stageByScene = new ConcurrentHashMap<>();
    private final String identifier;

    /**
     * The span most recently created by either generator method; finishSpan does not clear it, so
     * getContextLatest can still export a span that is already finished.
     */
    private FalcoSpan lastSpan;

    /**
     * 构造函数
     */
    public OpenTracingManager(String identifier) {
        this.identifier = identifier;
    }

    public static boolean checkFalco() {
        try {
            // Builds and finishes a throwaway span; any Throwable, including class-loading errors,
            // makes the result false.
            FalcoGlobalTracer.get().buildSpan("mp_falco_test", "mp_falco_test").startBusinessSpan().finish();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void generatorIndependentSpan(String secondaryScene, String... userTags) {
        Map<String, String> params = genTags(userTags);

        FalcoTracer tracer = FalcoGlobalTracer.get();
        if (tracer == null) {
            return;
        }
        // Independent spans always use module "IM" and the name "IM_" + scene, have no parent, and
        // are never registered in spanByModule.
        FalcoSpan newSpan = (FalcoSpan) ((Tracer.SpanBuilder) tracer.buildSpan("IM", "IM_" + secondaryScene)).start();

        //第一个节点，identifier先放这里
        newSpan.setBaggageItem(KEY_IDENTIFIER, identifier);
        spanByScene.put(secondaryScene, newSpan);
        //添加用户自定义Tags
        addTags(newSpan, params);
        lastSpan = newSpan;
    }

    @Override
    public void generatorContinuousSpan(String module, String firstScene, String... userTags) {
        Map<String, String> params = genTags(userTags);

        FalcoTracer tracer = FalcoGlobalTracer.get();
        if (tracer == null) {
            return;
        }
        // Example: module "Chat" with firstScene "Page" gives the span name "Chat_Page".
        FalcoTracer.FalcoSpanBuilder builder = tracer.buildSpan(module, module + "_" + firstScene);
        FalcoSpan newSpan;
        FalcoSpan moduleSpan = spanByModule.get(module);
        // The root stays in spanByModule until finishSpan finishes that same span, so a module's
        // scenes chain under it only while its own scene is open.
        if (moduleSpan == null) {//module的第一个场景
            newSpan = (FalcoSpan) ((Tracer.SpanBuilder) builder).start();
            //module级别注册
            spanByModule.put(module, newSpan);
        } else {//场景还在执行过程中
            //连续Span，父子关系
            newSpan = (FalcoSpan) ((Tracer.SpanBuilder) builder).asChildOf(moduleSpan).start();
        }
        //第一个节点，identifier先放这里
        newSpan.setBaggageItem(KEY_IDENTIFIER, identifier);
        //注册场景
        spanByScene.put(firstScene, newSpan);
        //添加用户自定义Tags
        addTags(newSpan, params);
        lastSpan = newSpan;
    }

    private void addTags(Span span, Map<String, String> tags) {
        if (!CollectionUtil.isEmpty(tags)) {
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                span.setTag(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public Map<String, String> getContextByScene(String secondaryScene) {
        // Returns null when there is no tracer, no span for the scene, or no span context.
        Map<String, String> context = null;
        FalcoTracer tracer = FalcoGlobalTracer.get();
        if (tracer == null) {
            return context;
        }
        Span span = spanByScene.get(secondaryScene);
        if (span != null && span.context() != null) {
            context = tracer.injectContextToMap(span.context());
        }
        return context;
    }

    @Override
    public Map<String, String> getContextLatest() {
        Map<String, String> context = null;
        FalcoTracer tracer = FalcoGlobalTracer.get();
        if (tracer == null) {
            return context;
        }

        if (lastSpan != null && lastSpan.context() != null) {
            context = tracer.injectContextToMap(lastSpan.context());
        }

        return context;
    }

    /**
     * 组装Tag
     */
    private Map<String, String> genTags(String... userTags) {
        // Reads the arguments as key/value pairs and drops an odd trailing element. Example:
        // ("a","1","b") gives {a=1}; a repeated key keeps its last value.
        Map<String, String> tags = new HashMap<>();
        if (userTags != null && userTags.length > 0) {
            for (int i = 0; i < userTags.length / 2; i++) {
                tags.put(userTags[i * 2], userTags[i * 2 + 1]);
            }
        }

        return tags;
    }

    private boolean finishSpan(String scene, String status, String errMsg) {
        if (TextUtils.isEmpty(scene)) {
            return false;
        }
        // Removing the span here means a second complete or error on the same scene finds nothing.
        FalcoSpan span = spanByScene.remove(scene);
        if (span == null) {
            return false;
        }
        if (!TextUtils.isEmpty(errMsg)) {
            span.setTag(KEY_ERROR_MSG, errMsg);
        }
        span.finish(status);
        String moduleAliases = null;
        // Matches by reference, so only a scene span that is also its module's root clears the
        // module entry, and the next continuous span for that module starts a new root.
        for (Map.Entry entry : spanByModule.entrySet()) {
            //根据值取键
            if (entry.getValue() == span) {
                moduleAliases = (String) entry.getKey();
            }
        }
        if (!TextUtils.isEmpty(moduleAliases)) {
            spanByModule.remove(moduleAliases);
        }
        return true;
    }

    private void reportError(String module, String scene, String code, Map<String, Object> tags) {
        MonitorProvider monitorProvider = ConfigManager.getInstance().getMonitorAdapter();
        if (monitorProvider != null) {
            monitorProvider.monitorError(
                    new MonitorErrorParam.Builder(module, scene, "-1", code)
                            .extInfo(tags)
                            .build()
            );
        }
    }

    private void formatLog(String scene, String stageName, String errMsg, Map<String, String> tags) {
        // The log type is 0 when there is no error text and 1 when there is.
        MessageLog.ftl(
                new MessageLog.FormatLog.Builder()
                        .type(TextUtils.isEmpty(errMsg) ? 0 : 1)
                        .module(scene)
                        .point(stageName)
                        .errMsg(errMsg)
                        .ext(mapConvertStr(tags))
                        .build()
        );

    }

    private Map<String, Object> mapConvert(Map<String, String> tags) {
        Map<String, Object> result = new HashMap<>();
        if (!CollectionUtil.isEmpty(tags)) {
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /**
     * Flattens the tags back into alternating key and value entries, the reverse of genTags; empty
     * or null tags give an empty array.
     */
    private String[] mapConvertStr(Map<String, String> tags) {
        String[] result;
        if (!CollectionUtil.isEmpty(tags)) {
            result = new String[tags.size() * 2];
            int index = 0;
            for (Map.Entry<String, String> entry : tags.entrySet()) {
                result[index * 2] = entry.getKey();
                result[index * 2 + 1] = entry.getValue();
                index++;
            }
        } else {
            result = new String[0];
        }
        return result;
    }


    @Override
    public boolean next(String scene, String stage, String... userTags) {
        return next(scene, stage, null, userTags);
    }

    @Override
    public boolean next(String scene, String stageName, String errMsg, String... userTags) {
        FalcoSpan span = spanByScene.get(scene);
        // The open stage is taken out of the map first, whether or not the span exists.
        FalcoStage stage = stageByScene.remove(scene);
        if (span != null) {
            Map<String, String> tags = genTags(userTags);
            // An errorMsg tag in userTags takes priority over the errMsg argument.
            if (userTags != null && tags.containsKey(KEY_ERROR_MSG)) {
                errMsg = ValueUtil.getString(tags, KEY_ERROR_MSG);
            }
            addTags(span, tags);
            long currTimeStamp = TimeStamp.getCurrentTimeStamp();
            if (stage != null) {
                // With the end flag the stage closes without error text; error() puts that text on
                // the span through finishSpan instead.
                if (!TextUtils.isEmpty(errMsg) && !KEY_END_FLAG.equals(stageName)) {
                    stage.finish(currTimeStamp, errMsg);
                } else {
                    stage.finish(currTimeStamp);
                }
            }
            if (!KEY_END_FLAG.equals(stageName)) {
                FalcoStage sta = span.customStage(stageName);
                if (sta != null) {
                    stageByScene.put(scene, sta);
                    // The new stage starts one tick after the previous stage's finish time, so the
                    // two do not share a timestamp.
                    sta.start(currTimeStamp + 1);
                    if (Env.isDebug()) {
                        formatLog(scene, stageName, errMsg, tags);
                    }
                }
            }
            // Returns true whenever the scene has a span, even if customStage returned no stage.
            return true;
        }
        return false;
    }

    @Override
    public boolean complete(String secondaryScene, String... userTags) {
        // finishSpan runs only when next found the span, so completing an unknown scene returns
        // false and reports nothing.
        boolean success = next(secondaryScene, KEY_END_FLAG, userTags);
        if (success) {
            return finishSpan(secondaryScene, "succeed", null);
        }
        return false;
    }

    @Override
    public boolean error(String scene, String stageName, String errMsg, String... userTags) {
        Map<String, String> tags = genTags(userTags);
        // KEY_END_FLAG goes in as the stage name, so the open stage is closed without opening a new
        // one before the span is reported and finished as failed.
        boolean success = next(scene, KEY_END_FLAG, errMsg, userTags);
        if (success) {
            // The scene goes into the monitor's module slot and the stage name into its scene
            // slot.
            reportError(scene, stageName, errMsg, mapConvert(tags));
            return finishSpan(scene, "failed", errMsg);
        }
        return false;
    }
}
