/*
 * Each call names the scene it works on and takes optional user tags as varargs. next and error
 * also take a stage name, and error and one next overload carry an error message. The context
 * getters return string maps, either for a given scene or for the latest span.
 */
package com.taobao.message.kit.provider;

import java.util.Map;

/**
 * The tracer of one account's message flows: spans per scene, advanced stage by stage.
 */
public interface IOpenTracingProvider {

    void generatorIndependentSpan(String secondaryScene, String... userTags);

    void generatorContinuousSpan(String module, String firstScene, String... userTags);

    Map<String, String> getContextByScene(String secondaryScene);

    Map<String, String> getContextLatest();

    boolean next(String scene, String stage, String... userTags);

    boolean next(String scene, String stageName, String errMsg, String... userTags);

    boolean complete(String secondaryScene, String... userTags);

    boolean error(String scene, String stageName, String errMsg, String... userTags);
}
