/*
 * Holds one native video project and builds the Viewer, Editor and MeEditor that share its id.
 * Loading, destruction and options go to native methods. Native code reports resource checks and
 * statistics through the two private callbacks. load installs the inspector only while cLoad runs.
 * destroy tears down the editor, then the viewer, then the native project, and is safe to repeat
 * because it checks for a zero id.
 */
package com.alibaba.marvel;

import androidx.annotation.Keep;

import com.alibaba.marvel.java.OnStatListener;
import com.alibaba.marvel.java.ResourceInspector;
import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频工程项目的抽象，持有对应的Viewer、Editor和MeEditor。
 */
@Keep
public class Project {
    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    /**
     * Set only for the span of load; nativeCallbackInspect answers Pass whenever it is null.
     */
    private ResourceInspector inspector;
    private OnStatListener statListener;

    @Keep
    private long nativeProjectId = 0;

    @Keep
    private long globalObjCache = 0;

    @Keep
    private Map<String, String> nativeStrMap = new HashMap<>();

    /**
     * nativeProjectId is read only after cInit returns and is then handed to both Viewer and
     * Editor, so cInit must run first.
     */
    Project() {
        cInit();
        viewer = new Viewer(nativeProjectId);
        editor = new Editor(nativeProjectId);
        meEditor = new MeEditor(editor);
    }

    /////////////////
    ////Public Method
    /////////////////

    /**
     * 指定一个工程文件，加载到内存。
     *
     * @param filePath 要加载的文件路径
     * @param inspector 资源查询处理回调，仅在加载过程中使用。
     *
     * @return 加载结果
     */
    public boolean load(String filePath, ResourceInspector inspector) {
        // The inspector is cleared right after cLoad, so inspect callbacks outside a load fall
        // back to Pass.
        this.inspector = inspector;
        boolean ret = cLoad(filePath);
        this.inspector = null;
        return ret;
    }

    /**
     * 回收Project对象。同时会回收关联的Viewer, Editor等对象。
     */
    public void destroy() {
        // A zero id means already destroyed, which makes a second destroy, including the one from
        // finalize, a no-op.
        if (nativeProjectId == 0) {
            return;
        }
        // Editor first, then viewer stopped before destroyed, then the native project, so the
        // native project is freed only after the Editor and Viewer are released.
        editor.destroy();
        viewer.stop();
        viewer.destroy();
        cDestroy();

        nativeProjectId = 0;
        globalObjCache = 0;
    }

    private Viewer viewer;

    /**
     * 获取Project对应的Viewer。
     *
     * @return Viewer可以基于此项目内容进行渲染。
     */
    public Viewer getViewer() {
        return viewer;
    }

    private Editor editor;

    /**
     * 获取Project对应的Editor
     *
     * @return Editor中包含了视频工程对应的配置、内容等信息；
     */
    public Editor getEditor() {
        return editor;
    }


    private MeEditor meEditor;

    /**
     * 获取Project对应的MeEditor
     *
     * @return MeEditor是对Editor的简化封装
     */
    public MeEditor getMeEditor() {
        return meEditor;
    }

    /////////////////
    ////Public Event
    /////////////////

    /**
     * 获取Project相关属性。
     */
    public int getOption(String option, StringBuilder result) {
        return cGetStrParam(option, result);
    }

    /**
     * 设置Project相关属性。
     */
    public int setOption(String option, String value) {
        return cSetStrParam(option, value);
    }

    /**
     * 导出工程数据为视频。
     *
     * @param exporter 由调用方实现的接口类。
     *
     * @return 导出结果
     */
    public int export(Exporter exporter) {
        // The exporter receives the raw native id, which is 0 after destroy.
        return exporter.export(nativeProjectId);
    }

    //////////////////
    ////JNI listener
    //////////////////

    /**
     * 注册一个统计监听器。
     */
    public void setOnStatListener(OnStatListener listener) {
        this.statListener = listener;
    }

    @Keep
    private void nativeCallbackStat(String statName, Map<String, String> statInfos) {
        // Stats arriving with no listener registered are dropped.
        if (statListener != null) {
            statListener.onStat(statName, statInfos);
        }
    }

    //////////////////
    ////JNI Func
    //////////////////

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        destroy();
    }

    // callback
    @Keep
    private int nativeCallbackInspect(Map<String, String> desc) {
        if (inspector != null) {
            return inspector.onResourceInspect(desc).val();
        }
        return ResourceInspector.Ret.Pass.val();
    }

    private native void cInit(); // create native instance

    private native boolean cLoad(String path);       // load
    private native void cDestroy();

    private native int cGetStrParam(String key, StringBuilder builder);
    private native int cSetStrParam(String key, String val);
    private native int cSetI64Param(String key, long val);
    private native int cSetDblParam(String key, double val);
}
