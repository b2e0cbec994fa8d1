/*
 * Writes form parts into an in-memory buffer, each opened by the builder's boundary line; build
 * appends the closing boundary and wraps the bytes in a ByteArrayEntity with the multipart content
 * type. Whole files are copied into memory, and build must be the last call, since later parts
 * would land after the closing boundary.
 */
package com.alibaba.sdk.android.media.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Builds a multipart/form-data body in memory: text parts and stream parts, in the order added.
 */
public final class MultipartBuilder {
    private static final String LINE = "\r\n";
    /**
     * Each builder gets its own random boundary.
     */
    private final String mBoundary = "----media" + StringUtils.getUUID().replace("-", "");
    private final ByteArrayOutputStream mOut = new ByteArrayOutputStream();

    public void addPart(String key, String value) throws IOException {
        // Writes e.g. "--B\r\nContent-Disposition: form-data; name=\"a\"\r\n\r\n1\r\n" for key "a"
        // and value "1"; a null value throws.
        writeHeader("Content-Disposition: form-data; name=\"" + key + "\"" + LINE);
        mOut.write(value.getBytes(StandardCharsets.UTF_8));
        mOut.write(LINE.getBytes(StandardCharsets.UTF_8));
    }

    public void addPart(String key, File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // The file's own name becomes the part's filename; the stream is closed once copied.
            addPart(key, file.getName(), in, null);
        }
    }

    public void addPart(String key, String fileName, InputStream in, String contentType) throws IOException {
        // Without a content type the part is declared application/octet-stream.
        writeHeader("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"" + LINE
                + "Content-Type: " + (contentType == null ? "application/octet-stream" : contentType) + LINE);
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            mOut.write(buffer, 0, read);
        }
        mOut.write(LINE.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Closes the body; the entity reports progress to the listener (for the given block index).
     */
    public ByteArrayEntity build(ProgressListener listener, int blockIndex) throws IOException {
        // The closing delimiter carries the trailing "--".
        mOut.write(("--" + mBoundary + "--" + LINE).getBytes(StandardCharsets.UTF_8));
        ByteArrayEntity entity = new ByteArrayEntity(mOut.toByteArray(), listener, blockIndex);
        entity.setContentType("multipart/form-data; boundary=" + mBoundary);
        return entity;
    }

    private void writeHeader(String headers) throws IOException {
        mOut.write(("--" + mBoundary + LINE + headers + LINE).getBytes(StandardCharsets.UTF_8));
    }
}
