/*
 * Adapts an image load into an RxJava Single of the success event, and prefetch turns that into a
 * Completable that drops the result. The constructor registers the job as the emitter's
 * cancellable before fetch starts the request and stores its ticket, so disposing the Single
 * cancels that ticket. A drawable that arrives after disposal is released in onHappen, because no
 * subscriber will take ownership of it.
 */
package com.taobao.taopai.reactive.android;

import android.graphics.drawable.BitmapDrawable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.phenix.cache.memory.ReleasableBitmapDrawable;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.phenix.request.SchemeInfo;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Cancellable;

import java.io.File;
import java.io.IOException;

public class PhenixJob implements IPhenixListener<SuccPhenixEvent>, Cancellable {
	private final SingleEmitter<SuccPhenixEvent> emitter;
	private PhenixTicket ticket;

	static {
		Dog.watch(266, "com.taobao.android:taopai_lab");
		Dog.watch(67, "io.reactivex.rxjava2:rxjava");
		Dog.watch(75, "com.taobao.android:phenix");
	}

	public static Completable prefetch(Phenix image, File file) {
		// Loads the image only to warm it up. The releasable drawable in the success event is
		// released at once, and only completion or the error is passed downstream.
		return fetch(image, file).doOnSuccess(fetchResult -> {
			BitmapDrawable drawable = fetchResult.getDrawable();
			if (drawable instanceof ReleasableBitmapDrawable) {
				((ReleasableBitmapDrawable) drawable).release();
			}
		}).toCompletable();
	}

	public static Single<SuccPhenixEvent> fetch(Phenix image, File file) {
		return fetchUrl(image, SchemeInfo.wrapFile(file.getAbsolutePath()));
	}

	public static Single<SuccPhenixEvent> fetchUrl(Phenix image, String url) {
		return Single.create(emitter -> {
			new PhenixJob(emitter).fetch(image.load(url).releasableDrawable(true));
		});
	}

	public PhenixJob(SingleEmitter<SuccPhenixEvent> emitter) {
		this.emitter = emitter;
		emitter.setCancellable(this);
	}

	public PhenixTicket fetch(PhenixCreator creator) {
		return ticket = creator
			.succListener(this)
			.failListener(event -> onFailure(event))
			.fetch();
	}

	/**
	 * The ticket is copied to a local so the null check and the cancel call see the same value.
	 * Before fetch has stored a ticket, there is nothing to cancel.
	 */
	@Override
	public void cancel() {
		PhenixTicket ticket = this.ticket;
		if (null == ticket) {
			return;
		}
		ticket.cancel();
	}

	private boolean onFailure(FailPhenixEvent event) {
		if (!emitter.isDisposed()) {
			// The result code becomes the exception message, so code 7 gives the message "7". The
			// disposed check keeps RxJava from routing a late error to its global handler.
			emitter.onError(new IOException("" + event.getResultCode()));
		}
		return true;
	}

	@Override
	public boolean onHappen(SuccPhenixEvent event) {
		if (!emitter.isDisposed()) {
			emitter.onSuccess(event);
		} else {
			BitmapDrawable drawable = event.getDrawable();
			if (drawable instanceof ReleasableBitmapDrawable) {
				((ReleasableBitmapDrawable) drawable).release();
			}
		}
		return true;
	}
}
