/*
 * Root of a parsed template, holding the frame rate, the top-level producer array, a config block
 * and the directory that relative resource paths resolve against. The nested setting classes
 * describe the recording page, and each one inherits a featureOff flag from BaseAttr. RecordAttr
 * turns these settings into plain defaults when parts are missing. Lookup by uid walks the
 * top-level array and delegates to each producer's own getElementByID.
 */
package com.taobao.taopai.business.template.mlt;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.bean.record.VideoRatio;

import java.io.File;
import java.util.ArrayList;

@JSONType
public class MLTDocumentElement
{
	public static final int VERSION = 2;

	public int version;
	
	/**
	 * Used when the document gives no frame rate.
	 */
	public float frameRate = 25;

	/**
	 * Starts as an empty array rather than null, so getElementByID simply returns null for a
	 * document with no producers.
	 */
	@NonNull
	public MLTProducer[] mlt = MLTProducer.EMPTY_ARRAY;

	public Config config;

	public File baseDir;

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
	}

	public RecordAttr getRecordAttr() {
		return config != null ? config.attr : null;
	}

	/**
	 * Scans from the last producer back to the first, so when two top-level producers match the
	 * same id the later one wins; a null id throws as soon as any producer is checked.
	 */
	public MLTProducer getElementByID(String id)
	{
		for (int i = mlt.length - 1; i >= 0; --i)
		{
			final MLTProducer p = mlt[i].getElementByID(id);
			if (null != p)
			{
				return p;
			}
		}
		return null;
	}

	/**
	 * Joins path onto baseDir and makes it absolute; for example, baseDir /data/t and path a.png
	 * give /data/t/a.png, and a null path gives null.
	 */
	public String resolvePath(String path)
	{
		return (path != null) ? new File(baseDir, path).getAbsolutePath() : null;
	}

	@JSONType
	public static class Config {
		public int width;

		public int height;

		public RecordAttr attr;//录制页面配置

		public int frames;

		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}
	}

	@JSONType
	public static class BaseAttr
	{
		public boolean featureOff;

		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}
	}

	@JSONType
	public static class RecordAttr {
		public RatioSetting ratio;//屏幕比例

		public CountDownSetting countdown;//录制倒计时

		public RateSetting rate;//录制速度

		public CameraSetting camera;//录制相机

		public FilterSetting filter;//录制滤镜

		public PasterSetting paster;//录制贴纸

		public AudioSetting audio;//录制音频

		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}

		/**
		 * True only when a countdown setting exists and its default is non-zero; for example, 3
		 * gives true and 0 gives false.
		 */
		public boolean countDownOpen() {
			return countdown != null && countdown.defaultValue != 0;
		}

		// 0 for the front lens (also when no camera setting is given), 1 for the back lens
		public int getLensFacing() {
			return camera == null ? 0 : camera.front ? 0 : 1;
		}

		/**
		 * A missing rate setting yields level 0.
		 */
		public int getSpeedLevel() {
			return rate != null ? rate.defaultValue : 0;
		}
	}

	@JSONType
	public static class RatioSetting extends BaseAttr {
		public int defaultValue;
		/**
		 * The JSON key enableSwitch fills this list.
		 */
		@JSONField(name = "enableSwitch")
		public ArrayList<Integer> switchScope;

		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}

		public int getDefaultScope() {
			return VideoRatio.getRealScope(defaultValue);
		}

		/**
		 * Returns a new list, with each entry passed through VideoRatio.getRealScope in order; the
		 * list is empty when switchScope is null.
		 */
		public ArrayList<Integer> getSwitchScope() {
			ArrayList<Integer> arrayList = new ArrayList<>();
			for (int i = 0; switchScope != null && i < switchScope.size(); i++) {
				arrayList.add(VideoRatio.getRealScope(switchScope.get(i)));
			}
			return arrayList;
		}
	}

	@JSONType
	public static class AudioSetting extends BaseAttr
	{
		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}
	}

	@JSONType
	public static class PasterSetting extends BaseAttr
	{
		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}
	}

	@JSONType
	public static class FilterSetting extends BaseAttr
	{
		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}
	}

	@JSONType
	public static class RateSetting extends BaseAttr
	{
		@JSONField(name = "enableSwitch")
		public ArrayList<Integer> switchScope;

		public int defaultValue;

		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}
	}

	@JSONType
	public static class CountDownSetting extends BaseAttr
	{
		public boolean enableSwitch;

		public int defaultValue;//倒计时

		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}
	}

	@JSONType
	public static class CameraSetting extends BaseAttr
	{
		public boolean front;

		public boolean enableSwitch;

		static {
			Dog.watch(266, "com.taobao.android:taopai_lab");
		}
	}

}
