/*
 * Replacement for mtopsdk's MtopBuilder, with the stand-in of the marketplace backend. A call is
 * serialised (API name, version, data) and answered from a folder of JSON response files named by
 * the system property "mtop.mock.dir": the file "<api name in lower case>_<version>.json" holds
 * the whole response envelope {"api":..,"v":..,"ret":["SUCCESS::.."],"data":{..}}. A call whose data
 * names a "serviceName" (one gateway API serving several services) reads
 * "<api>_<version>_<serviceName>.json" first, else the shared file. With no such
 * file (or no folder) the call gets the network-error response, so the callers' error paths run.
 */
package mtopsdk.mtop.intf;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.common.MtopNetworkProp;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ErrorConstant;
import mtopsdk.mtop.util.ReflectUtil;

public class MtopBuilder {

    public static final String MOCK_DIR_PROPERTY = "mtop.mock.dir";
    private static final String TAG = "mtopsdk.MtopBuilder";
    static volatile boolean logEnabled = true;

    protected static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "mtop-call");
        thread.setDaemon(true);
        return thread;
    });

    protected final Mtop mtopInstance;
    protected final MtopRequest request;
    public MtopNetworkProp mtopProp = new MtopNetworkProp();
    protected MtopListener listener;
    protected Object requestContext;

    public MtopBuilder(Mtop mtopInstance, MtopRequest request, String ttid) {
        this.mtopInstance = mtopInstance;
        this.request = request;
        this.mtopProp.ttid = ttid;
    }

    /** Builds the call of a request data object: its API_NAME, VERSION, NEED_ECODE and NEED_SESSION fields and its data fields. */
    public MtopBuilder(Mtop mtopInstance, Object inputDo, String ttid) {
        this(mtopInstance, toRequest(inputDo), ttid);
    }

    public MtopBuilder reqMethod(MethodEnum method) {
        if (method != null) {
            mtopProp.method = method;
        }
        return this;
    }

    public MtopBuilder headers(Map<String, String> headers) {
        if (headers != null) {
            // The headers are only kept in mtopProp and nothing here reads them, unlike mtopsdk,
            // which sends them with the request.
            mtopProp.requestHeaders.putAll(headers);
        }
        return this;
    }

    public MtopBuilder useWua() {
        mtopProp.useWua = true;
        return this;
    }

    public MtopBuilder addListener(MtopListener listener) {
        this.listener = listener;
        return this;
    }

    public MtopRequest getMtopRequest() {
        return request;
    }

    /** Sends the call on a worker thread; a finish listener gets the response there. */
    public void asyncRequest() {
        final MtopListener target = listener;
        EXECUTOR.execute(() -> {
            MtopResponse response = syncRequest();
            if (target instanceof MtopCallback.MtopFinishListener) {
                ((MtopCallback.MtopFinishListener) target).onFinished(new MtopFinishEvent(response), requestContext);
            }
        });
    }

    public MtopResponse syncRequest() {
        String api = request.getApiName();
        String v = request.getVersion();
        if (logEnabled) {
            Log.i(TAG, "request " + mtopProp.method + " " + request);
        }
        File file = responseFile(api, v, serviceName(request.getData()));
        MtopResponse response;
        if (file == null || !file.isFile()) {
            response = new MtopResponse(api, v, ErrorConstant.ERRCODE_NETWORK_ERROR, ErrorConstant.ERRMSG_NETWORK_ERROR);
            response.setResponseCode(-1);
            response.setHeaderFields(new HashMap<String, List<String>>());
        } else {
            response = new MtopResponse(api, v, null, null);
            try {
                response.setBytedata(Files.readAllBytes(file.toPath()));
                response.setResponseCode(200);
            } catch (IOException e) {
                response.setRetCode(ErrorConstant.ERRCODE_NETWORK_ERROR);
                response.setRetMsg(ErrorConstant.ERRMSG_NETWORK_ERROR);
                response.setResponseCode(-1);
            }
            response.setHeaderFields(new HashMap<String, List<String>>());
            response.parseJsonByte();
        }
        if (logEnabled) {
            Log.i(TAG, "response " + api + " " + v + " " + response.getRetCode() + " " + response.getRetMsg());
        }
        return response;
    }

    private static File responseFile(String api, String v, String serviceName) {
        String dir = System.getProperty(MOCK_DIR_PROPERTY);
        if (dir == null || dir.isEmpty() || api == null) {
            return null;
        }
        String name = api.toLowerCase(Locale.ROOT) + "_" + v;
        File service = new File(dir, name + "_" + serviceName + ".json");
        return serviceName != null && service.isFile() ? service : new File(dir, name + ".json");
    }

    private static String serviceName(String data) {
        try {
            Object parsed = JSON.parse(data);
            return parsed instanceof JSONObject ? ((JSONObject) parsed).getString("serviceName") : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static MtopRequest toRequest(Object inputDo) {
        MtopRequest request = new MtopRequest();
        if (inputDo == null) {
            return request;
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        List<Class<?>> chain = new ArrayList<Class<?>>();
        for (Class<?> c = inputDo.getClass(); c != null && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            chain.add(c);
        }
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                String name = field.getName();
                boolean callField = "API_NAME".equals(name) || "VERSION".equals(name)
                        || "NEED_ECODE".equals(name) || "NEED_SESSION".equals(name);
                if (!callField && (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.getType() == Class.class)) {
                    continue;
                }
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(inputDo);
                } catch (Exception e) {
                    continue;
                }
                if (callField && (value == null || data.containsKey(name))) {
                    continue;
                }
                if (callField) {
                    data.put(name, null);
                }
                if ("API_NAME".equals(name)) {
                    request.setApiName((String) value);
                } else if ("VERSION".equals(name)) {
                    request.setVersion((String) value);
                } else if ("NEED_ECODE".equals(name)) {
                    request.setNeedEcode(Boolean.TRUE.equals(value));
                } else if ("NEED_SESSION".equals(name)) {
                    request.setNeedSession(Boolean.TRUE.equals(value));
                } else if (value != null && !data.containsKey(name)) {
                    data.put(name, value);
                }
            }
        }
        data.keySet().removeAll(java.util.Arrays.asList("API_NAME", "VERSION", "NEED_ECODE", "NEED_SESSION"));
        if (inputDo instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) inputDo).entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    data.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
        }
        request.setData(ReflectUtil.convertMapToDataStr(data));
        return request;
    }
}
