/*
 * Two-level status reply for an algorithm call: errCode reports the outer outcome, while the
 * nested Data carries the algorithm's own error code, message and a result whose type T the caller
 * chooses.
 */
package com.taobao.taopai.business.request.faceswap;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class AlgorithmInvocationStatus<T> implements Serializable{
    public static final String SUCCESS = "SUCCESS";
    public static final String TASK_UNFINISH = "TASK_UNFINISH";
    public String errCode;
    public Data<T> data;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public static class Data<T> implements Serializable{
        public String algoErrCode;
        public String algoErrMsg;
        public T algoData;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }

        /**
         * Algorithm-level success is the string "0", unlike the outer SUCCESS constant, and a null
         * code gives false.
         */
        public boolean isSuccess(){
            return "0".equals(algoErrCode);
        }
    }

}
