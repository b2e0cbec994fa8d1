/*
 * Keeps a static table that turns a scene name and a stage index into a stage name, and passes
 * each tracing call to the IOpenTracingProvider that GlobalContainer holds for an identifier.
 * obtain remembers the last non-empty identifier and uses it when a caller passes an empty one.
 * complete and connectMtop look the provider up with the identifier exactly as given, so they get
 * no such fallback. A static check sets a flag when MtopBusiness has setOpenTracingContext(Map),
 * and connectMtop does nothing unless that flag is set. A scene is normally started through
 * generatorContinuousSpanWithFirstStage, moved on with next, and closed with complete or error.
 */
package com.taobao.taobao.message.opentracing;

import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.provider.IOpenTracingProvider;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.TextUtils;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class OpenTracing {
    private static final String TAG = "OpenTracing";
    /**
     * The last non-empty identifier passed to obtain, kept statically as the fallback for later
     * calls that pass an empty identifier.
     */
    private static String sIdentifier;
    /**
     * Open Tracing 配置
     */
    public @interface Scenes {

        String INIT = "Init";

        String PUSH = "Push";

        String PAGE = "Page";

        String PARSER = "Parser";

        String MSG_ARRIVE = "MsgArrive";

        String MSG_LOAD = "MsgLoad";

        String MSG_LOAD_NEW = "MsgLoadNew";

        /**
         * A stage array's position is the stageIndex that callers pass, so reordering an array
         * changes which stage every existing index refers to.
         */
        String[] InitStages = new String[] {"init-dependency","init-sdk"};

        String[] PushStages = new String[] {"push-receive","push-create","push-render","push-click","push-nav"};

        String[] PageStages = new String[] {"page-create","page-reload","page-ready","page-render"};

        String[] ParserStages = new String[] {"parse-start","parse-conv"};

        /**
         * This array is empty, so any index for MsgArrive goes down the out-of-bounds path in
         * stageOfIndex.
         */
        String[] MsgArriveStages = new String[] {};

        String[] MsgLoadStages = new String[] {"load-start","load-cursor","load-data","load-res","load-post","load-diff","load-dispatch"};

        String[] MsgLoadStagesNew = new String[] {"load-start","load-main","load-subs","load-finish","load-report"};
    }

    public @interface Modules{
        String IM = "IM";

        String CHAT = "Chat";

        String MSG_CENTER = "MsgCenter";
    }

    /**
     * key 为 scene，value 为当前场景下面的天枢的stage
     */
    public static final Map<String,String[]> staticStages;

    /**
     * True only when the reflective lookup below finds setOpenTracingContext; connectMtop returns
     * false while it is false.
     */
    private static boolean sMtopChecker;

    static {
        try {
            // The lookup throws NoSuchMethodException rather than returning null, so a failed
            // lookup leaves the flag false.
            Method m = MtopBusiness.class.getMethod("setOpenTracingContext", Map.class);
            if(m != null){
                sMtopChecker = true;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    static{
        // Maps each Scenes constant to its stage array; stageOfIndex looks stages up here.
        staticStages = new HashMap<>();
        staticStages.put(Scenes.INIT, Scenes.InitStages);
        staticStages.put(Scenes.PUSH, Scenes.PushStages);
        staticStages.put(Scenes.PAGE, Scenes.PageStages);
        staticStages.put(Scenes.PARSER, Scenes.ParserStages);
        staticStages.put(Scenes.MSG_ARRIVE, Scenes.MsgArriveStages);
        staticStages.put(Scenes.MSG_LOAD, Scenes.MsgLoadStages);
        staticStages.put(Scenes.MSG_LOAD_NEW, Scenes.MsgLoadStagesNew);
    }

    /**
     * 获取 OpenTracingProvider
     */
    public static IOpenTracingProvider obtain(String identifier){
        // Example: obtain("a") stores "a"; a later obtain("") resolves to "a". If both the
        // argument and the stored value are empty, the empty argument is used as the lookup key.
        String id = identifier;
        if(!TextUtils.isEmpty(identifier)){
            sIdentifier = identifier;
        }else if(!TextUtils.isEmpty(sIdentifier)){
            id = sIdentifier;
        }
        return GlobalContainer.getInstance().get(IOpenTracingProvider.class, id, null);
    }

    /**
     *
     * @param identifier identifier
     * @param scene scene
     * @param stageIndex stage index
     * @param userTags 用户自定义的tag
     */
    public static boolean next(String identifier,String scene, int stageIndex, String... userTags){
        // Turns the index into a stage name first, so a bad index gives "default" or an exception
        // from stageOfIndex before the provider sees it.
        IOpenTracingProvider provider = obtain(identifier);
        if(provider != null){
            String stage = stageOfIndex(scene,stageIndex);
            return provider.next(scene, stage, userTags);
        }
        return false;
    }

    /**
     * 生成连续span，并开始第一个stage
     * @param identifier member identifier
     * @param module 模块
     * @param scene 场景
     * @param userTags 用户自定义的tag
     */
    public static void generatorContinuousSpanWithFirstStage(String identifier, @Modules String module, @Scenes String scene, String... userTags){
        IOpenTracingProvider provider = obtain(identifier);
        if(provider != null){
            // Creates the span for this scene, then opens stage 0 on it; for Scenes.PUSH that
            // stage is "push-receive". next looks the provider up again through obtain.
            provider.generatorContinuousSpan(module, scene, userTags);
            next(identifier,scene, 0);
        }

    }

    public static boolean complete(String identifier,String scene, String... userTags){
        // Uses the identifier as given, without the stored fallback that obtain applies.
        IOpenTracingProvider provider = GlobalContainer.getInstance().get(IOpenTracingProvider.class, identifier, null);
        if(provider != null){
            return provider.complete(scene, userTags);
        }
        return false;
    }

    /**
     * Same as the other next, but errorMsg is handed to the provider, which attaches it when it
     * closes the stage that is currently open.
     */
    public static boolean next(String identifier,String errorMsg, String scene, int stageIndex, String... userTags){
        IOpenTracingProvider provider = obtain(identifier);
        if(provider != null){
            String stage = stageOfIndex(scene,stageIndex);
            return provider.next(scene, stage, errorMsg, userTags);
        }
        return false;
    }

    /**
     * The provider closes the open stage, reports the error, and finishes the scene's span as
     * failed; stageIndex only names the stage used in that report.
     */
    public static boolean error(String identifier,String errorMsg, String scene, int stageIndex, String... userTags){
        IOpenTracingProvider provider = obtain(identifier);
        if(provider != null){
            String stage = stageOfIndex(scene,stageIndex);
            return provider.error(scene, stage, errorMsg, userTags);
        }
        return false;
    }

    public static boolean connectMtop(String identifier, MtopBusiness business){
        // Sends the context of the provider's most recently created span to the request. business
        // must be non-null when a provider exists and the flag is set.
        IOpenTracingProvider provider = GlobalContainer.getInstance().get(IOpenTracingProvider.class, identifier, null);
        if(provider != null && sMtopChecker){
            business.setOpenTracingContext(provider.getContextLatest());
            return true;
        }
        return false;
    }

    /**
     * 获取对应场景的第几个Stage
     */
    public static String stageOfIndex(String scene, int stageIndex){
        // Example: ("Page", 2) gives "page-ready". ("Page", 4) throws
        // ArrayIndexOutOfBoundsException, a subclass of the caught type, which is rethrown in
        // debug builds and otherwise logged and replaced with "default".
        String stage;
        try{
            stage = staticStages.get(scene)[stageIndex];
        }catch (IndexOutOfBoundsException e){
            if(Env.isDebug())
                throw e;
            MessageLog.e(TAG,"IndexOutOfBoundsException:" + scene + ":" + stageIndex);
            stage = "default";
        }
        return stage;
    }

}
