package com.alibaba.wireless.model;

/**
 * One pipeline's answer: the source that gave it and its data.
 */
public class Response {

    public String source;

    public Object data;

    public Response(String source, Object data) {
        this.source = source;
        this.data = data;
    }
}
