/*
 * Runs publication uploads on the thread that constructs the service and forwards their progress
 * to registered clients. publish fills a MutablePublication through the caller's builder and wraps
 * it in an UploaderPublication under a random UUID id. It checks that a business scene is set,
 * stores the UploaderPublicationJob in activeJobs under that id, reports the start to the tracker
 * and starts the job with this service as its JobCallback. The job then calls onJobUpdate and
 * onJobFinish, which pass the event to each client still reachable through its weak reference.
 * Every public method except the two callbacks and createJob checks the calling thread first, so
 * activeJobs and clients are changed only from the handler's thread.
 */
package com.taobao.taopai.publish;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.api.publish.MutablePublication;
import com.taobao.taopai.api.publish.Publication;
import com.taobao.taopai.api.publish.PublicationStatus;
import com.taobao.taopai.business.ut.PublishModuleTracker;
import com.taobao.taopai.business.util.CollectionUtil;
import com.taobao.taopai.exception.CalledFromWrongThreadException;
import com.taobao.taopai.logging.Log;
import com.taobao.tixel.api.function.Consumer;
import com.uploader.export.IUploaderManager;

import io.reactivex.Observable;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@TargetApi(16)
public class PublishManagerService extends Binder implements JobCallback, Closeable {

    private static final String TAG = "PublishManagerService";

    /**
     * Receivers of job events. They are held only weakly, so a client with no other references
     * stops getting events and is pruned on the next addClient or removeClient.
     */
    interface Client {
        void onJobUpdate(Publication publication, PublicationStatus job);
        void onJobFinish(Publication publication, PublicationStatus job);
    }

    private final IUploaderManager uploaderManager;
    private final PublishModuleTracker tracker;
    /**
     * Jobs keyed by publication id. In this class only removePublication removes entries, so
     * finished or cancelled jobs stay findable until then.
     */
    private final HashMap<String, UploaderPublicationJob> activeJobs = new HashMap<>();
    private final ArrayList<WeakReference<Client>> clients = new ArrayList<>();
    /**
     * The no-argument Handler binds to the Looper of the constructing thread and fails on a thread
     * without one. mutationGuard compares callers against that thread, and the handler is also
     * passed to every upload.
     */
    private final Handler handler = new Handler();

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * The context argument is not kept.
     */
    public PublishManagerService(Context context, IUploaderManager uploaderManager, PublishModuleTracker tracker) {
        this.uploaderManager = uploaderManager;
        this.tracker = tracker;
    }

    @Override
    public void close() {
        // Only enforces the thread rule; it does not touch activeJobs or clients.
        mutationGuard();
    }

    @Nullable
    @SuppressWarnings("unused")
    public Publication findPublication(@NonNull String id) {
        mutationGuard();
        // Returns null for ids never published or already removed.
        UploaderPublicationJob job = activeJobs.get(id);
        if (null != job) {
            return job.getPublication();
        }
        return null;
    }

    /**
     * start a publication job
     */
    public Publication publish(Consumer<MutablePublication> builder) {
        Log.d(TAG, "creating a new publish job");
        mutationGuard();
        // 1. create publication
        MutablePublication publication = new MutablePublication();
        // The builder runs synchronously before an id exists. The UploaderPublication constructor
        // then copies its artifact list, so artifacts added to it afterwards are not uploaded.
        builder.accept(publication);
        String id = createJobId();
        UploaderPublication publication2 = new UploaderPublication(id, publication);
        // Runs before the job is stored, tracked or started, so a missing scene throws
        // IllegalArgumentException and leaves nothing registered.
        sanityCheck(publication2); // check biz scene is set
        // The job is put in activeJobs and reported to the tracker before start submits any
        // upload, so it is already findable and its start already recorded when the first callback
        // arrives.
        UploaderPublicationJob job = new UploaderPublicationJob(uploaderManager, publication2);
        // 2. add job
        activeJobs.put(id, job);
        // 3. set up ut
        tracker.onPublishStart(publication2);
        // 4. start the publication job
        job.start(this, handler);

        return publication2;
    }

