/*
 * Wraps a byte range as an upload body. writeTo sends it to an output stream, in chunks with
 * progress callbacks when a listener is present. The inner helper routes that progress to the
 * listener or, for block uploads, into the UploadInfo, and it stops writing once that upload is no
 * longer UPLOADING.
 */
package com.alibaba.sdk.android.media.utils;

import com.alibaba.sdk.android.media.upload.Upload;
import com.alibaba.sdk.android.media.upload.UploadInfo;
import com.alibaba.wireless.depdog.Dog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 
 * 上传bitmap（byte[]）时，该类负责获取输入流(InputStream)，并实现上传进度的处理
 * 
 */
public final class ByteArrayEntity implements Cloneable {

	private final byte[] b;
	private final int off;
	private final int len;
	private final TransferProgressHelper progressHelper;
	private final int progressStep;    //单次写入输出流的大小

	private String content_type_value;

	static {
		Dog.watch(118, "com.alibaba.wireless:divine_video");
	}

	public ByteArrayEntity(final byte[] b, final ProgressListener listener, int blockIndex) {
		// Covers the whole array; a null array throws here.
		this(b, 0, b.length, listener, blockIndex);
	}

	public ByteArrayEntity(final byte[] b, final int off, final int len, final ProgressListener listener, int blockIndex) {
		super();
		// The (off + len) < 0 test catches int overflow of the sum, which the upper-bound test
		// alone would miss.
		if ((off < 0) || (off > b.length) || (len < 0) || ((off + len) < 0) || ((off + len) > b.length)) {
			throw new IndexOutOfBoundsException("off: " + off + " len: " + len + " b.length: " + b.length);
		}

		this.b = b;
		this.off = off;
		this.len = len;
		this.progressHelper = new TransferProgressHelper(listener, blockIndex);
		this.progressStep = initProgressStep();
	}

	private static final int maxStep = 1 * 1024;
	private static final int minStep = 2;
	/**
	 * Worked numbers: 1 MB gives 1024/20 = 51, so 52224 bytes; 10 KB gives 0, raised to 2, so 2048
	 * bytes; 100 MB gives 5120, capped at 1024, so 1 MB.
	 */
	private int initProgressStep() {
		//约为总长度的1/20，并限制在minStep~maxStep(KB)之间
		int newStep = Math.min(maxStep, Math.max(len/1024/20, minStep));
		newStep *= 1024;
		return newStep;
	}

	public long getContentLength() {
		return this.len;
	}

	public InputStream getContent() {
		return new ByteArrayInputStream(this.b, this.off, this.len);
	}

	public String getContentType(){
		return content_type_value;
	}

	public void setContentType(String value) {
		content_type_value = value;
	}

	public void writeTo(final OutputStream out) throws IOException {
		if (progressHelper.listener != null) {
			writeWithProgress(out);
		} else {
			out.write(this.b, this.off, this.len);
			out.flush();
		}
		out.flush();
	}

	/**
	 * Progress is reported with the running total after each chunk. When the upload leaves
	 * UPLOADING the loop just stops, so fewer than len bytes may be written with no exception
	 * thrown.
	 */
	private void writeWithProgress(final OutputStream out) throws IOException {
		int written = 0;
		while(written < len) {
			int count = len-written >= progressStep ?
					progressStep : len-written;
			if (progressHelper.isTaskStatusUploading()) {
				out.write(this.b, this.off+written, count);
				written += count;
				progressHelper.transfer(written, len);
			} else {
				MediaLog.w("ByteArrayEntity", "Task's status is not UPLOADING, stop writing date.");
				break;
			}
		}
	}

	/**
	 * Object.clone is shallow, so a clone shares the byte array and the progress helper.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	private class TransferProgressHelper {
		final ProgressListener listener;
		private final int blockIndex;
		private final UploadInfo blockUploadInfo;    //listener同时也是UploadInfo类型时不为null
		private boolean isBlock = false;

		static {
			Dog.watch(118, "com.alibaba.wireless:divine_video");
		}

		public TransferProgressHelper(final ProgressListener listener, int blockIndex) {
			this.listener = listener;
			this.blockIndex = blockIndex;
			// Only an UploadInfo listener can record per-block progress or stop the write; other
			// listeners get plain progress.
			this.blockUploadInfo = listener instanceof UploadInfo ? (UploadInfo)listener : null;
			checkIsBlock();
		}

		/**
		 * 分块上传时把当前块的进度记到blockUploadInfo中，并向listener传0；
		 * 否则把当前进度直接传给listener
		 */
		public void transfer(long bytesSend, long totalBytes) {
			if (isBlock) {
				blockUploadInfo.setUploadProgress(this.blockIndex, bytesSend);
				bytesSend = 0;
			}

			this.listener.transferred(bytesSend, totalBytes);
		}

		public boolean isTaskStatusUploading() {
			return this.blockUploadInfo == null
					|| (this.blockUploadInfo.getState() == Upload.UploadImpl.UploadState.UPLOADING);
		}

		/**
		 * Block mode is on only when the listener is an UploadInfo that reports a block upload.
		 */
		private void checkIsBlock() {
			if (blockIndex < 0)
				isBlock = false;
			if (blockUploadInfo != null)
				isBlock = blockUploadInfo.isBlockUpload();
			else
				isBlock = false;
		}
	}
}
