/* Replacement for the file downloader SDK: one file of a download request (its link and file name). */
package com.taobao.downloader.request;

public class Item {
    public String url;

    public String name;
}
