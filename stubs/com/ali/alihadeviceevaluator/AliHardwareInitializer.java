// Stand-in for the device evaluator's start-up: evaluates the device once and tells the listener its level
// and score on the given handler.
package com.ali.alihadeviceevaluator;

import android.content.Context;
import android.os.Handler;

public class AliHardwareInitializer {

    public interface HardwareListener {
        void onDeviceLevelChanged(int deviceLevel, float deviceScore);
    }

    private Context context;
    private Handler handler;
    private HardwareListener listener;

    public AliHardwareInitializer setAppContext(Context context) {
        this.context = context;
        return this;
    }

    public AliHardwareInitializer setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public AliHardwareInitializer setLevelChangedListener(HardwareListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        Runnable evaluate = () -> {
            AliHAHardware.OutlineInfo outline = AliHAHardware.getInstance().getOutlineInfo();
            if (listener != null) {
                listener.onDeviceLevelChanged(outline.deviceLevel, outline.deviceScore);
            }
        };
        if (handler != null) {
            handler.post(evaluate);
        } else {
            evaluate.run();
        }
    }
}
