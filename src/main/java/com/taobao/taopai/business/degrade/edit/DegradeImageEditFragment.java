/*
 * Shows a pager of one or more chosen images and, when confirm is pressed, returns them to the
 * calling activity. Pages come either from a single path argument or from a parcelled image list,
 * and each is wrapped in a PageItem that the adapter shows. On confirm, if any image sits behind a
 * content Uri, every page is first copied into a process cache directory on a background task. The
 * resulting list is then either returned at once or uploaded first, so that each image also
 * carries its CDN URL. sendResult writes the list as JSON text into the result Intent and hands it
 * to the activity and the controller manager.
 */
package com.taobao.taopai.business.degrade.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.bizrouter.TPControllerManager;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.image.edit.entities.MediaImage;
import com.taobao.taopai.business.image.edit.view.CompatViewPager;
import com.taobao.taopai.business.image.external.Image;
import com.taobao.taopai.business.request.DataService;
import com.taobao.taopai.business.ut.PublishModuleTracker;
import com.taobao.taopai.business.util.CustomClickListener;
import com.taobao.taopai.business.util.ToastUtil;
import com.taobao.taopai.utils.TPFileUtils;
import com.taobao.taopai.workspace.DirectoryLayout;
import com.uploader.export.ITaskResult;

import io.reactivex.Single;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DegradeImageEditFragment extends Fragment implements ViewPager.OnPageChangeListener {
    /**
     * Filled once in setupViewPager and then read by the adapter, the toolbar title and the copy
     * task; its order is the order of the returned images.
     */
    private List<PageItem> mPageItems = new ArrayList<>();

    /**
     * Read in onCreateView; onNext uses its syncUpload flag to choose between uploading first and
     * returning at once.
     */
    private TaopaiParams params;

    /**
     * 保存同步上传的图片 cdn链接
     */
    private List<String> uploadImageList;
    /**
     * 本地图片地址
     */
    private List<String> localImageList;

    private DegradeImageEditAdapter mAdapter;

    private Toolbar mToolbar;
    private CompatViewPager mViewPager;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
        Dog.watch(137, "androidx.viewpager:viewpager");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() must be set, with the parameters stored under this key; without an
        // arguments bundle this line throws.
        params = (TaopaiParams) getArguments().getSerializable("pissaro_taopai_param");

        return inflater.inflate(R.layout.taopai_degrade_image_edit_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When there is no host activity, the method returns early and leaves the toolbar and
        // pager unset.
        if (getActivity() == null) {
            return;
        }
        setupToolbar(view);

        setupViewPager(view);
    }

    private void setupToolbar(View view) {
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setNavigationIcon(R.drawable.taorecorder_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes the activity without calling setResult first.
                getActivity().finish();
            }
        });
        // Confirm goes through nextClickListener; only its onSingleClick does any work, and
        // onFastClick is empty.
        view.findViewById(R.id.ensure).setOnClickListener(nextClickListener);
    }

    private void setupViewPager(View view) {
        mViewPager = (CompatViewPager) view.findViewById(R.id.viewpager);

        // A non-empty IMAGE_PATH wins: it yields exactly one page, and PREVIEW_CHECKED is not
        // read.
        String imagePath = getArguments().getString("IMAGE_PATH");
        if (!TextUtils.isEmpty(imagePath)) {
            PageItem item = new PageItem();
            MediaImage info = new MediaImage();
            info.setPath(imagePath);
            item.data = info;
            mPageItems.add(item);
        } else {

            List<MediaImage> photoList = getArguments().getParcelableArrayList("PREVIEW_CHECKED");

            // With neither argument the method returns before the adapter is set, so the pager
            // stays empty and no title is set.
            if (photoList == null) {
                return;
            }

            for (int i = 0; i < photoList.size(); i++) {
                PageItem item = new PageItem();
                item.data = photoList.get(i);
                mPageItems.add(item);
            }
        }
        // Keeps up to two pages on each side of the current page alive in the pager.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);
        mAdapter = new DegradeImageEditAdapter(getContext(), mPageItems);
        mViewPager.setAdapter(mAdapter);

        // 由于默认首次 onPageSelected 不会调用
        onPageSelected(0);
    }

    /**
     * Inner rather than static because the constructor needs the fragment's context. Each item
     * inflates its own view with no parent when it is created, before the adapter is built.
     */
    public class PageItem {
        public MediaImage data;
        public View itemView;

        public PageItem() {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.taopai_degrade_image_edit_item, null);
        }
    }

    /**
     * Copies each page's content Uri into the "image" cache directory off the main thread, then
     * passes the copies to onNext. The fragment is held weakly, and both steps stop if it is gone
     * or detached.
     */
    private static class CopyImageTask extends AsyncTask<Void, Void, List<Image>> {
        private final WeakReference<DegradeImageEditFragment> weakFragment;

        File cacheDir;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        CopyImageTask(DegradeImageEditFragment fragment) {
            weakFragment = new WeakReference<>(fragment);
            // The cache directory is resolved here, where the fragment's context is at hand; it is
            // only created later, in doInBackground.
            cacheDir = DirectoryLayout.getProcessCacheDirByType(fragment.getContext(),
                    "image");
        }

        @Override
        protected List<Image> doInBackground(Void... voids) {
            DegradeImageEditFragment fragment = weakFragment.get();

            if (fragment == null || fragment.isDetached()) {
                return null;
            }
            cacheDir.mkdirs();
            List<Image> imageList = new ArrayList<>();
            Iterator<PageItem> iterator = fragment.mPageItems.iterator();
            while (iterator.hasNext()) {
                PageItem data = iterator.next();

                // The name comes from the MediaImage hashCode, so a hash of 12345 gives
                // image12345.jpg, and an item with the same hash writes to the same file.
                File targetFile = new File(cacheDir, "image" + data.data.hashCode() + ".jpg");
                Image image = new Image();
                image.setPath(targetFile.getAbsolutePath());
                imageList.add(image);

                // A failed or broken-off copy hands back no list.
                if (!TPFileUtils.copyFile(fragment.getContext(), data.data.getContentUri(), targetFile)) {
                    return null;
                }
            }
            return imageList;

        }

        @Override
        protected void onPostExecute(List<Image> list) {
            super.onPostExecute(list);
            DegradeImageEditFragment fragment = weakFragment.get();
            // A null list, meaning a failed copy or a missing fragment, ends the flow with no
            // message, and confirm can be pressed again.
            if (fragment == null || fragment.isDetached() || list == null) {
                return;
            }
            fragment.onNext(list);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The title is 1-based: the second of three pages shows "2/3".
        mToolbar.setTitle((position + 1) + "/" + mPageItems.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Both branches end in sendResult; the upload branch first adds CDN URLs, or closes the page
     * if an upload fails.
     */
    private void onNext(List<Image> list) {
        if (params.syncUpload) {
            syncUpload(list);
        } else {
            sendResult(list);
        }
    }

    private final CustomClickListener nextClickListener = new CustomClickListener() {
        @Override
        protected void onSingleClick() {
            List<Image> imageList = new ArrayList<>();
            for (PageItem data : mPageItems) {
                Image image = new Image();
                // Items are scanned in order. At the first one with a content Uri, the partial
                // list is dropped and the copy task handles all pages, so plain paths are returned
                // directly only when no item has a Uri.
                if (data.data.getContentUri() != null) {
                    new CopyImageTask(DegradeImageEditFragment.this).execute();
                    return;
                }
                image.setPath(data.data.getPath());
                imageList.add(image);
            }

            onNext(imageList);
        }

        @Override
        protected void onFastClick() {

        }
    };

    private void syncUpload(List<Image> list) {
        // Both lists are rebuilt on each call, so a repeated confirm starts from empty lists.
        localImageList = new ArrayList<>();
        uploadImageList = new ArrayList<>();
        ArrayList<Single<ITaskResult>> obs = new ArrayList(8);
        DataService service = DataService.newInstance(null);
        for (Image item : list) {
            // Items without a path are skipped before anything is added, so obs and localImageList
            // keep the same length and order.
            if (item == null || item.getPath() == null || item.getPath().equals("")) {
                continue;
            }
            localImageList.add(item.getPath());
            String path = item.getPath();
            obs.add(service.sendImage(item.getPath(), null)
                    .doOnError(throwable -> {
                        PublishModuleTracker.TRACKER.onImageUploadError(throwable, path);
                    })
                    .doOnSuccess(result -> {
                        PublishModuleTracker.TRACKER.onImageUploadSuccess(path);
                    }));
        }
        // zip emits only after every upload succeeds, and its results keep the order of obs. So
        // results[i] belongs to localImageList[i]. One failed upload goes to the error consumer,
        // which closes the page as cancelled.
        Single.zip(obs, objects -> {
            ITaskResult[] results = new ITaskResult[objects.length];
            for (int i = 0; i < objects.length; i++) {
                results[i] = (ITaskResult) objects[i];
            }
            return results;
        }).subscribe(results -> {
            for (ITaskResult item : results) {
                String fileUrl = item.getFileUrl();
                uploadImageList.add(fileUrl);
            }
            loadData(localImageList, list);
        }, throwable -> {
            Activity activity = getActivity();
            if (activity != null) {
                ToastUtil.toastShowOnce(activity, "图片上传失败");
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        });
    }

    private void loadData(List<String> localImageList, List<Image> imageInfos) {
        // Pairs by index: image i gets CDN URL uploadImageList[i] and path localImageList[i]. The
        // loop stops at the shorter of the upload list and imageInfos.
        for (int i = 0; i < uploadImageList.size() && i < imageInfos.size(); i++) {
            imageInfos.get(i).setCdnURL(uploadImageList.get(i));
            imageInfos.get(i).setPath(localImageList.get(i));
        }
        sendResult(imageInfos);
    }

    private void sendResult(List<Image> imageInfos) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // fastjson turns the Image list into a string, parses it back into a JSONArray and turns
        // that into a string again, so the IMAGE_PATH extra holds JSON array text.
        JSONArray jsonArray = JSONObject.parseArray(JSON.toJSONString(imageInfos));
        Intent intent = new Intent();
        intent.putExtra("IMAGE_PATH", JSON.toJSONString(jsonArray));
        activity.setResult(Activity.RESULT_OK, intent);
        // popAll receives the Intent only when a manager exists for this activity; this method
        // itself never finishes the activity.
        TPControllerManager manager = TPControllerManager.getInstance(activity);
        if (manager != null) {
            manager.popAll(intent);
        }
    }

}
