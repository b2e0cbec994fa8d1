/*
 * Base monitor that keeps the Application given at construction for subclasses, with an empty
 * prepare step and a file output that returns null unless a subclass overrides it.
 */
package com.alibaba.wireless.voiceofusers.monitor;

import android.app.Application;

import java.util.List;

public abstract class AMotinor implements IMonitor {      
    
    private final Application mContext;
    
    public AMotinor(Application context) {
        this.mContext = context;
    }
    
    @Override
    public void prepare() {
        
    }
    
    @Override
    public List<LogElement> outputFile(){
        return null;
    }

    public Application getContext() {
        return mContext;
    }

}
