/*
 * Wraps one file download as an RxJava Single<File>. create builds a request holding a single
 * item, and one job object acts as both the download listener and the emitter's cancellable, so
 * the finish or error callback becomes onSuccess or onError. Cancellation can arrive before the
 * download id is known. start and cancel therefore share the synchronized started and cancelled
 * flags, and whichever of them runs second issues the downloader cancel.
 */
package com.taobao.taopai.reactive.android;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.downloader.Downloader;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;
import com.taobao.downloader.request.Item;
import com.taobao.downloader.request.Param;
import com.taobao.taopai.io.ErrorCodeException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Cancellable;

import java.io.File;

public class DownloaderJob implements DownloadListener, Cancellable {
	static final String DOWNLOADER_BIZID = "taopai";

	private final Downloader downloader;
	private final SingleEmitter<File> emitter;
	private int task;
	private boolean started;
	private boolean cancelled;

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
		Dog.watch(81, "com.taobao.android:downloader");
		Dog.watch(67, "io.reactivex.rxjava2:rxjava");
	}

	/**
	 * Uses the shared instance returned by Downloader.getInstance().
	 */
	public static Single<File> create(String url, File file) {
		return create(Downloader.getInstance(), url, file);
	}

	public static Single<File> create(Downloader downloader, String url, File file) {
		return Single.create(emitter -> {
			DownloadRequest req = new DownloadRequest();
			req.downloadParam.bizId = DOWNLOADER_BIZID;
			Item localBgm = new Item();
			localBgm.name = file.getName();
			localBgm.url = url;
			// The target file is split into its parent directory as the store path and its bare
			// name as the item name. For example, /a/b/song.mp3 gives store path /a/b and name
			// song.mp3.
			req.downloadParam.fileStorePath = file.getParent();
			req.downloadList.add(localBgm);

			DownloaderJob job = new DownloaderJob(downloader, emitter);
			// Registered before the download starts, so disposing the Single calls cancel(); if that
			// happens before download() returns, the task is cancelled as soon as its id is stored.
			emitter.setCancellable(job);
			job.start(downloader.download(req, job));
		});
	}

	public DownloaderJob(Downloader downloader, SingleEmitter<File> emitter) {
		this.downloader = downloader;
		this.emitter = emitter;
	}

	/**
	 * Records the id returned by download. If cancel already ran, it had no id to pass at that
	 * point, so the id is cancelled here instead.
	 */
	private synchronized void start(int id) {
		task = id;
		started = true;
		if (cancelled) {
			downloader.cancel(id);
		}
	}

	@Override
	public synchronized void cancel() {
		cancelled = true;
		if (started) {
			downloader.cancel(task);
		}
	}

	@Override
	public void onDownloadError(String url, int errorCode, String message) {
		emitter.onError(new ErrorCodeException(message, errorCode));
	}

	@Override
	public void onDownloadFinish(String url, String filePath) {
		emitter.onSuccess(new File(filePath));
	}

	@Override
	public void onDownloadProgress(int progress) {
	}

	@Override
	public void onDownloadStateChange(String url, boolean downloading) {
	}

	@Override
	public void onFinish(boolean allSucceeded) {
	}

	@Override
	public void onNetworkLimit(int netType, Param param, NetworkLimitCallback callback) {
	}
}
