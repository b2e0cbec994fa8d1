// Stand-in for the file upload SDK's result: the stored file's URL and the storage's answer.
package com.uploader.export;

import java.util.Map;

public interface ITaskResult {

    String getFileUrl();

    String getBizResult();

    Map<String, String> getResult();
}
