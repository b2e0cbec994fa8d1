// Stand-in for the file upload SDK's task: the file and how the storage should file it.
package com.uploader.export;

import java.util.Map;

public interface IUploaderTask {

    String getFilePath();

    String getBizType();

    String getFileType();

    Map<String, String> getMetaInfo();
}