    @NonNull
    public String cancelPublication(@NonNull String id) {
        mutationGuard();

        // Cancels the uploads but keeps the job in activeJobs, so its final status stays findable.
        // Unknown ids are ignored, and the id is returned either way.
        UploaderPublicationJob job = activeJobs.get(id);
        if (null != job) {
            job.cancel();
        }

        return id;
    }

    /**
     * cancel the publication job with the given id
     */
    public void removePublication(@NonNull String id) {
        mutationGuard();
        // Removing before cancelling means findPublication returns null at once. This service
        // stays the job's callback, though, so the resulting cancel events still reach clients.
        UploaderPublicationJob job = activeJobs.remove(id);
        if (null != job) {
            job.cancel();
        }
    }

    public void addClient(@NonNull Client client) {
        mutationGuard();
        removeStaleClients();
        // Clients are compared by identity, so registering the same client twice adds it only
        // once.
        if (null == CollectionUtil.findFirst(clients, (weak) -> weak.get() == client)) {
            clients.add(new WeakReference<>(client));
        }
    }

    public void removeClient(@NonNull Client client) {
        mutationGuard();
        removeStaleClients();
        CollectionUtil.removeFirst(clients, weak -> weak.get() == client);
    }

    @Override
    public void onJobUpdate(UploaderPublicationJob job) {
        // Iterates over a copy so that a client calling addClient or removeClient from inside its
        // callback does not change the list being walked.
        for (WeakReference<Client> weak : new ArrayList<>(clients)) {
            Client client = weak.get();
            if (null != client) {
                client.onJobUpdate(job.getPublication(), job);
            }
        }
    }

    @Override
    public void onJobFinish(UploaderPublicationJob job) {
        // The tracker records the end before any client is notified.
        tracker.onPublishEnd(job.getPublication(), job);

        for (WeakReference<Client> weak : new ArrayList<>(clients)) {
            Client client = weak.get();
            if (null != client) {
                client.onJobFinish(job.getPublication(), job);
            }
        }
    }

    private void removeStaleClients() {
        CollectionUtil.removeAll(clients, weak -> weak.get() == null);
    }

    private void mutationGuard() {
        if (Thread.currentThread() != handler.getLooper().getThread()) {
            throw new CalledFromWrongThreadException();
        }
    }

    /**
     * Builds a cold Observable: nothing uploads until subscription, and each subscription starts
     * its own UploaderPublicationJob over the same id and UploaderPublication. It emits the job on
     * every update and completes after reporting the end to the tracker. It runs no scene check
     * and no onPublishStart, stores nothing in activeJobs and notifies no clients.
     */
    static Observable<? extends PublicationStatus> createJob(IUploaderManager uploaderManager, MutablePublication publication, PublishModuleTracker tracker, Handler handler) {
        String id = createJobId();
        UploaderPublication publication2 = new UploaderPublication(id, publication);
        return Observable.create(emitter -> {
            JobCallback callback = new JobCallback() {
                @Override
                public void onJobUpdate(UploaderPublicationJob job) {
                    emitter.onNext(job);
                }

                @Override
                public void onJobFinish(UploaderPublicationJob job) {
                    tracker.onPublishEnd(job.getPublication(), job);
                    emitter.onComplete();
                }
            };

            UploaderPublicationJob job = new UploaderPublicationJob(uploaderManager, publication2);
            job.start(callback, handler);
            // Disposing the subscription cancels every artifact upload of that subscription's job.
            emitter.setCancellable(job::cancel);
        });
    }

    @NonNull
    private static String createJobId() {
        return UUID.randomUUID().toString();
    }

    private static void sanityCheck(UploaderPublication publication) throws IllegalArgumentException {
        // Null and the empty string are both rejected.
        if (TextUtils.isEmpty(publication.getBizScene())) {
            throw new IllegalArgumentException("bizScene not set");
        }
    }
}
