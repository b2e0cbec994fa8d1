/*
 * Groups fixed values shared across the SDK: numeric error codes, error message strings, status
 * words, HTTP header names, image option enums and byte size units. InitMediaTask pairs an
 * ErrorCode value with an Error message when it reports a failed start-up.
 */
package com.alibaba.sdk.android.media.core;

import com.alibaba.sdk.android.media.utils.FileTypeEnum;
import com.alibaba.wireless.depdog.Dog;

/**
 * 
 * 配置常量类
 * 
 */
public final class Constants {

	static {
		Dog.watch(118, "com.alibaba.wireless:divine_video");
	}

	/**
	 * 上传相关常量类
	 */
	public static final class ErrorCode{
		static {
			// These codes reach InitMediaCallback.onFailure through InitMediaTask; a SecException
			// instead passes on the security library's own code.
			Dog.watch(118, "com.alibaba.wireless:divine_video");
		}

		//context为null
		public static final int CONTEXT_NULL = 10201;
		//appKey获取失败
		public static final int APPKEY_NULL = 10202;
		//初始化失败
		public static final int INIT_FAILED = 10203;
		
		//断点续传异常
		public static final int RESUME_FAIL = 10110;
		//取消上传异常
		public static final int CANCEL_TASK = 20499;
	}
	
	/**
	 * 上传相关常量类
	 */
	public static final class Error {
		static {
			Dog.watch(118, "com.alibaba.wireless:divine_video");
		}

		// 错误常量
		public static final String UNKNOWN = " unknown error";
		
		//初始化错误
		public static final String INIT_CONTEXT_WITH_NULL = " context can not be initialized with null";
		/**
		 * Like the entries above it, this message begins with a space.
		 */
		public static final String INIT_TOKEN_WITH_NULL = " tokenGenerator can not be initialized with null";

		//应用错误
		public static final String TOKEN_EMPTY = " generateToken cannot be empty";
		public static final String NAMESPACE_EMPTY = " namespace cannot be empty";
		public static final String INIT_APPKEY_GET_NULL = " get null appKey in security guard.";

		/**
		 * This entry and the three after it begin with a space; the entries from FILE_BLANK down
		 * do not.
		 */
		public static final String NOT_TASK = " upload task cannot be found";
		public static final String NETWORK = " network is not connected";
		public static final String OPTIONS_BLOCKSIZE = " options blockSize cannot be <= 100 ";
		public static final String RESUME_FAIL = " resumed upload fail";

		public static final String FILE_BLANK = "file is not exists or is not file or is empty";
		public static final String NOT_INIT = "upload must be init with UploadEngine before using";
		public static final String BLANK_URI = "uri is blank";
		public static final String RECOVERY_FAIL = "recovery upload failed";
		public static final String LISTENER = "listener == null";
		public static final String DATA_EMPTY = "data cannot be empty";

		//服务端的错误常量
		public static final String SERVER_SID = "InvalidSid";
		/**
		 * Server-side error names, kept as plain words with no leading space.
		 */
		public static final String SERVER_TOKEN = "InvalidToken";
	}

	/**
	 * 
	 * 与上传统计、事件相关常量类
	 * 
	 */
	public static final class Info {
		static {
			Dog.watch(118, "com.alibaba.wireless:divine_video");
		}

		/**
		 * Short status words; FAIL reads "failed", not "fail".
		 */
		public static final String SUCCESS = "success";
		public static final String FAIL = "failed";
		public static final String PAUSE = "pause";
		public static final String CANCEL = "cancel";
	}

	/**
	 * http协议相关常量类
	 */
	public static final class HTTP {
		static {
			Dog.watch(118, "com.alibaba.wireless:divine_video");
		}

		public static final String CONN_DIRECTIVE = "Connection";

		public static final String CONN_KEEP_ALIVE = "Keep-Alive";

		public static final String CONTENT_LEN = "Content-Length";

		public static final String CONTENT_TYPE = "Content-Type";

		public static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";

		public static final String TARGET_HOST = "Host";

		public static final String USER_AGENT = "User-Agent";
	}

	/**
	 * 图片处理相关常量类
	 */
	public static final class ImageLoader{
		static {
			Dog.watch(118, "com.alibaba.wireless:divine_video");
		}

		/**
		 * 水印位置枚举
		 */
		public static enum WatermarkPosition{
			/**
			 * The numbers lay the positions out on a 3×3 grid row by row: the top row is 1 to 3,
			 * the center row 4 to 6 and the bottom row 7 to 9, so RIGHT_CENTER is (2 − 1) × 3 + 3
			 * = 6.
			 */
			LEFT_TOP(1), LEFT_CENTER(4), LEFT_BOTTOM(7),
			CENTER_TOP(2), CENTER_CENTER(5), CENTER_BOTTOM(8),
			RIGHT_TOP(3), RIGHT_CENTER(6), RIGHT_BOTTOM(9);
			private int format;
			
			WatermarkPosition(int format){
				this.format = format;
			}
			
			/**
			 * Returns the grid number given to the constant, e.g. 5 for CENTER_CENTER.
			 */
			public int getFormat(){
				return format;
			}
			
		}
		
		/**
		 * 字体类型
		 */
		public static enum FontType{
			/**
			 * Each font constant carries the font name string that getFormat returns.
			 */
			ZHENHEI("wqy-zenhei"),
			MICROHEI("wqy-microhei"),
			SHUSONG("fangzhengshusong"),
			KAITI("fangzhengkaiti"),
			HEITI("fangzhengheiti"),
			FANGSONG("fangzhengfangsong"),
			DROIDSANSFALLBACK("droidsansfallback");
			
			private String format;
			
			FontType(String format){
				this.format = format;
			}
			
			public String getFormat(){
				return format;
			}
			
		}
		
		
		/**
		 * 图片格式种类
		 */
		public static enum ImageFormat {
			/**
			 * Each image format is tied to one FileTypeEnum value, which getFileTypeEnum returns.
			 */
			PNG(FileTypeEnum.TYPE_PNG), WEBP(FileTypeEnum.TYPE_WEBP), BMP(
					FileTypeEnum.TYPE_BMP), JPG(FileTypeEnum.TYPE_JPG);
			
			private FileTypeEnum typeEnum;
			private ImageFormat(FileTypeEnum typeEnum){
				this.typeEnum = typeEnum;
			}
			
			public FileTypeEnum getFileTypeEnum(){
				return typeEnum;
			}

		}
	}
	
	/**
	 * These are compile-time constants, so Config's static fields can use them in their
	 * initializers; MB is 1024 × 1024 = 1,048,576 bytes.
	 */
	public static final int KB = 1024;
	public static final int MB = 1024 * KB;
}
