/*
 * One file to publish: its mission id, business type, path and file type.
 */
package com.taobao.taopai.api.publish;

public interface PublicationArtifact {
    String getMissionId();

    String getBizType();

    String getFilePath();

    String getFileType();
}
