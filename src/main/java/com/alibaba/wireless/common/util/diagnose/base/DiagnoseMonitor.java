/*
 * Wraps the DiagnoseService obtained from ServiceManager so callers can record diagnostic paths
 * through one shared instance. A path is made by getting a module, then a page, then a path from
 * the service; each step can yield null, and getDPath then returns null. Callers mark phases with
 * startPhase, attach key-value details with diagnose, and end the path with pathSuccess or
 * pathFail. Every path method accepts a null path and then only logs, and those logs reach Log
 * only in debug builds. Static helpers build error properties from exceptions and gather system,
 * runtime and logcat text from LogCenter.
 */
package com.alibaba.wireless.common.util.diagnose.base;

import android.text.TextUtils;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.divine.DiagnoseService;
import com.alibaba.wireless.divine.action.CollectDiagnoseInfoAction;
import com.alibaba.wireless.divine.action.RecoverAction;
import com.alibaba.wireless.divine.model.DModule;
import com.alibaba.wireless.divine.model.DPage;
import com.alibaba.wireless.divine.model.DPath;
import com.alibaba.wireless.logcenter.LogCenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class DiagnoseMonitor {
    /**
     * Created eagerly when the class loads, so instance() never returns null.
     */
    private static DiagnoseMonitor monitorInstance = new DiagnoseMonitor();

    public static DiagnoseMonitor instance(){
        return monitorInstance;
    }

    /**
     * Registration fetches the service on each call and passes the action straight to it.
     */
    public void registerRecoverAction(RecoverAction recoverAction){
        DiagnoseService service = ServiceManager.get(DiagnoseService.class);
        service.registerRecoverAction(recoverAction);
    }

    public void registerCollectDiagnoseInfoAction(CollectDiagnoseInfoAction collectDiagnoseInfoAction){
        DiagnoseService service = ServiceManager.get(DiagnoseService.class);
        service.registerCollectDiagnoseInfoAction(collectDiagnoseInfoAction);
    }

    private DPage getMonitorPage(String pageName, String moduleName) {
        DiagnoseService service = ServiceManager.get(DiagnoseService.class);
        if (service != null) {
            DModule module = service.createModule(moduleName);
            if (module != null) {
                return module.createPage(pageName);
            }
        }
        return null;
    }

    public static void cancelPath(DPath path) {
        if (path != null) {
            path.cancel();
        }
    }

    public DPath getDPath(String pageName, String moduleName) {
        return getDPath(null, pageName, moduleName);
    }

    /**
     * Builds a new path on the same page and module as dp; dp must be non-null because its names
     * are read directly.
     */
    public DPath getDPath(String pathName, DPath dp) {
        return getDPath(pathName, dp.getPageName(), dp.getModuleName());
    }

    public DPath getDPath(String pathName, String pageName, String moduleName) {
        DPage page = getMonitorPage(pageName, moduleName);
        if (page == null) {
            return null;
        }
        // A null or empty pathName creates an unnamed path through the no-argument createPath.
        if (TextUtils.isEmpty(pathName)) {
            return page.createPath();
        } else {
            return page.createPath(pathName);
        }
    }

    public void startPhase(DPath dPath, String phase) {
        startPhase(dPath, phase, null);
    }

    /**
     * Properties are written to the path before startPhase is called; with a null path they are
     * only logged, and with null properties only the phase starts.
     */
    public void startPhase(DPath dPath, String phase, Properties pro) {
        if (pro != null) {
            Set<Map.Entry<Object, Object>> en = pro.entrySet();
            for (Map.Entry<Object, Object> entry : en) {
                if (dPath != null) {
                    dPath.d(entry.getKey().toString(), entry.getValue().toString());
                }
                d("DIAGNOSE startPhase " + phase, entry.getKey().toString() + "->" + entry.getValue().toString());
            }
        }
        if (dPath != null) {
            dPath.startPhase(phase);
        }
    }

    /**
     * Same copying and logging as startPhase, but no phase is started and the path stays open.
     */
    public void diagnose(DPath dPath, String phase, Properties pro) {
        if (pro != null) {
            Set<Map.Entry<Object, Object>> en = pro.entrySet();
            for (Map.Entry<Object, Object> entry : en) {
                if (dPath != null) {
                    dPath.d(entry.getKey().toString(), entry.getValue().toString());
                }
                d("DIAGNOSE diagnose " + phase, entry.getKey().toString() + "->" + entry.getValue().toString());
            }
        }
    }

    public void pathSuccess(DPath dPath) {
        if (dPath != null) {
            dPath.finish(true);
        }
    }

    /**
     * Copies the failure details onto the path, logs each at error level with key and value joined
     * without a separator, then finishes the path as unsuccessful.
     */
    public void pathFail(DPath dPath, String phase, Properties pro) {
        if (pro != null) {
            Set<Map.Entry<Object, Object>> en = pro.entrySet();
            for (Map.Entry<Object, Object> entry : en) {
                if (dPath != null) {
                    dPath.d(entry.getKey().toString(), entry.getValue().toString());
                }
                e("DIAGNOSE pathFail " + phase, entry.getKey().toString() + entry.getValue().toString());
            }
        }
        if (dPath != null) {
            dPath.finish(false);
        }
    }

    /**
     * Stores the formatted exception text under the key "error"; that text is null when ex is null
     * or its message is empty.
     */
    public static Properties getErrorPro(String desc, Throwable ex) {
        String error = getExceptionMsg(desc, ex);
        Properties pro = new DiagnoseProperties();
        pro.put("error", error);
        return pro;
    }

    public static void d(String tag, String msg) {
        if (Global.isDebug()) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (Global.isDebug()) {
            Log.e(tag, msg);
        }
    }

    private static String getExceptionMsg(String desc, Throwable ex) {
        if (ex == null) {
            return null;
        } else {
            // Layout, e.g. desc "load" with an IOException whose message is "timeout" starts
            // "\tload\tjava.io.IOException  timeout\r\n", then one "\tat  " line per stack frame.
            StringBuilder sb = new StringBuilder("\t");
            String errorMsg = ex.getMessage();
            String errorType = ex.getClass().getName();
            sb.append(desc).append("\t").append(errorType).append("  ").append(errorMsg).append("\r\n");
            StackTraceElement[] stack = ex.getStackTrace();
            // With a null or empty message the whole result is null, and the stack frames are
            // dropped.
            if (errorMsg != null && errorMsg.length() != 0) {
                for (int i = 0; i < stack.length; ++i) {
                    sb.append("\tat  ").append(stack[i]).append("\r\n");
                }
                return sb.toString();
            } else {
                return null;
            }
        }
    }

    /**
     * Returns a raw HashMap with the keys sysinfo, rtinfo and logcat, each holding the matching
     * LogCenter text read at call time.
     */
    public static Map collectDiagnoseInfo(){
        Map params = new HashMap();
        String sysInfo = LogCenter.getInstance().getSysInfoData();
        String rtInfo = LogCenter.getInstance().getRtInfoData();
        String logcat = LogCenter.getInstance().getLogcatMsg();
        params.put("sysinfo", sysInfo);
        params.put("rtinfo", rtInfo);
        params.put("logcat", logcat);
        return params;
    }

}
