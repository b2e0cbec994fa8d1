/*
 * Lazily created singleton that registers both experiment groups and the backup group with Valve.
 * It then asks Valve for the group matching the start-live component and module. The group's
 * forceNew is copied once in the constructor, so hitUpgrade returns that snapshot. If Valve
 * throws, the cast fails or no group comes back, the flag stays false.
 */
package com.alibaba.wireless.anchor.createlive.abtest;

import com.alibaba.wireless.valve.Valve;

public class StartLiveABManager {
    private static StartLiveABManager instance;
    private boolean forceNew = false;
    private ISessionAB abTest;
    public static StartLiveABManager getInstance(){
        if (instance == null) {
            instance = new StartLiveABManager();
        }
        return instance;
    }

    private static class Singleton{
        public static final StartLiveABManager INSTANCE = new StartLiveABManager();
    }

    private StartLiveABManager(){
        Valve.put(new E1Group());
        Valve.put(new E2Group());
        Valve.put(new BackupGroup());
        try{
            abTest = (ISessionAB) Valve.get(StartLiveABConstant.COMPONENT_NAME, StartLiveABConstant.MODULE_NAME);
        }catch (Exception e){
            abTest = null;
        }
        if(abTest != null){
            // Read only here. A later setVariation on the group does not change what hitUpgrade
            // reports.
            forceNew = abTest.forceNew;
        }
    }


    public boolean hitUpgrade(){
        return forceNew;
    }
}
