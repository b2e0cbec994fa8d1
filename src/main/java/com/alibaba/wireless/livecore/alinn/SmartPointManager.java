/*
 * Runs an on-device item recognizer for one live session. When enabled, the constructor requests
 * the model package, and either outcome of that request tries to create the native recognizer from
 * the cached package file; on success it fetches the session's offers. Fetched offers go to an
 * optional listener, are appended to a shared list and are posted to a dedicated handler thread.
 * That thread downloads each qualifying offer's pictures, turns them into raw RGBA bytes and
 * registers them with the native recognizer. mHasStart, read and written under this object's lock,
 * records whether the recognizer exists, and each lifecycle step is reported as a tracking event.
 */
package com.alibaba.wireless.livecore.alinn;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.wireless.livecore.alinn.model.DemandOfferData;
import com.alibaba.wireless.livecore.alinn.model.DemandOfferData.DemandOfferInfoData;
import com.alibaba.wireless.livecore.core.LiveDataManager;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.V5RequestListener2;
import com.taobao.android.alinnkit.help.NetPrepareTask;
import com.taobao.android.alinnkit.intf.AliNNKitNetFactory;
import com.taobao.android.alinnkit.intf.NetPreparedListener;
import com.taobao.android.alinnkit.net.AliNNKitBaseNet;
import com.taobao.mira.core.algorithm.itemrecognizer.ItemRecognizerForNative;
import com.taobao.mira.core.algorithm.itemrecognizer.ItemRecognizerResult;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements Handler.Callback so messages posted to the worker thread's handler are delivered to
 * handleMessage on that thread.
 */
public class SmartPointManager implements Handler.Callback {
    /**
     * The only message code handleMessage acts on; any other code is ignored.
     */
    private static final int MSG_ADD_ITEM = 1000;
    public static String TAG = "SmartPointManager";

    private HandlerThread mAddItemThread;
    private Handler mHandler;
    /**
     * Volatile because the download callbacks and the worker thread read it while destroy() may
     * set it to null; startModel treats null as "do not create".
     */
    private volatile Activity mActivity;
    private String mLiveId;
    private String mPackageName;
    /**
     * Resolved once when the class loads, through getFilePath, which also creates the "modes"
     * directory if it is absent.
     */
    public static String path = getFilePath(AppUtil.getApplication(), "modes");

    public interface IItemChangedListener {
        void itemChanged(List<DemandOfferInfoData> items);
    }

    private IItemChangedListener mIItemChangedListener;


    public void setIItemChangedListener(IItemChangedListener items) {
        this.mIItemChangedListener = items;
    }

    private boolean mEnableItemRecognizer; //开关
    /**
     * Keyed by offer id, so a repeated offer replaces the earlier entry; it is only touched from
     * addItemsInner on the worker thread.
     */
    private HashMap<Long, DemandOfferInfoData> mItemsMap = new HashMap<>();
    /**
     * Every batch accepted by addItems is appended here, including offers that have no pictures or
     * low categories, and repeated offers are kept twice.
     */
    private ArrayList<DemandOfferInfoData> mItemDataList;//触点到商品角标用到

    /**
     * The onEnable event is sent even when disabled; only an enabled instance starts the package
     * download and the worker thread.
     */
    public SmartPointManager(String liveId, String packageName, String packageId, boolean enable, Activity activity) {
        mActivity = activity;
        mLiveId = liveId;
        mPackageName = packageName;

        mEnableItemRecognizer = enable;
        mItemDataList = new ArrayList<>();

        trackSmartPointData("onEnable", "packageName="+packageName);
        if (mEnableItemRecognizer) {
            init();
        }
    }

