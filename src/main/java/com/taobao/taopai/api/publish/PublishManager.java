package com.taobao.taopai.api.publish;

public class PublishManager {
    public void close() {
    }
}
