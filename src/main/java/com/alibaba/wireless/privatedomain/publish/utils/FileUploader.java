/*
 * Sends HTTP requests over HttpURLConnection, mainly multipart/form-data uploads of images. The
 * public methods build a Request (URL, text params, files as field-name-to-path, method, and type
 * 0 for synchronous or 1 for asynchronous) and hand it to executeRequest, which wraps it in a
 * NetTask and runs it either on the calling thread or on AliThreadPool. NetTask writes the text
 * parts, then each file re-encoded as JPEG and shrunk toward 3 MB, reads the reply as GBK text,
 * and posts onStart, onProgress, onSuccess or onError, and onFinish through the shared handler.
 * Synchronous calls return the Response, while asynchronous ones return nothing and report only
 * through the listener. FileUploadListener turns a JSON reply into an image URL or an error code.
 */
package com.alibaba.wireless.privatedomain.publish.utils;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.Handler_;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class FileUploader {
    private static final String TAG = "FileUploader";

    private static final String LINE_END = "\r\n";
    private static final String PREFIX = "--";
    /**
     * 3 * 1024 * 1024 = 3145728, the same number that the compression loop in NetTask compares
     * against directly.
     */
    private static final long MAX_FILE_LENGTH = 3 * 1024 * 1024;

    /**
     * These match the literal 0 and 1 passed to Request.setType. executeRequest treats only 1 as
     * asynchronous, so any other value runs on the calling thread.
     */
    public static final int TASK_SYNC = 0;
    public static final int TASK_ASYNC = 1;

    public static final String METHOD_POST = "POST";
    public static final String METHOD_GET = "GET";

    public static final String CHARSET_UTF8 = "UTF-8";
    public static final String CHARSET_GBK = "GBK";
    public static final String CHARSET_ISO = "ISO-8859-1";

    /**
     * Comes from the shared Handler_ instance. NetTask posts every listener callback through it
     * rather than calling the listener directly from the thread doing the I/O.
     */
    private Handler_ mUiHandler;

    public FileUploader() {
        mUiHandler = Handler_.getInstance();
    }

    /**
     * Blocks the caller for the whole upload. It sends memberId and sceneId as text parts and the
     * file under the field "imageBytes", and reports progress as whole percentages. It returns
     * null when the request fails, because NetTask sets its response only on success.
     */
    public FileUploader.Response syncUpload(@NonNull final String url, @NonNull String id, @NonNull final String path, final FileUploader.ProgressListener progressListener) {
        Map<String, String> param = new HashMap();
        param.put("memberId", id);
        param.put("sceneId", "1");
        Map<String, String> file = new HashMap();
        file.put("imageBytes", path);
        return this.syncPost(url, param, file, progressListener);
    }

    /**
     * Uses the same form as syncUpload but without sceneId. It returns at once, and the outcome
     * arrives only through the listener.
     */
    public void asyncUpload(@NonNull final String url, @NonNull String id, @NonNull final String path, final NetRequestListener progressListener) {
        Map<String, String> param = new HashMap();
        param.put("memberId", id);
        Map<String, String> file = new HashMap();
        file.put("imageBytes", path);
        this.asyncPost(url, param, file, progressListener);
    }

    /**
     * Wraps the caller's ProgressListener in a NetRequestListener that forwards only progress.
     * Success and error are visible only through the returned Response, which is null on failure.
     */
    public Response syncPost(String url, Map<String, String> params, Map<String, String> files, final FileUploader.ProgressListener progressListener) {
        FileUploader.Request request = new FileUploader.Request();
        request.setUrl(url);
        request.setParams(params);
        request.setFiles(files);
        request.setMethod("POST");
        request.setType(0);
        request.setListener(new NetRequestListener() {
            public void onSuccess(String data) {
            }

            public void onError(int status, String msg) {
            }

            public void onStart() {
            }

            public void onProgress(long count, long total) {
                if (progressListener != null) {
                    // Percent of the compressed bytes sent: 4096 of 16384 gives 25. With a null
                    // progressListener the events are dropped.
                    progressListener.onProgress((int) ((double) count / (double) total * 100.0D));
                }

            }

            public void onFinish() {
            }
        });
        return this.executeRequest(request);
    }

    /**
     * The listener is passed through unchanged, so the caller receives raw byte counts and the
     * body text.
     */
    public void asyncPost(String url, Map<String, String> params, Map<String, String> files, NetRequestListener listener) {
        FileUploader.Request request = new FileUploader.Request();
        request.setUrl(url);
        request.setParams(params);
        request.setFiles(files);
        request.setMethod("POST");
        request.setType(1);
        request.setListener(listener);
        this.executeRequest(request);
    }

    /**
     * The params go into the URL and the Request carries no params or files. NetTask therefore
     * opens no output stream and sends no body.
     */
    public void asyncGet(String url, Map<String, String> params, NetRequestListener listener) {
        FileUploader.Request request = new FileUploader.Request();
        url = this.addParamToUrl(url, params);
        request.setUrl(url);
        request.setMethod("GET");
        request.setType(1);
        request.setListener(listener);
        this.executeRequest(request);
    }

    /**
     * Returns the body text, or null if the request failed.
     */
    public String syncGet(String url, Map<String, String> params) {
        FileUploader.Request request = new FileUploader.Request();
        url = this.addParamToUrl(url, params);
        request.setUrl(url);
        request.setMethod("GET");
        request.setType(0);
        FileUploader.Response response = this.executeRequest(request);
        return response == null ? null : response.getResponse();
    }

    /**
     * Joins the entries as key=value pairs separated by '&' in the map's iteration order,
     * appending values as given; for example, {a=1, b=2} can give "a=1&b=2". The trailing '&' is
     * trimmed, and an empty map gives "".
     */
    private String convertParamString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");
        }

        String result = sb.toString();
        if (result.endsWith("&")) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * Adds '&' when the URL already has a query and '?' otherwise: "/up?x=1" with {y=2} becomes
     * "/up?x=1&y=2". Null or empty params leave the URL unchanged.
     */
    private String addParamToUrl(String url, Map<String, String> params) {
        if (params != null && params.size() > 0) {
            if (url.contains("?")) {
                url = url + "&" + this.convertParamString(params);
            } else {
                url = url + "?" + this.convertParamString(params);
            }
        }

        return url;
    }

    /**
     * Type 1 hands the task to AliThreadPool and returns null at once, so the Response can be
     * reached only through the listener. Any other type runs the task here and returns its
     * Response, which is null if the task hit an exception.
     */
    private FileUploader.Response executeRequest(FileUploader.Request request) {
        final FileUploader.NetTask task = new FileUploader.NetTask(request, this.mUiHandler);
        if (request.getType() == 1) {
            AliThreadPool.runNow(new Runnable() {
                public void run() {
                    task.run();
                }
            });
            return null;
        } else {
            task.run();
            return task.getResponse();
        }
    }

    /**
     * NetTask posts these in order: onStart, any number of onProgress, then onSuccess or onError,
     * then onFinish.
     */
    public interface NetRequestListener {
        void onSuccess(String content);

        void onError(int what, String msg);

        void onStart();

        void onProgress(long current, long total);

        void onFinish();
    }

    public interface ProgressListener {
        /**
         * Receives whole percentages computed in syncPost from the byte counts.
         */
        void onProgress(int progress);
    }

    /**
     * Runs one Request. Its response stays null unless a reply was read without an exception.
     */
    public static class NetTask implements Runnable {
        private FileUploader.Request request;
        private FileUploader.Response response;
        private Handler_ uiHandler;

        public FileUploader.Response getResponse() {
            return this.response;
        }

        public NetTask(FileUploader.Request request, Handler_ uiHandler) {
            this.request = request;
            this.uiHandler = uiHandler;
        }

        /**
         * Null and empty maps both count as absent.
         */
        private boolean hasParam() {
            return this.request.getParams() != null && this.request.getParams().size() > 0;
        }

        private boolean hasFile() {
            return this.request.getFiles() != null && this.request.getFiles().size() > 0;
        }

        /**
         * Performs the whole exchange on the current thread. Each listener callback is posted, so
         * callbacks arrive in posting order, possibly after run has moved on.
         */
        public void run() {
            if (this.request.getListener() != null) {
                this.uiHandler.post(new Runnable() {
                    public void run() {
                        FileUploader.NetTask.this.request.getListener().onStart();
                    }
                });
            }

            // Declared outside the try so that the tracking event in the catch block can report
            // the name of the last file started and the size of the last file compressed, or empty
            // and 0.
            long totalCount = 0L;
            String fileName = "";

            try {
                // A random UUID serves as the multipart boundary; the same string opens every part
                // and closes the body.
                String end = UUID.randomUUID().toString();
                URL url = new URL(this.request.getUrl());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Connecting and reading each time out after 20 seconds.
                conn.setConnectTimeout(20000);
                conn.setReadTimeout(20000);
                conn.setRequestMethod(this.request.getMethod());
                conn.setRequestProperty("Charset", this.request.getCharset());
                conn.setRequestProperty("Connection", "Keep-Alive");
                // The multipart Content-Type is set for every method, including GET requests that
                // carry no body.
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + end);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                StringBuilder prefixBuilder = new StringBuilder();
                // Output is enabled and a body written only when there are params or files. For
                // GETs built by asyncGet or syncGet, dos stays null and every body-writing block
                // below is skipped.
                boolean writeContent = this.hasParam() || this.hasFile();
                DataOutputStream dos = null;
                if (writeContent) {
                    conn.setDoOutput(true);
                    OutputStream os = conn.getOutputStream();
                    dos = new DataOutputStream(os);
                    // The body opens with a CRLF before the first boundary line, which multipart
                    // parsers read as preamble.
                    prefixBuilder.append("\r\n");
                }

                Iterator<Map.Entry<String, String>> iterator;
                Map.Entry<String, String> entry;
                if (this.hasParam()) {
                    iterator = this.request.getParams().entrySet().iterator();

                    // Each text part is a boundary line, a Content-Disposition naming the key, a
                    // text/plain type with the request charset, a blank line, the value, and a
                    // CRLF.
                    while (iterator.hasNext()) {
                        entry = iterator.next();
                        prefixBuilder.append("--");
                        prefixBuilder.append(end);
                        prefixBuilder.append("\r\n");
                        prefixBuilder.append("Content-Disposition: form-data; name=\"");
                        prefixBuilder.append(entry.getKey());
                        prefixBuilder.append("\"");
                        prefixBuilder.append("\r\n");
                        prefixBuilder.append("Content-Type: text/plain; charset=");
                        prefixBuilder.append(this.request.getCharset());
                        prefixBuilder.append("\r\n");
                        prefixBuilder.append("\r\n");
                        prefixBuilder.append(entry.getValue());
                        prefixBuilder.append("\r\n");
                        // Each part opens with its own boundary line, so the file parts below
                        // write theirs too.
                    }

                    // All the text parts go out in one write, before any file data.
                    dos.write(prefixBuilder.toString().getBytes());
                    Log.e(FileUploader.TAG, "Request Header:" + prefixBuilder.toString());
                }

                int bitmapW = 0;
                int bitmapH = 0;
                // Cleared so that the file loop can reuse the builder. Each file clears it again,
                // so afterwards it holds only the last file's part header, which the log before
                // the closing boundary prints.
                prefixBuilder.setLength(0);
                if (this.hasFile()) {
                    iterator = this.request.getFiles().entrySet().iterator();

                    // The outer loop runs once: the inner loop walks every file entry and the
                    // break below leaves after it.
                    while (true) {
                        while (iterator.hasNext()) {
                            entry = iterator.next();
                            // An entry with a null or empty path is skipped without writing any
                            // part.
                            if (entry != null && !TextUtils.isEmpty(entry.getValue())) {
                                File file = new File(entry.getValue());
                                fileName = file.getName();
                                prefixBuilder.setLength(0);
                                // The part header names the form field from the map key and the
                                // filename from the last path segment, with an octet-stream type.
                                prefixBuilder.append("--");
                                prefixBuilder.append(end);
                                prefixBuilder.append("\r\n");
                                prefixBuilder.append("Content-Disposition: form-data; name=\"");
                                prefixBuilder.append(entry.getKey());
                                prefixBuilder.append("\"; filename=\"");
                                prefixBuilder.append(file.getName());
                                prefixBuilder.append("\"");
                                prefixBuilder.append("\r\n");
                                prefixBuilder.append("Content-Type: application/octet-stream");
                                prefixBuilder.append("\r\n");
                                prefixBuilder.append("\r\n");
                                dos.write(prefixBuilder.toString().getBytes());
                                InputStream fileInputStream = new FileInputStream(file);
                                Bitmap bitmap;
                                try {
                                    // The file is fully decoded into a Bitmap, so the part carries
                                    // re-encoded pixels rather than the original file bytes.
                                    bitmap = BitmapFactory.decodeStream(fileInputStream);
                                } finally {
                                    fileInputStream.close();
                                }
                                // A non-zero degree from PhotoUtil.readPictureDegree rotates the
                                // bitmap before encoding, so the width and height reported later
                                // are those after rotation.
                                int degree = PhotoUtil.readPictureDegree(file.getAbsolutePath());
                                if (degree != 0) {
                                    bitmap = PhotoUtil.rotate(bitmap, degree);
                                }

                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                int quality = 100;
                                // The first pass encodes at quality 100; the quality variable
                                // takes effect only inside the loop below.
                                bitmap.compress(CompressFormat.JPEG, 100, baos);

                                // Re-encode with lower JPEG quality until the image is no larger than 3 MB
                                while ((double) baos.toByteArray().length / 3145728.0D > 1.0D) {
                                    // Each pass re-encodes the whole bitmap at the current quality
                                    // and then lowers the quality by 10 for the next pass.
                                    baos.reset();
                                    bitmap.compress(CompressFormat.JPEG, quality, baos);
                                    quality -= 10;
                                }

                                // With several files, only the last image's dimensions reach the
                                // Response.
                                bitmapW = bitmap.getWidth();
                                bitmapH = bitmap.getHeight();
                                fileInputStream.close();
                                // The compressed bytes replace the file as the stream source, so
                                // both the bytes sent and the progress total describe the JPEG.
                                fileInputStream = new ByteArrayInputStream(baos.toByteArray());
                                baos.close();
                                // The tracked size is the length of the file on disk. The
                                // progress total is the length of the bytes sent.
                                totalCount = file.length();
                                // ByteArrayOutputStream.close has no effect, so size() still gives
                                // the compressed length, e.g. 2,900,000 bytes, used as the
                                // progress total.
                                final long sendTotal = baos.size();
                                // Each 8 KB chunk written posts one onProgress: a 2,900,000-byte
                                // image takes 354 full chunks plus one 32-byte chunk, which makes
                                // 355 events.
                                byte[] buffer = new byte[8192];
                                long count = 0L;
                                int read = 0;

                                while (true) {
                                    read = fileInputStream.read(buffer);
                                    if (read == -1) {
                                        fileInputStream.close();
                                        // The CRLF ends this part's data before the next boundary
                                        // line.
                                        dos.write("\r\n".getBytes());
                                        break;
                                    }

                                    count += (long) read;
                                    dos.write(buffer, 0, read);
                                    if (this.request.getListener() != null) {
                                        // The values are copied into finals so that each posted
                                        // Runnable reports the count at the time it was posted.
                                        final long finalCount = count;
                                        final long finalTotal = sendTotal;
                                        this.uiHandler.post(new Runnable() {
                                            public void run() {
                                                FileUploader.NetTask.this.request.getListener().onProgress(finalCount, finalTotal);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                        break;
                    }
                }

                // The "--boundary--" line ends the body, and closing dos completes it before the
                // response is read.
                if (writeContent) {
                    Log.e(FileUploader.TAG, "Request Params : " + prefixBuilder.toString());
                    dos.write(("--" + end + "--\r\n").getBytes());
                    dos.flush();
                    dos.close();
                }

                // getResponseCode waits for the server's status. getInputStream then throws for
                // statuses of 400 and above, so those replies end in onError rather than
                // onSuccess.
                int responseCode = conn.getResponseCode();
                prefixBuilder.setLength(0);
                InputStream is = conn.getInputStream();
                // The reply is decoded as GBK whatever the server declares. readLine drops line
                // breaks, so a multi-line body is joined into one string.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "GBK"));

                String line;
                while ((line = reader.readLine()) != null) {
                    prefixBuilder.append(line);
                }

                Log.e(FileUploader.TAG, "Response :" + prefixBuilder.toString());
                // A Response is built only on this path. Width and height stay 0 for requests
                // without files.
                this.response = new FileUploader.Response(responseCode, prefixBuilder.toString());
                this.response.setWidth(bitmapW);
                this.response.setHeight(bitmapH);
                if (this.request.getListener() != null) {
                    this.uiHandler.post(new Runnable() {
                        public void run() {
                            FileUploader.NetTask.this.request.getListener().onSuccess(FileUploader.NetTask.this.response.getResponse());
                        }
                    });
                }

                // uploadImgSuccess is recorded for every request that gets this far, including
                // GETs, which report size 0 and an empty fileName.
                Map<String, String> extra = new HashMap();
                extra.put("size", totalCount + "");
                extra.put("fileName", fileName);
                DataTrack.getInstance().customEvent("", "uploadImgSuccess", extra);
            } catch (Exception e) {
                // Any failure, from parsing the URL to reading the reply, lands here. response
                // stays null, which syncUpload, syncPost and syncGet return as null.
                e.printStackTrace();
                if (this.request.getListener() != null) {
                    this.uiHandler.post(new Runnable() {
                        public void run() {
                            // This path always reports status 0; FileUploadListener uses 2 and 3
                            // for its own parse failures.
                            FileUploader.NetTask.this.request.getListener().onError(0, e.getMessage());
                        }
                    });
                }

                Map<String, String> extra = new HashMap();
                extra.put("msg", e.getMessage());
                extra.put("size", totalCount + "");
                extra.put("fileName", fileName);
                DataTrack.getInstance().customEvent("", "uploadImgError", extra);
            }

            // Posted after either the success path or the catch block, so listeners can use it for
            // cleanup.
            if (this.request.getListener() != null) {
                this.uiHandler.post(new Runnable() {
                    public void run() {
                        FileUploader.NetTask.this.request.getListener().onFinish();
                    }
                });
            }

        }
    }

    /**
     * Holds the settings NetTask reads. charset defaults to GBK and is used only for the Charset
     * header and for the content type of each text part.
     */
    public static class Request {
        private String url;
        private String method;
        /**
         * 1 runs asynchronously; any other value, such as 0, runs on the calling thread, as
         * executeRequest reads it.
         */
        private int type;
        private Map<String, String> params;
        /**
         * Maps each form field name to a local file path.
         */
        private Map<String, String> files;
        private String charset = "GBK";
        private FileUploader.NetRequestListener listener;

        public Request() {
        }

        public Request(String url, Map<String, String> params) {
            this.url = url;
            this.params = params;
        }

        public String getCharset() {
            return this.charset;
        }

        public void setCharset(String charset) {
            this.charset = charset;
        }

        public FileUploader.NetRequestListener getListener() {
            return this.listener;
        }

        public void setListener(FileUploader.NetRequestListener listener) {
            this.listener = listener;
        }

        public String getUrl() {
            return this.url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMethod() {
            return this.method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public int getType() {
            return this.type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Map<String, String> getParams() {
            return this.params;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }

        public Map<String, String> getFiles() {
            return this.files;
        }

        public void setFiles(Map<String, String> files) {
            this.files = files;
        }

        public boolean isValid() {
            return !TextUtils.isEmpty(this.url);
        }
    }

    /**
     * Holds the status code and the body text read as GBK, plus the width and height of the last
     * image sent.
     */
    public static class Response {
        private int responseCode;
        private String response;
        private int width;
        private int height;

        public Response() {
        }

        public Response(int responseCode, String response) {
            this.responseCode = responseCode;
            this.response = response;
        }

        public int getResponseCode() {
            return this.responseCode;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public String getResponse() {
            return this.response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public int getWidth() {
            return this.width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return this.height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * A base listener for image uploads whose subclasses override onUploadSuccess and onError.
     * onSuccess expects a JSON body with a boolean "success" and a string "imageUrl".
     */
    public static class FileUploadListener implements NetRequestListener {
        public FileUploadListener() {
        }

        public void onStart() {
        }

        public void onProgress(long count, long total) {
        }

        public void onFinish() {
        }

        public void onSuccess(String data) {
            try {
                JSONObject joData = JSON.parseObject(data);
                // The assignment unboxes the Boolean from getBoolean. A missing "success" key, or
                // a null body, throws inside the try, and the catch turns that into error 2.
                boolean isSuc = joData.getBoolean("success");
                String url = joData.getString("imageUrl");
                // A "success" of false or an empty imageUrl gives error 3; for example,
                // {"success":true,"imageUrl":""} calls onError(3, ...).
                if (!isSuc || TextUtils.isEmpty(url)) {
                    this.onError(3, "Parse Json Get Empty Image Url");
                    return;
                }

                this.onUploadSuccess(url);
            } catch (Exception e) {
                this.onError(2, e.getMessage());
            }

        }

        public void onUploadSuccess(String url) {
        }

        /**
         * The default only logs the code and message, so subclasses must override this to react to
         * failures.
         */
        public void onError(int status, String msg) {
            Log.d(FileUploader.TAG, "what = " + status + "; msg = " + msg);
        }
    }
}
