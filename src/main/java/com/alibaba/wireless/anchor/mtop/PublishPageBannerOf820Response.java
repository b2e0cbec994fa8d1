package com.alibaba.wireless.anchor.mtop;

/**
 * Answer of the publish page's banner request. Only its Data type is named (by
 * PageBannerDataEvent); no file sends the request or reads a field, so both are empty.
 */
public class PublishPageBannerOf820Response {

    public static class Data {
    }
}
