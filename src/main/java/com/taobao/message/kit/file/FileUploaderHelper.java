/*
 * Holds one process-wide set of upload settings and runs two entry points that turn a picked Uri
 * into a local File through FileUtil. setFields stores the chat target, allowed extensions, size
 * limit and ids. uploadMessageFile hands chat files to an UploadFileManager keyed by the file's
 * MD5. uploadH5File only validates the file and records its path, MD5 and size for callers to read
 * through the getters. setFields must run before uploadH5File, which reads maxSize and fileFormat,
 * and resetFileUploaderHelper puts every field back to null or zero.
 */
package com.taobao.message.kit.file;

import android.content.Context;
import android.net.Uri;

import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.message.kit.util.MsgLog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileUploaderHelper {
    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully built instance.
     */
    private static volatile FileUploaderHelper mInstance;
    private String targetNick;
    private String type;
    /**
     * Byte limit that only uploadH5File reads; after a reset it is 0, so every non-empty file
     * counts as too large until setFields runs again.
     */
    private long maxSize;
    private String ccode;
    private List<String> fileFormat;
    private String toIdType;
    private String toId;
    private String documentUrl;
    private String md5;
    private long size;
    /**
     * Only uploadH5File sets this, and only resetFileUploaderHelper clears it.
     */
    private String errorMsg;
    private static final long DEFAULT_MAX_SIZE = 26214400; //默认最大为25M

    private FileUploaderHelper(){}

    public static FileUploaderHelper getInstance(){
        if (mInstance == null) {
            synchronized (FileUploaderHelper.class) {
                if (mInstance == null) {
                    mInstance = new FileUploaderHelper();
                }
            }
        }
        return mInstance;
    }
    // 最大限制解析失败时使用默认值25M
    public synchronized void setFields(String type,
                                       String targetNick,
                                       String ccode,
                                       List<String> fileFormat,
                                       String h5MaxSize,
                                       String toIdType,
                                       String toId){
        this.type = type;
        this.targetNick = targetNick;
        this.ccode = ccode;
        this.fileFormat = fileFormat;
        // "26214400" parses to 26214400 bytes, while null or "25M" throws NumberFormatException
        // and falls back to DEFAULT_MAX_SIZE.
        this.maxSize = getH5MaxSize(h5MaxSize);
        this.toIdType = toIdType;
        this.toId = toId;
    }

    /**
     * Long.parseLong throws NumberFormatException both for null and for non-numeric text, so both
     * reach the default; a negative number is kept as given.
     */
    private long getH5MaxSize(String sendFileMax) {
        long h5MaxSize;
        try {
            h5MaxSize = Long.parseLong(sendFileMax);
        } catch (NumberFormatException e) {
            h5MaxSize = DEFAULT_MAX_SIZE;
            MsgLog.e("im_chain_message", "FileUploaderHelper#getH5MaxSize:Failed to parse max size: " + sendFileMax);
        }
        return h5MaxSize;
    }

    public void uploadMessageFile(Context cx, Uri uri, CallBack callback) {
        if (uri == null) {
            return;
        }
        // A length of 0 is how FileUtil reports a missing file, an empty cursor or an unknown
        // scheme; 104857600 bytes is the 100 MiB cap named in the toast, and this path ignores
        // maxSize.
        if (FileUtil.getFileLengthFromUri(cx, uri) == 0) {
            ToastUtil.showToast("文件不存在或已经被清理");
            return;
        } else if (FileUtil.getFileLengthFromUri(cx, uri) > 104857600) {
            ToastUtil.showToast("不支持100M以上的文件");
            return;
        }
        // For content Uris this copies the data into the external cache directory, and null means
        // no File could be produced.
        File file = FileUtil.getFileFromUri(cx, uri);
        if (file != null) {
            MsgLog.i("im_chain_message", "FileUploaderHelper#uploadMessageFile:Msg_WWChat_SendFile");
            Map<String, String> pMap = new HashMap<String, String>();
            pMap.put("size", String.valueOf(file.length()));
            pMap.put("type", FileUtil.getFileType(file.getName()));
            // The tracking event, carrying size and extension, is sent for every resolved file
            // whatever the type.
            DataTrack.getInstance().viewClick(null, "Msg_WWChat_SendFile", pMap);
            // Only type "msg" starts an upload; the MD5 keys the UploadFileManager, so identical
            // content reuses one manager and its stored fields.
            if ("msg".equals(type)) {
                UploadFileManager instance = UploadFileManager.getInstance(FileUtil.getFileMD5(file));
                instance.tryUploadFile(
                    targetNick,
                    file.getName(),
                    FileUtil.getFileMD5(file),
                    file.length(),
                    file.getAbsolutePath(),
                    ccode,
                    toIdType,
                    toId,
                    callback);
            }
        } else {
            ToastUtil.showToast("未获取到相关文件");
        }
    }

    /**
     * Reports its outcome only through fields: success sets documentUrl, md5 and size, and any
     * rejection sets errorMsg while the other fields keep their earlier values.
     */
    public void uploadH5File(Context cx, Uri uri) {
        if (uri == null) {
            return;
        }
        if (FileUtil.getFileLengthFromUri(cx, uri) == 0) {
            errorMsg="文件不存在或已经被清理";
            return;
        } else if (FileUtil.getFileLengthFromUri(cx, uri) > maxSize) {
            errorMsg="文件过大";
            return;
        }
        File file = FileUtil.getFileFromUri(cx, uri);
        if (file != null) {
            boolean uploadEnable=false;
            for (String format: fileFormat) {
                // The extension match is exact and case-sensitive: "a.PDF" yields "PDF", which
                // does not match a listed "pdf".
                if(FileUtil.getFileType(file.getName()).equals(format)){
                    uploadEnable=true;
                    break;
                }
            }
            if(!uploadEnable){
                // Deletes the cache copy that getFileFromUri made for this rejected file, found
                // again through the display name.
                FileUtil.clearUselessCachedFile(cx,uri);
                errorMsg="不支持的文件类型";
                return;
            }
            documentUrl=file.getAbsolutePath();
            md5= FileUtil.getFileMD5(file);
            size=file.length();
        } else {
            errorMsg="未获取到相关文件";
        }
    }

    /**
     * Writes through mInstance rather than this; because the constructor is private, the two are
     * the same object.
     */
    public void resetFileUploaderHelper() {
        if (mInstance != null) {
            mInstance.targetNick = null;
            mInstance.type = null;
            mInstance.maxSize = 0;
            mInstance.ccode = null;
            mInstance.fileFormat = null;
            mInstance.documentUrl = null;
            mInstance.md5 = null;
            mInstance.size = 0;
            mInstance.errorMsg = null;
            mInstance.toIdType = null;
            mInstance.toId = null;
        }
    }
    public String getDocumentUrl() {
        return documentUrl;
    }
    public String getMd5() {
        return md5;
    }
    public long getSize() {
        return size;
    }
    public String getErrorMsg() {
        return errorMsg;
    }
}
