package com.taobao.message.chat.request;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the robot agent request: whether the robot sent its card into the chat.
 */
public class SendRobotResponse extends BaseOutDo {

    private SendRobotData data;

    @Override
    public SendRobotData getData() {
        return data;
    }

    public void setData(SendRobotData data) {
        this.data = data;
    }

    public static class SendRobotData {

        private boolean sendCardSuccess;

        public boolean isSendCardSuccess() {
            return sendCardSuccess;
        }

        public void setSendCardSuccess(boolean sendCardSuccess) {
            this.sendCardSuccess = sendCardSuccess;
        }
    }
}
