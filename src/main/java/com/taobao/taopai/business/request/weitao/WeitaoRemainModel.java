/*
 * Reply data for the remaining-weitao query, with the count kept as a string and parsed on demand.
 */
package com.taobao.taopai.business.request.weitao;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class WeitaoRemainModel implements Serializable {


    /**
     * 可发布微淘视频数
     */
    public String              weitaoCount;
    /**
     * 业务方自己的参数
     */
    public String userId;
    /**
     * 业务方自己的参数
     */
    public String identity;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public int getWeitaoCount(){
        int count=0;
        try {
            // For example, "5" yields 5, while null or "abc" make parseInt throw and the method
            // returns 0.
            count=Integer.parseInt(weitaoCount);
        }catch(Exception e){
            // unparsable count is treated as 0
        }
        return count;
    }

}
