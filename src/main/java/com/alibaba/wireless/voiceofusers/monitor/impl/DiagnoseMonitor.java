/*
 * Chooses one diagnosis module and gathers three maps of diagnosis data for it, which are then
 * rendered as a single log entry. prepare either uses the module fixed at construction or derives
 * one by matching the top activity's class name against the registered collect-diagnose actions.
 * When filtering is on, it drops a module that the page monitor already reports. The outputs only
 * read the fields that prepare fills, so prepare must run before each output. A short form for the
 * description stops at the first non-empty section, while the file form includes all three.
 */
package com.alibaba.wireless.voiceofusers.monitor.impl;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.divine.action.CollectDiagnoseInfoAction;
import com.alibaba.wireless.voiceofusers.FeedbackMgr;
import com.alibaba.wireless.voiceofusers.monitor.AMotinor;
import com.alibaba.wireless.voiceofusers.support.hygea.DiagnoseHelper;
import com.alibaba.wireless.voiceofusers.support.utils.FDLogger;
import com.alibaba.wireless.voiceofusers.support.utils.FDUtils;

import java.util.List;
import java.util.Map;

public class DiagnoseMonitor extends AMotinor{
    
    /**
     * Fixed module from the constructor; when it is empty, prepare works out mModule afresh on
     * each call.
     */
    private String mFinalModule;
    private String mModule;
    private boolean filter = true;
    /**
     * These three maps are filled only when a module is resolved, and every prepare call resets
     * them.
     */
    private Map collectionMap = null;
    private Map diagnoseInfo = null;
    private Map memoryInfo = null;
    
    public DiagnoseMonitor(Application context, String module) {
        super(context);
        this.mFinalModule = module;
    }
    
    public DiagnoseMonitor(Application context) {
        this(context, null);
    }

    /**
     * 
     * @param context
     * @param module 检查的module
     * @param filter 是否过滤掉PageMonitor中已经添加的module，true过滤，false不过滤
     */
    public DiagnoseMonitor(Application context, String module, boolean filter) {
        this(context, module);
        this.filter = filter;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void prepare() {
        // Clears the previous round's state so that a call which resolves no module cannot output
        // stale data.
        collectionMap = null;
        diagnoseInfo = null;
        memoryInfo = null;
        mModule = null;
        
        Map<String, Map<String, CollectDiagnoseInfoAction>> collectionActionDiagnoseInfo = DiagnoseHelper.getCollectionActionDiagnoseInfo();
        if(!TextUtils.isEmpty(mFinalModule)){
            mModule = mFinalModule;
        }else{
            Activity act = FeedbackMgr.getInstance().getActivityMgr().getTopActivity();
            if( act != null) {
                // Scans every module key and every action under it, with no early exit.
                for(String key : collectionActionDiagnoseInfo.keySet()){
                    Map<String, CollectDiagnoseInfoAction> actions = collectionActionDiagnoseInfo.get(key);
                    for(String k : actions.keySet()){
                        String v = actions.get(k).toString();
                        // Takes the action's toString from its last "." up to its first "$" (or its
                        // end when there is none) and requires the activity's simple name at a
                        // position above 0. The loops do not stop at a match, so the last matching
                        // key wins.
                        int end = v.indexOf("$");
                        if(end < 0){
                            end = v.length();
                        }
                        if(v.substring(v.lastIndexOf("."), end).indexOf(act.getClass().getSimpleName()) > 0 ){
                            mModule = key;
                        }
                    }
                }
            }
        }
        
        // When filtering is on and the module is already in the page monitor's module list, the
        // module is cleared so it is not reported twice. The scan stops at the first match.
        if(filter && !TextUtils.isEmpty(mModule)){
            String[] monitorModules = FeedbackMgr.getInstance().getMonitor().getPageDiagnoseModule();
            if(monitorModules != null && monitorModules.length > 0){
                for(int i=0; i<monitorModules.length; i++){
                    if(mModule.equals(monitorModules[i])){
                        FDLogger.w("FeedbackMgr_HygeaMonitor", "Module[%s] 已经在PageMonitor中添加过了", mModule);
                        mModule = null;
                        break;
                    }
                }
            }
        }
        
        // Fetches the three maps only for a resolved module; otherwise they stay null.
        if(!TextUtils.isEmpty(mModule)){
            collectionMap = DiagnoseHelper.getCollectDiagnoseInfoByModule(mModule, collectionActionDiagnoseInfo);
            diagnoseInfo = DiagnoseHelper.getDiagnoseInfo(mModule);
            memoryInfo = DiagnoseHelper.getMemoryDiagnoseInfo(mModule);
        }
    }
    
    /**
     * Writes up to three sections in the order collected errors, in-memory info, module data, each
     * followed by two newLines except the last. With detail false it stops after the first section
     * that adds text. For example, with the collection map empty and memory info present, the
     * description shows only memory, while the file shows memory and data. The result is prefixed
     * with the module name.
     */
    private List<LogElement> output(boolean detail, String newLine){
        StringBuffer strbf = new StringBuffer();
        if(collectionMap != null && collectionMap.size() > 0){
            strbf.append("ModuleErrorInfo : ").append(JSON.toJSONString(collectionMap));
            strbf.append(newLine).append(newLine);
        }
    
        // Empty branch on purpose: once the brief form has one section, the remaining sections are
        // skipped.
        if(!detail && strbf.length() > 0){
            //only output first one section
        }else{
            if(memoryInfo != null && memoryInfo.size() > 0){
                strbf.append("ModuleDiagnoseInfoInMemory : ").append(JSON.toJSONString(memoryInfo));
                strbf.append(newLine).append(newLine);
            }
            
            if(!detail && strbf.length() > 0){
                //only output first one section
            }else{
                if(diagnoseInfo != null && diagnoseInfo.size() > 0){
                    strbf.append("ModuleDataInfo : ").append(JSON.toJSONString(diagnoseInfo));
                }
            }
        }
        
        // Returns null when all three maps are null or empty, even though a module was resolved.
        if(strbf.length() == 0){
            return null;
        }
        
        StringBuffer desc = new StringBuffer();
        desc.append("module : ").append(mModule);
        desc.append(newLine).append(newLine);
        desc.append(strbf.toString());
        
        return FDUtils.newLogList(new LogElement("诊断信息", desc.toString()));
    }
    
    @Override
    public List<LogElement> outputDesc() {
        // mModule is set only by prepare, so without a prior prepare call this returns null.
        if(TextUtils.isEmpty(mModule)){
            return null;
        }
            
        return output(false, FDUtils.htmlSeparator());
    }
    
    @Override
    public List<LogElement> outputFile() {
        if(TextUtils.isEmpty(mModule)){
            return null;
        }
        
        return output(true, FDUtils.fileSeparator());
    }

}
