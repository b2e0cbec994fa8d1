/*
 * Sends IM text messages to the other party from the current user's id. The timed variant appends
 * the call duration from VideoEngine, formatted as h:mm:ss from one hour up and as mm:ss below
 * that.
 */
package com.alibaba.wireless.imvideo.core;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.message.IMMessageHelp;
import com.alibaba.wireless.user.AliMemberHelper;

/**
 * @description: 给买家/商家端发消息
 */
public class IMMessageSender {

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    /**
     * 发送消息，targetId 为对方
     */
    public static void sendEndMessage(String targetId, String content){

        IMMessageHelp.sendMessage(targetId,AliMemberHelper.getService().getUserId(),content);

    }

    public static void sendEndMessageWithTime(String targetId, String content){

        int time = VideoEngine.getInstance().getTime();

        String time_s = "";

        if(time>=3600){

            // For example, 3725 seconds becomes "1:02:05".
            time_s = String.format("%d:%02d:%02d",time/3600,(time%3600)/60,time%60);

        } else {

            // For example, 125 seconds becomes "02:05"; the %3600 has no effect here because time
            // is below 3600.
            time_s = String.format("%02d:%02d",(time%3600)/60,time%60);

        }

        // The duration is appended directly, with no separator, so content must end with its own
        // punctuation or space.
        String content_new = content+time_s;

        IMMessageHelp.sendMessage(targetId,AliMemberHelper.getService().getUserId(),content_new);

    }

}
