/*
 * Gathers diagnostic log elements from a fixed queue of built-in monitors, plus extra monitors
 * that callers register either globally or for the current page. setup builds an instance, fills
 * the queue and registers an activity-destroyed callback that drops the page monitors of that
 * activity. outputDesc and outputFile walk the queue only off the main thread and only when the
 * feedback switch reads 1, optionally limited to the MTOP, basic and system monitors. Page
 * monitors live under a single key built from the activity hash code and the top-activity resumed
 * count, so registering for a new key discards the previous page's list.
 */
package com.alibaba.wireless.voiceofusers.mgr;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.voiceofusers.FeedbackMgr;
import com.alibaba.wireless.voiceofusers.base.FDSettings;
import com.alibaba.wireless.voiceofusers.monitor.IExtraMonitor;
import com.alibaba.wireless.voiceofusers.monitor.IMonitor;
import com.alibaba.wireless.voiceofusers.monitor.IPageDiagnoseMonitor;
import com.alibaba.wireless.voiceofusers.monitor.IPageMonitor;
import com.alibaba.wireless.voiceofusers.monitor.impl.AppPagePathMonitor;
import com.alibaba.wireless.voiceofusers.monitor.impl.BasicMonitor;
import com.alibaba.wireless.voiceofusers.monitor.impl.DiagnoseMonitor;
import com.alibaba.wireless.voiceofusers.monitor.impl.MTOPMonitor;
import com.alibaba.wireless.voiceofusers.monitor.impl.PageExtraDiagnoseMonitor;
import com.alibaba.wireless.voiceofusers.monitor.impl.ScreenshotMonitor;
import com.alibaba.wireless.voiceofusers.monitor.impl.SystemMonitor;
import com.alibaba.wireless.voiceofusers.monitor.impl.TopPageMonitor;
import com.alibaba.wireless.voiceofusers.monitor.impl.WeexRocMonitor;
import com.alibaba.wireless.voiceofusers.support.utils.FDLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IMonitor itself, so prepare and both output methods fan out to every queued monitor
 * and can be used wherever one monitor is expected.
 */
public class MonitorMgr implements IMonitor {


    // 初始化时注册的Monitor
    private List< IMonitor > mMonitorQueue = new ArrayList<>();

    // 全局Monitor
    private LinkedHashMap<String , IPageMonitor> mGlobalMonitorMap = new LinkedHashMap<>();

    // 页面Monitor， 页面有changed的时候，需要把对应的清掉。   key是页面标识
    private Map<String, List<IExtraMonitor>> mPageMonitorMap = new HashMap<>();


    /**
     * Instances come only from setup, which builds a new one on every call.
     */
    private MonitorMgr() {
    }

    /**
     *
     * 所有模块集中初始化
     *
     */
    public static MonitorMgr setup(Application application) {

        // The order of these adds is the order in which their log elements are concatenated in
        // outputDesc and outputFile.
        final MonitorMgr mInstance = new MonitorMgr();

        // 基础的
        mInstance.mMonitorQueue.add(new BasicMonitor(application));

        // 截图
        mInstance.mMonitorQueue.add(new ScreenshotMonitor(application));

        // 堆栈容器
        mInstance.mMonitorQueue.add(new TopPageMonitor(application));

        // MTOP
        mInstance.mMonitorQueue.add(new MTOPMonitor(application));

        // WEEX

        mInstance.mMonitorQueue.add(new WeexRocMonitor(application));

        mInstance.mMonitorQueue.add(new DiagnoseMonitor(application));

        mInstance.mMonitorQueue.add(new PageExtraDiagnoseMonitor(application));

        // AppPage
        mInstance.mMonitorQueue.add(new AppPagePathMonitor(application));

        // 系统
        mInstance.mMonitorQueue.add(new SystemMonitor(application));

        // Without an activity manager no destroy callback exists, and a page's monitors stay until
        // addPageMonitor clears the map for a new key.
        if( null != FeedbackMgr.getInstance().getActivityMgr()){
            FeedbackMgr.getInstance().getActivityMgr().registerActivityLifecycleCallbacks(new ActivityMgr.FDActivityLifecycleCallbacks(){
                @Override
                public void onActivityDestroyed(Activity activity) {
                    super.onActivityDestroyed(activity);
                    if( null != activity ){
                        // Drops the page-monitor list whose key starts with this activity's hash
                        // code, so monitors of a destroyed page are not reported later.
                        mInstance.removePageMonitor(activity);
                    }
                }
            });
        }

        return mInstance;
    }