    /**
     * Idempotent: once create() has succeeded, later calls return true without touching native
     * code. It returns false when disabled, after destroy() has cleared the activity, or when
     * create() fails, so a later call can retry.
     */
    public synchronized boolean startModel() {
        if (!mEnableItemRecognizer) {
            return false;
        } else {
            if (mHasStart) {
                return true;
            }
            if (mActivity == null) {
                return false;
            }
            File targetFile = new File(mActivity.getFilesDir(),"alinn_files_cache/" + mPackageName);

            // The file check only chooses which event to track; create() is called either way, and
            // its return code decides the outcome.
            if (targetFile.exists()) {
                trackSmartPointData("onDownloadSuccess", "packageName="+mPackageName);
            } else {
                trackSmartPointData("onDownloadFailed","");
            }

            // A return of 0 means success; any other value leaves mHasStart false.
            int ret = ItemRecognizerForNative.create(targetFile.getAbsolutePath());
            if (ret == 0) {
                trackSmartPointData("onInitSuccess", "packageName="+mPackageName);
                Log.d("ItemRecognizerForNative", "create success");
                mHasStart = true;
                return true;
            } else {
                trackSmartPointData("onInitFailed","");
            }
        }
        return false;
    }

    private volatile boolean mHasStart;

    /**
     * Posts the toast to the UI thread; an empty message or a released activity shows nothing.
     */
    private synchronized void showToast(final String resultMessage) {
        if (!TextUtils.isEmpty(resultMessage) && mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, resultMessage, 5000).show();
                }
            });

        }
    }

    /**
     * Sends the recognized item id and the caller's timestamp for this live session; the response
     * is not inspected.
     */
    public synchronized void addIntelligentWatch(ItemRecognizerResult info, long timeMillis) {
        //上报识别结果
        SmartPointBusiness.postIntelligentResult(mLiveId, timeMillis, String.valueOf(info.itemId), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                //这个是上报的结果
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });

    }

    /**
     * Returns the live list itself rather than a copy, so callers see later appends and share it
     * with addItems.
     */
    public synchronized List<DemandOfferInfoData> getItemList() {
        return mItemDataList;
    }

    /**
     * Data arriving before the worker handler exists, or after destroy() has cleared it, is
     * dropped and is not appended to mItemDataList either. Appending happens on the caller's
     * thread, while native registration happens later on the worker thread.
     */
    public synchronized void addItems(List<DemandOfferInfoData> data) {
        if (data == null || data.size() == 0) {
            Log.d("ItemRecognizerForNative", "addItems return");
            return;
        }
        if (mHandler == null || mAddItemThread == null) {
            Log.d("ItemRecognizerForNative", "addItems return");
            return;
        }
        mItemDataList.addAll(data);
        Log.d("ItemRecognizerForNative", "addItems process");
        Message message = Message.obtain();
        message.what = MSG_ADD_ITEM;
        // The caller's list object itself is the payload; handleMessage only processes it when it
        // is an ArrayList.
        message.obj = data;
        mHandler.sendMessage(message);
    }

    /**
     * Pending messages are dropped before the thread quits. The native recognizer is reset only if
     * create() succeeded, mHasStart is cleared and the activity is released, so a late startModel
     * does not create it again.
     */
    public synchronized void destroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (mAddItemThread != null) {
            mAddItemThread.quit();
            mAddItemThread = null;
        }
        if (mHasStart) {
            ItemRecognizerForNative.reset();
            mHasStart = false;
        }
        mActivity = null;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_ADD_ITEM:
                Log.d("ItemRecognizerForNative", "MSG_ADD_ITEM");
                if (message.obj instanceof ArrayList) {
                    addItemsInner((ArrayList<DemandOfferInfoData>) message.obj);
                }
                break;
            default:

                break;
        }
        return false;
    }

    //把所有的商品图片都加到识别算法里面
    private void addItemsInner(ArrayList<DemandOfferInfoData> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        if (!mHasStart) {
            return;
        }
        Log.d("ItemRecognizerForNative", "addItemsInner process");
        int length = items.size();
        for (int i = 0; i < length; i++) {
            DemandOfferInfoData temp = items.get(i);
            mItemsMap.put(temp.getOffer_id(), temp);
            // Only offers with a positive first-level category are registered; the others are
            // still recorded in mItemsMap.
            if (temp.getCat_lv1_id() > 0) {

                // Every picture in the image list is registered; the main picture is used only
                // when that list is null or empty.
                if (temp.getImage_list() != null && temp.getImage_list().size() > 0) {
                    for (int j = 0; j < temp.getImage_list().size(); j++) {
                        final Bitmap bitmap = getImage(temp.getImage_list().get(j));
                        if (bitmap != null) {
                            int ret;
                            // destroy() may have reset the recognizer while the image was
                            // downloading, so mHasStart is checked again under the lock; returning
                            // abandons the rest of the batch.
                            synchronized (this) {
                                if (!mHasStart) {
                                    return;
                                }
                                // The channel count of 4 matches the ARGB_8888 decode in getImage,
                                // which getPixelsRGBA copies at 4 bytes per pixel.
                                ret = ItemRecognizerForNative.addItem(getPixelsRGBA(bitmap), bitmap.getWidth(), bitmap.getHeight(), 4, temp.getOffer_id(), temp.getCat_lv1_id(), temp.getCat_leaf_id());
                            }
                            // A failed registration is only logged, and the loop goes on with the
                            // next picture.
                            if (ret == 0) {
                                trackSmartPointData("onAddItem", "itemID:" +temp.getOffer_id() + "; itemPic:" + temp.getMain_pic());
                                Log.d("ItemRecognizerForNative", "addItem success--itemID:" + temp.getOffer_id() + "; itemPic:" + temp.getImage_list().get(j));
                            } else {
                                Log.d("ItemRecognizerForNative", "addItem erros--itemID:" + temp.getOffer_id() + "; itemPic:" + temp.getImage_list().get(j));
                            }
                        }

                    }
                } else if (!TextUtils.isEmpty(temp.getMain_pic())) {
                    final Bitmap bitmap = getImage(temp.getMain_pic());
                    if (bitmap != null) {
                        int ret;
                        synchronized (this) {
                            if (!mHasStart) {
                                return;
                            }
                            ret = ItemRecognizerForNative.addItem(getPixelsRGBA(bitmap), bitmap.getWidth(), bitmap.getHeight(), 4, temp.getOffer_id(), temp.getCat_lv1_id(), temp.getCat_leaf_id());
                        }
                        if (ret == 0) {
                            trackSmartPointData("onAddItem", "itemID:" +temp.getOffer_id() + "; itemPic:" + temp.getMain_pic());
                            Log.d("ItemRecognizerForNative", "addItem success--itemID:" + temp.getOffer_id() + "; itemPic:" + temp.getMain_pic());
                        } else {
                            Log.d("ItemRecognizerForNative", "addItem error--itemID:" + temp.getOffer_id() + "; itemPic:" + temp.getMain_pic());
                        }
                    }
                }

            }
        }
    }

    /**
     * The model request is started before the handler thread exists, so an addItems call that
     * arrives before mHandler is assigned returns early.
     */
    private void init() {
        initModel();
        mAddItemThread = new HandlerThread("ItemRecognizer-addItem");
        mAddItemThread.start();
        mHandler = new Handler(mAddItemThread.getLooper(), this);
    }

    private void initModel() {
        // With no package name, nothing is requested, so startModel and getAllItems are never
        // reached from this path.
        if (TextUtils.isEmpty(mPackageName)) {
            return;
        }
        List<String> packageIds = new ArrayList<>();
        packageIds.add(mPackageName);
        String[] packageIdsArray = new String[packageIds.size()];
        packageIds.toArray(packageIdsArray);
        NetPrepareTask<AliNNKitBaseNet> task =
                new NetPrepareTask<>(mActivity, new NetPreparedListener<AliNNKitBaseNet>() {
                    @Override
                    public void onSucceeded(AliNNKitBaseNet object) {
                        //必须startModel()以后才能再执行getAllItems，不然不会添加触点，这里有必要重新判断下
                        if (!startModel()) {
                            Log.d("ItemRecognizerForNative", "addItemsInner return");
                            return;
                        }
                        getAllItems();
                        Log.e("NetPrepareTask", "onSucceeded");
                    }

                    @Override
                    public void onProgressUpdate(int progress) {
                        // 进度更新
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        //下载失败
                        if (!startModel()) {
                            Log.d("ItemRecognizerForNative", "addItemsInner return");
                            return;
                        }
                        getAllItems();
                        Log.e("NetPrepareTask", "onFailed：" + e.getMessage());
                    }
                }, new AliNNKitNetFactory<AliNNKitBaseNet>() {
                    @Override
                    public AliNNKitBaseNet newAliNNKitNet(File modelDir) {
                        return null;
                    }
                });
        // The request carries a one-element array holding just the package name.
        task.execute(packageIdsArray);
    }

    private void getAllItems() {
        SmartPointBusiness.getDemandOfferInfoByLiveId(mLiveId, new V5RequestListener2<DemandOfferData>() {
            @Override
            public void onUIProgress(Object o, String s, int i, int i1) {

            }

            @Override
            public void onUIDataArrive(Object o, DemandOfferData demandOfferData) {
                // An empty or missing offer list neither notifies the listener nor reaches
                // addItems.
                if (demandOfferData.getOffers() == null || demandOfferData.getOffers().size() == 0) {
                    return;
                }
                // The listener gets the offers before addItems appends them, and is skipped if
                // none was set.
                if (mIItemChangedListener != null) {
                    mIItemChangedListener.itemChanged(demandOfferData.getOffers());
                }
                addItems(demandOfferData.getOffers());
            }

            @Override
            public void onUINoNet() {

            }

            @Override
            public void onUINoData() {
            }
        });
    }

    /**
     * Performs a blocking HTTP download, so it is only called from the worker thread. It returns
     * null for an empty URL, for any exception, or when the stream cannot be decoded.
     */
    private Bitmap getImage(String itemImageUrl) {
        try {
            if (!TextUtils.isEmpty(itemImageUrl)) {
                String url = itemImageUrl;
                // A URL that starts with two slashes has no scheme, so "https:" is put in front of
                // it before opening the connection.
                if (itemImageUrl.startsWith("//")) {
                    url = "https:" + itemImageUrl;
                }
                InputStream inStream = null;
                URL imageUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) imageUrl
                        .openConnection();
                try {
                    inStream = connection.getInputStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bitmap = BitmapFactory.decodeStream(inStream, null, options);
                    return bitmap;
                } finally {
                    if (inStream != null) {
                        try {
                            inStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    connection.disconnect();
                }

            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Copies the bitmap's pixels in its stored layout; for example, a 100 by 50 ARGB_8888 bitmap
     * at 4 bytes per pixel yields a 20,000-byte array.
     */
    private byte[] getPixelsRGBA(Bitmap bitmap) {
        int bytes = bitmap.getByteCount();
        ByteBuffer buf = ByteBuffer.allocate(bytes);
        bitmap.copyPixelsToBuffer(buf);
        byte[] pixelsBuffer = buf.array();
        return pixelsBuffer;
    }

    /**
     * Uses the app's external files directory when storage is mounted and that directory resolves;
     * otherwise it uses a subdirectory of internal files. The directory is created if missing.
     */
    private static String getFilePath(Context mContext, String url) {
        String directoryPath = "";
        //判断是否有外部存储设备sdcard
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && mContext.getExternalFilesDir(url) != null) {
            directoryPath = mContext.getExternalFilesDir(url).getAbsolutePath();
        } else {
            directoryPath = mContext.getFilesDir() + File.separator + url;
        }
        File file = new File(directoryPath);
        if (!file.exists()) {//判断文件目录是否存在，不存在则创建文件夹
            file.mkdirs();
        }
        return directoryPath;
    }

    /**
     * Sends one custom event whose status is the reason and whose extra is pm; houseId is included
     * only when live detail data and its video object are present.
     */
    public void trackSmartPointData( String reason, String pm) {
        HashMap<String, String> args = new HashMap<>();
        if (LiveDataManager.getInstance().getLiveDetailData() != null && LiveDataManager.getInstance().getLiveDetailData().liveVideoDO != null) {
            args.put("houseId", LiveDataManager.getInstance().getLiveDetailData().liveVideoDO.houseNo);
        }
        args.put("liveId", LiveDataManager.getInstance().get1688LiveId());
        args.put("feedId", LiveDataManager.getInstance().getTBLiveId());
        args.put("userId", LiveDataManager.getInstance().getStreamerUserId());
        args.put("status", reason);
        args.put("extra", pm);             // 针对不同reason补充信息

        DataTrack.getInstance().customEvent("LiveSmartPoint", "LiveSmartPointEvent", "", "", args);
    }

}
