/* Replacement for the file downloader SDK: a download request, its settings and its files. */
package com.taobao.downloader.request;

import java.util.ArrayList;
import java.util.List;

public class DownloadRequest {
    public Param downloadParam = new Param();

    public List<Item> downloadList = new ArrayList<>();
}
