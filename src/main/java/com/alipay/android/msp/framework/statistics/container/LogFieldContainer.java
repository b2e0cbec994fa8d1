/*
 * Wraps exactly one log field in the default parentheses, giving "(" + field text + ")", or "(-)"
 * when no field is set; putField and setLogField both replace the held field rather than adding to
 * it.
 */
package com.alipay.android.msp.framework.statistics.container;

import com.alibaba.wireless.depdog.Dog;
import com.alipay.android.msp.framework.statistics.logfield.LogField;

/**
 * 日志字段容器（p/c->cn/cv）（源于logField）
 * 
 */
public class LogFieldContainer extends AbstractLogFieldContainer {

	static {
		Dog.watch(225, "com.alipay.android.app:minipaysdk");
	}

	/**
	 * May be null, which format handles by returning the container default.
	 */
	private LogField logField;
	
	public LogFieldContainer(int index) {
		super(index);
	}
	
	public LogFieldContainer(int index, LogField field){
		super(index);
		logField = field;
	}
	
	/**
	 * 获取log field
	 * @return log field
	 */
	public LogField getLogField() {
		return logField;
	}

	/**
	 * 设置log field
	 * @param field log field
	 */
	public void setLogField(LogField field) {
		this.logField = field;
	}

	@Override
	public String format() {
		if (logField == null) {
			return getDefault();
		}
		return defaultContainerStart + logField.format() + defaultContainerEnd;
	}

	@Override
	public void putField(LogField field) {
		logField = field;
	}
}
