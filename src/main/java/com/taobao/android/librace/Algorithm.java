/*
 * Records an engine handle, algorithm name and id, and checks the engine handle for validity;
 * OnAlgDetectListener defines the detection-result callback.
 */
package com.taobao.android.librace;

import com.alibaba.wireless.depdog.Dog;

public class Algorithm {
    public static final String TAG = "Algorithm";

    private long mEngineHandle;
    private String mName;
    private int mAlgId;

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    public Algorithm(long engineHandle, String algorithmName, int algorithmID){
        mEngineHandle = engineHandle;
        mName = algorithmName;
        mAlgId = algorithmID;

    }
    public interface OnAlgDetectListener{
        /**
         * 检测结果回调
         * @param errCode             错误码
         * @param buffer              检测结果
         * @return                    是否扩散给其他算法
         */
        int onAlgDetectFinish(int errCode, Object buffer);

    }

    public boolean isValid(){
        // Only the engine handle is checked, so 0 and negative values are invalid whatever the
        // name or id.
        return mEngineHandle > 0;
    }

    private void checkState(){
        if (!isValid()){
            throw new IllegalStateException("race Sticker is illegal state");
        }
    }
}
