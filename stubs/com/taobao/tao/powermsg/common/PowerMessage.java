// Stand-in for the live message channel's message: a typed payload (the push channel itself is not rebuilt).
package com.taobao.tao.powermsg.common;

public class PowerMessage {

    public int type;
    public String userId;
    public byte[] data;
    public String from;
}