    /**
     * Key is the activity hash code, an underscore and the resumed count, e.g. hash 12345 with
     * count 3 gives "12345_3", so the same activity under a different count maps to a different
     * key.
     */
    private static String pageAction(Activity activity ){
        return activity.hashCode() +"_" + FeedbackMgr.getInstance().getActivityMgr().getTopActivityResumedCount();
    }

    /**
     * Each monitor is prepared in queue order; a throw is logged and the remaining monitors still
     * get prepared.
     */
    @Override
    public void prepare() {
        for (IMonitor mMonitor : mMonitorQueue) {
            try {
                mMonitor.prepare();
            } catch (Throwable throwable) {
                FDLogger.printExc(MonitorMgr.class, throwable);
            }
        }
    }


    /**
     *  baseInfo模式只输出基础的Monitor
     *
     * @param isOutputBaseInfo
     */
    public List<IMonitor.LogElement> outputDesc(boolean isOutputBaseInfo) {
        // Any throwable escaping the per-monitor catches lands in the outer catch, so callers
        // always get a list, never null or an exception.
        try {
            // Called on the main thread, nothing is collected and an empty list is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 主线程不做任何处理
                return new ArrayList<>();
            }
            // Only a switch value of exactly 1 enables output; any other value returns an empty
            // list.
            if (FDSettings.isOpened(AppUtil.getApplication()) != 1) {
                // 开关未打开时不输出
                return new ArrayList<>();
            }
            List<IMonitor.LogElement> list = new ArrayList<>();
            synchronized (mMonitorQueue) {
                if( isOutputBaseInfo ){
                    for (IMonitor monitor : mMonitorQueue) {
                        try {
                            // instanceof also accepts subclasses of these three monitors; every
                            // other queued monitor is skipped in base-info mode.
                            if( isOutputBaseInfo && ( monitor instanceof MTOPMonitor || monitor instanceof BasicMonitor || monitor instanceof SystemMonitor)){
                                List<IMonitor.LogElement> e = monitor.outputDesc();
                                if (e != null && e.size() > 0) {
                                    list.addAll((e));
                                }
                            }
                        } catch (Throwable throwable) {
                            FDLogger.printExc(MonitorMgr.class, throwable);
                        }
                    }

                }else{
                    // Full mode asks every queued monitor, and a monitor that throws is logged
                    // without stopping the others.
                    for (IMonitor monitor : mMonitorQueue) {
                        try {
                            List<IMonitor.LogElement> e = monitor.outputDesc();
                            if (e != null && e.size() > 0) {
                                list.addAll((e));
                            }
                        } catch (Throwable throwable) {
                            FDLogger.printExc(MonitorMgr.class, throwable);
                        }
                    }
                }

            }
            if (list.size() > 0) {
                return list;
            }
        } catch (Throwable e) {
        }
        return new ArrayList<>();
    }


    /**
     * The no-argument form always uses base-info mode.
     */
    @Override
    public List<IMonitor.LogElement> outputDesc() {
        return outputDesc(true);
    }


    /**
     *
     * baseInfo模式只输出基础的Monitor
     *
     * @param isOutputBaseInfo
     */
    public List<IMonitor.LogElement> outputFile(boolean isOutputBaseInfo) {
        // Same guards and filtering as outputDesc, but each monitor's outputFile is collected
        // instead.
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 主线程不做任何处理
                return new ArrayList<>();
            }
            if (FDSettings.isOpened(AppUtil.getApplication()) != 1) {
                // 开关未打开时不输出
                return new ArrayList<>();
            }
            List<IMonitor.LogElement> list = new ArrayList<>();
            if ( isOutputBaseInfo ) {
                synchronized (mMonitorQueue) {
                    for (IMonitor monitor : mMonitorQueue) {
                        try {
                            if (isOutputBaseInfo && (monitor instanceof MTOPMonitor || monitor instanceof BasicMonitor || monitor instanceof SystemMonitor)) {
                                List<IMonitor.LogElement> e = monitor.outputFile();
                                if (e != null && e.size() > 0) {
                                    list.addAll((e));
                                }
                            }
                        } catch (Throwable throwable) {
                            FDLogger.printExc(MonitorMgr.class, throwable);
                        }
                    }
                }
            }else{
                synchronized (mMonitorQueue) {
                    for (IMonitor monitor : mMonitorQueue) {
                        try {
                            List<IMonitor.LogElement> e = monitor.outputFile();
                            if (e != null && e.size() > 0) {
                                list.addAll((e));
                            }
                        } catch (Throwable throwable) {
                            FDLogger.printExc(MonitorMgr.class, throwable);
                        }
                    }

                }
            }

            if (list.size() > 0) {
                return list;
            }
        } catch (Throwable e) {
        }
        return new ArrayList<>();
    }

    /**
     * The no-argument form always uses base-info mode.
     */
    @Override
    public List<IMonitor.LogElement> outputFile() {
        return outputFile(true);
    }

    /**
     * 通过类获取Monitor
     *
     * @param monitorClz  类
     * @param <T>         实现类
     */
    public <T> T getMonitor(Class<T> monitorClz) {
        // Matches on the exact runtime class name, so a subclass instance is not returned for its
        // parent class; the first match wins and null means none was queued.
        for (IMonitor monitor : mMonitorQueue) {
            if (monitor.getClass().getName().equals(monitorClz.getName())) {
                return (T) monitor;
            }
        }
        return null;
    }


    // --------------  扩展  --------------

    /**
     * 添加全局监听器
     *
     * @param monitor
     */
    public void addGlobalMonitor(IExtraMonitor monitor){
        if( null == monitor){
            return;
        }
        // Only IPageMonitor instances are stored; any other IExtraMonitor passed here is silently
        // ignored.
        boolean isGlobalMonitor = monitor instanceof  IPageMonitor;
        // Keyed by the hash code as a string, so a second monitor with an equal hash code is not
        // added; LinkedHashMap keeps registration order for getGlobalOutput.
        if( !mGlobalMonitorMap.containsKey(""+monitor.hashCode()) && isGlobalMonitor) {
            mGlobalMonitorMap.put(""+monitor.hashCode(),(IPageMonitor)monitor);
        }
    }


    public void addPageMonitor(IExtraMonitor monitor){
        if(null == monitor ){
            return;
        }
        // Monitors implementing neither page interface are dropped.
        if(!(monitor instanceof  IPageDiagnoseMonitor) && !(monitor instanceof  IPageMonitor)){
            return;
        }
        // The monitor reports its own page, and one without a current page is not stored.
        Activity activity = monitor.currentPage();
        if( null == activity ){
            return;
        }

        String key = pageAction( activity );
        List<IExtraMonitor> mPageMonitorList = null;
        // Reusing the list for an existing key means the same monitor added twice appears twice in
        // it.
        if( mPageMonitorMap.containsKey(key)){
            mPageMonitorList = mPageMonitorMap.get(key);
        }else{
            mPageMonitorList = new ArrayList<>();
            // Clearing before the put keeps at most one page entry: monitors added under "111_2"
            // are discarded once one arrives under "111_3".
            mPageMonitorMap.clear();
            mPageMonitorMap.put(key , mPageMonitorList);
        }
        mPageMonitorList.add(monitor);

    }


    /**
     * Removes only the first key that starts with the activity's hash code, then returns; an empty
     * map or no match leaves it unchanged.
     */
    public void removePageMonitor( Activity current){
        if(mPageMonitorMap.size() > 0){
            Iterator<String> iterator = mPageMonitorMap.keySet().iterator();
            while( iterator.hasNext()){
                String key = iterator.next();
                if( TextUtils.isEmpty(key) ){
                    continue;
                }
                if( key.startsWith(""+current.hashCode())){
                    List<IExtraMonitor>  mPageMonitorList = mPageMonitorMap.remove(key);
                    if( null != mPageMonitorList ) {
                        FDLogger.d("LoggerMonitor", "移除 " + mPageMonitorList.size() + " 个PageMonitor, 还剩 " + mPageMonitorMap.size() +" 个");
                    }
                    return;
                }
            }
        }
    }

    /**
     * outputType 0 collects outputDesc and 1 collects outputFile; any other value gathers nothing.
     * Returns null, not an empty list, when there is no top activity, no entry for its key, or no
     * elements.
     */
    private List<IMonitor.LogElement> getPageMonitor(int outputType){
        List<IMonitor.LogElement> result = new ArrayList<>();

        Activity activity = FeedbackMgr.getInstance().getActivityMgr().getTopActivity();
        if( null == activity ){
            return null;
        }
        String key = pageAction( activity );
        if( mPageMonitorMap.size() == 0 || !mPageMonitorMap.containsKey(key) ){
            return null;
        }
        List<IExtraMonitor> mPageMonitorList = mPageMonitorMap.get(key);
        if( null == mPageMonitorList || mPageMonitorList.size() == 0){
            return null;
        }
        Map<String , IMonitor.LogGroupElement> groupMap = new HashMap<>();
        for( IExtraMonitor mMonitor : mPageMonitorList ){
            // Only IPageMonitor entries produce output here; IPageDiagnoseMonitor-only entries
            // serve getPageDiagnoseModule.
            if( null == mMonitor || !(mMonitor instanceof  IPageMonitor) ){
                continue;
            }
            IPageMonitor monitor = (IPageMonitor) mMonitor;
            // Group name is the text between the last '.' and the first '$' of toString, e.g.
            // "com.x.FooMonitor$1@ab" gives "FooMonitor", so instances of the same class share a
            // group.
            String clazz = monitor.toString();
            clazz = clazz.substring( clazz.lastIndexOf(".")+1  ,  clazz.indexOf("$")) ;
            IMonitor.LogGroupElement elements = null;
            if( groupMap.containsKey(clazz)){
                elements = groupMap.get(clazz);
            }else{
                elements = new IMonitor.LogGroupElement();
                elements.title = clazz;
                elements.desc = clazz;
                elements.elements = new ArrayList<>();
                groupMap.put(clazz, elements);
            }

            List<IMonitor.LogElement> elementList = null;
            // A failing monitor is logged and its group keeps whatever other instances
            // contributed.
            try {
                if( outputType == 0){
                    elementList = monitor.outputDesc();
                }else if( outputType == 1){
                    elementList = monitor.outputFile();
                }
            }catch (Throwable e){
                FDLogger.printExc(MonitorMgr.class,e);
            }
            if( null != elementList && elementList.size() > 0){
                elements.elements.addAll(elementList);
            }
        }

        Iterator<String> iterator = groupMap.keySet().iterator();
        while( iterator.hasNext() ){
            String key2 = iterator.next();
            IMonitor.LogGroupElement elements = groupMap.get(key2);
            // With a single group its elements are returned flat; with several, each non-empty
            // group is added as one LogGroupElement, in HashMap iteration order.
            if( groupMap.size() == 1 ){
                result.addAll(elements.elements);
            }else{
                if( elements.elements.size() > 0){
                    result.add(elements);
                }
            }
        }
        if( result.size() > 0){
            return result;
        }
        return null;
    }

    /**
     * Type 0 collects outputDesc and 1 outputFile, in registration order; any other type gives an
     * empty list. There is no catch here, so a monitor that throws propagates to the caller.
     */
    private List<IMonitor.LogElement> getGlobalOutput(int type){
        List<IMonitor.LogElement> elements = new ArrayList<>();

        Iterator<Map.Entry<String , IPageMonitor>> iterator = mGlobalMonitorMap.entrySet().iterator();
        while (iterator.hasNext()){
            IPageMonitor monitor = iterator.next().getValue();
            List<IMonitor.LogElement> tmp = null;
            if( type == 0 ){
                tmp = monitor.outputDesc();
            }else if( type == 1 ){
                tmp = monitor.outputFile();
            }

            if( null != tmp && tmp.size() > 0){
                elements.addAll(tmp);
            }

        }
        return elements;
    }

    /**
     * Returns an empty list, not null, when no global monitor has output.
     */
    public List<IMonitor.LogElement> getGlobalOutputDesc(){
        return getGlobalOutput(0);
    }

    public List<IMonitor.LogElement>  getGlobalOutputFile(){
        return getGlobalOutput(1);
    }

    /**
     * May return null when the current page has no monitor output.
     */
    public List<IMonitor.LogElement>  getPageOutputDesc(){
        return getPageMonitor(0);
    }

    public List<IMonitor.LogElement>  getPageOutputFile(){
        return getPageMonitor(1);
    }

    /**
     * Collects the non-empty module names reported by the current page's diagnose monitors,
     * keeping duplicates and order; returns null when there is no entry for the top activity's key
     * or no names.
     */
    public String[] getPageDiagnoseModule(  ){
        List<String> modules = new ArrayList<>();

        Activity activity = FeedbackMgr.getInstance().getActivityMgr().getTopActivity();
        // The key is rebuilt from the current top activity, so modules registered under an earlier
        // resumed count are not found.
        if( mPageMonitorMap.size() == 0 || null == activity || !mPageMonitorMap.containsKey(pageAction(activity))){
            return null;
        }
        List<IExtraMonitor> moduleMonitors = mPageMonitorMap.get(pageAction(activity));
        if( null == moduleMonitors || moduleMonitors.size() == 0 ){
            return null;
        }
        for( IExtraMonitor monitor : moduleMonitors ){
            if( null == monitor || !(monitor instanceof  IPageDiagnoseMonitor) ){
                continue;
            }
            IPageDiagnoseMonitor  mDiagnoseMonitor = (IPageDiagnoseMonitor) monitor;
            for(String module : mDiagnoseMonitor.diagnoseModule()){
                if( !TextUtils.isEmpty(module) ){
                    modules.add(module);
                }
            }
        }

        if( modules.size() > 0){
            // Copies the names into an array in the order they were collected.
            String[] moduleArr = new String[modules.size()];
            for( int i =0 ; i < modules.size() ;i++ ){
                moduleArr[i] = modules.get(i);
            }
            return moduleArr;
        }
        return null;
    }

}
