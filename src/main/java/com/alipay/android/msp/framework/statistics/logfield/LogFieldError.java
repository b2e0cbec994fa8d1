/*
 * Builds the "error" section of a log record: type, code, message and the time the object was
 * made, and provides static helpers that flatten a throwable and its stack into one line. The
 * constructor taking a throwable appends that flattened stack to the message, and setErrorMsg
 * filters the result, so delimiter characters in stack frames become full-width. The helpers join
 * lines with " 》 " instead of real line breaks, and they never throw because failures inside them
 * are caught and whatever text was built so far is returned.
 */
package com.alipay.android.msp.framework.statistics.logfield;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.framework.statistics.constants.StatisticConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志字段 error
 * 
 */
public class LogFieldError extends LogField {

	static {
		Dog.watch(225, "com.alipay.android.app:minipaysdk");
	}

	private String errorType;      //错误类型
	private String errorCode;    //错误码
	private String errorMsg;    //错误信息
	private String errorTime;    //错误时间
	
	/**
	 * Shared by all instances; SimpleDateFormat is not thread-safe, so each use locks on it.
	 */
	private static SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss.SSS",Locale.getDefault());

	public LogFieldError(){
		super(StatisticConstants.IDENTIFY_ERROR);
		isSupportArray = true;
        // The timestamp is fixed when the object is created and holds only the time of day, for
        // example "14:03:07.125".
        synchronized (formatter) {
            errorTime = formatter.format(new Date());
        }
	}

    public LogFieldError (String errorType, String errorCode,
            Throwable throwable, String msg) {
        // A frame such as "Foo.bar(Foo.java:10)" becomes "Foo.bar（Foo.java:10）" once setErrorMsg
        // filters the combined text.
        this(errorType, errorCode, msg + " " + getStackTraceMessage(throwable));
    }
    
	public LogFieldError (String errorType, String errorCode, String msg) {
		this();
		this.errorType = errorType;
		this.errorCode = errorCode;
		setErrorMsg(msg);
	}

	/**
	 * The getters return "-" for empty values, while format reads the raw fields and applies the
	 * same rule itself.
	 */
	public String getErrorType() {
        return getValue(errorType);
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorCode() {
        return getValue(errorCode);
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return getValue(errorMsg);
    }

    public void setErrorMsg(String errorMsg) {
         this.errorMsg = filter(errorMsg);
    }

    @Override
	public String format() {
		return format(errorType,errorCode,errorMsg,errorTime);
	}

	@Override
	public String getDefault() {
		return getDefault(4);
	}
	
    /**
     * 获取异常堆栈信息
     * 
     * @param throwable 堆栈对象
     * @return 堆栈信息
     */
    public static String getStackTraceMessage(Throwable throwable) {
        // A null throwable throws inside the try when getCause is called, so the result is the
        // empty string; only the first cause is added, not deeper ones.
        String message = "";
        try {
            message += getExceptionMessage(throwable);
            // When the cause is null this branch still runs, so the separator is added and
            // followed by an empty string.
            if (throwable != throwable.getCause()) {
                message += StatisticConstants.ERROR_LINE_SEPARATOR;
                message += getExceptionMessage(throwable.getCause());
            }
        } catch (Throwable tmp) {
            // ignore
        }
        return message;
    }

    /**
     * 获取 异常错误信息
     * @param throwable
     * @return
     */
    private static String getExceptionMessage(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(throwable.getClass().getName());
        sb.append(":");
        sb.append(throwable.getMessage());
        sb.append(StatisticConstants.ERROR_LINE_SEPARATOR);
        StackTraceElement[] stes = throwable.getStackTrace();
        if (stes != null) {
            for (int h = 0; h < stes.length; h++) {
                sb.append(stes[h].toString());
                sb.append(StatisticConstants.ERROR_LINE_SEPARATOR);
            }
        }
        return sb.toString();
    }

    /**
     * 获取去除部分系统堆栈信息
     * 
     * @param throwable 异常信息
     * @return 异常说明
     */
    public static String getStackTraceSimpleMessage(Throwable throwable) {
        // Only the cause's trace is used when a cause exists; the outer throwable's own frames are
        // left out.
        String message = "";
        try {
            if (throwable.getCause() != null) {
                message += getExceptionSimpleMessage(throwable.getCause());
            } else {
                message += getExceptionSimpleMessage(throwable);
            }
        } catch (Throwable tmp) {
            // ignore
        }
        return message;
    }

    /**
     * 获取异常堆栈信息
     * 
     * @param throwable 堆栈信息
     * @return 异常说明
     */
    private static String getExceptionSimpleMessage(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(throwable.getClass().getName());
        sb.append(":");
        sb.append(throwable.getMessage());
        sb.append(StatisticConstants.ERROR_LINE_SEPARATOR);
        StackTraceElement[] stes = throwable.getStackTrace();
        if (stes != null) {
            for (int h = 0; h < stes.length; h++) {
                String ste = stes[h].toString();
                // Frames whose text starts with java, org or libcore are dropped, so
                // "java.lang.Thread.run(Thread.java:764)" is skipped while application frames are
                // kept.
                if (ste.startsWith("java") || ste.startsWith("org") || ste.startsWith("libcore")) {
                    continue;
                }
                sb.append(ste).append(StatisticConstants.ERROR_LINE_SEPARATOR);
            }
        }
        return sb.toString();
    }

    @Override
    public String getPrefix() {
        return "";
    }
}
