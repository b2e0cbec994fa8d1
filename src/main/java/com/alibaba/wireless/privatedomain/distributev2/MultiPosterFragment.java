/*
 * Renders a multi-image product poster: a title, price and article-number header above one of
 * several image grids, with a two-tab pager below that hosts an edit-information page and a
 * replace-image page. onViewCreated binds the views, builds both child fragments and registers
 * this class as their listener. setData must come after that, because it pushes the share context
 * into those child fragments and writes into the bound views. The children report back through the
 * implemented callbacks, which change header text, toggle visibility or re-lay out the grid, and
 * the modify panel's open and close events are forwarded to the host through Modifyinterface.
 * downloadPic turns the poster's scroll view into a saved bitmap and hands its path to the share
 * channel view.
 */
package com.alibaba.wireless.privatedomain.distributev2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.util.CaptureUtil;
import com.alibaba.wireless.privatedomain.distribute.view.ShareChannelView;
import com.alibaba.wireless.privatedomain.distributev2.fragment.EditInformationFragment;
import com.alibaba.wireless.privatedomain.distributev2.fragment.ReplaceImageFragment;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.BitmapUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/*
 * 多图海报
 */
public class MultiPosterFragment extends Fragment implements EditInformationFragment.EditCardinterface, ReplaceImageFragment.ReplaceCardinterface {
    /**
     * Grid containers, one per image count. updatePic hides all seven before showing the one that
     * matches the list size, while setData only switches on layout_four.
     */
    private LinearLayout layout_single;//单图
    private LinearLayout layout_four;//四图
    private LinearLayout layout_five;//五图
    private LinearLayout layout_six;//六图
    private LinearLayout layout_seven;//七图
    private LinearLayout layout_eight;//八图
    private LinearLayout layout_nine;//九图
    /**
     * Shown when image_modify is tapped and hidden again by callBtnEdit or callReplaceImg; the
     * button and this panel are always toggled in opposite directions.
     */
    private LinearLayout lin_modify;//修改悬浮框

    /**
     * The single-image container uses these three views for one to three images, and updatePic
     * hides the views that have no image.
     */
    private AlibabaImageView image_single_one;//单图1
    private AlibabaImageView image_single_two;//单图2
    private AlibabaImageView image_single_three;//单图3
    /**
     * Each grid's views are packed in declaration order into an array by its set...ImageData
     * method, so this order is the order in which list entries are placed in the grid.
     */
    private AlibabaImageView image_four_one;//四图1
    private AlibabaImageView image_four_two;
    private AlibabaImageView image_four_three;
    private AlibabaImageView image_four_four;
    private AlibabaImageView image_five_one;//五图1
    private AlibabaImageView image_five_two;
    private AlibabaImageView image_five_three;
    private AlibabaImageView image_five_four;
    private AlibabaImageView image_five_five;
    private AlibabaImageView image_six_one;//六图1
    private AlibabaImageView image_six_two;
    private AlibabaImageView image_six_three;
    private AlibabaImageView image_six_four;
    private AlibabaImageView image_six_five;
    private AlibabaImageView image_six_six;
    private AlibabaImageView image_seven_one;//七图1
    private AlibabaImageView image_seven_two;
    private AlibabaImageView image_seven_three;
    private AlibabaImageView image_seven_four;
    private AlibabaImageView image_seven_five;
    private AlibabaImageView image_seven_six;
    private AlibabaImageView image_seven_seven;
    private AlibabaImageView image_eight_one;//八图1
    private AlibabaImageView image_eight_two;
    private AlibabaImageView image_eight_three;
    private AlibabaImageView image_eight_four;
    private AlibabaImageView image_eight_five;
    private AlibabaImageView image_eight_six;
    private AlibabaImageView image_eight_seven;
    private AlibabaImageView image_eight_eight;
    private AlibabaImageView image_nine_one;//九图1
    private AlibabaImageView image_nine_two;
    private AlibabaImageView image_nine_three;
    private AlibabaImageView image_nine_four;
    private AlibabaImageView image_nine_five;
    private AlibabaImageView image_nine_six;
    private AlibabaImageView image_nine_seven;
    private AlibabaImageView image_nine_eight;
    private AlibabaImageView image_nine_nine;

    /**
     * downloadPic captures everything inside this view, so whatever is visible in it at that
     * moment ends up in the saved image.
     */
    private ScrollView scroll_poster;
    private ImageView image_modify;//修改按钮
    private TextView tv_title_main;//商品标题
    private TextView tv_price_main;//商品价格
    private TextView tv_artno_main;//商品货号
    /**
     * The "price" switch in callSwicth hides or shows this whole container rather than
     * tv_price_main alone.
     */
    private LinearLayout lin_pic_main;

    private EditInformationFragment editInformationFragment;
    private ReplaceImageFragment replaceImageFragment;

    /**
     * Copied from the share context's origin data in setData; artNo is read from its description
     * field.
     */
    private String title, artNo;
    /**
     * Derived in setData as priceCent / 100.0, for example 1990 becomes 19.9.
     */
    private double price;
    private ImageService imageService = ServiceManager.get(ImageService.class);
    /**
     * Created empty in initData, and setData then appends the origin data's image URLs to it with
     * addAll.
     */
    private List<String> imagelist;// 初始化的图片

    //修改悬浮框回调
    public Modifyinterface modifyinterface;

    /**
     * Host callback: it receives "modify" when the panel opens, and the data string passed by the
     * child fragment when the panel closes.
     */
    public interface Modifyinterface {
        void callModify(String data);
    }

    public void setModifyListener(Modifyinterface modifyinterface) {
        this.modifyinterface = modifyinterface;
    }

    /**
     * Indexed by tab position in the same order as fragmentList, so tab 0 is the edit page and tab
     * 1 the replace page.
     */
    private String[] titles = {"编辑信息", "替换图片"};
    private List<Fragment> fragmentList = new ArrayList<Fragment>();

    private ShareContext shareContext;
    private ShareChannelView shareChannelView;

    public MultiPosterFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.share_multiposter_card_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scroll_poster = view.findViewById(R.id.scroll_poster);
        image_modify = view.findViewById(R.id.image_modify);

        tv_title_main = view.findViewById(R.id.tv_title_main);
        tv_price_main = view.findViewById(R.id.tv_price_main);
        tv_artno_main = view.findViewById(R.id.tv_artno_main);

        lin_pic_main = view.findViewById(R.id.lin_pic_main);
        lin_modify = view.findViewById(R.id.lin_modify);

        layout_single = view.findViewById(R.id.layout_single);
        layout_four = view.findViewById(R.id.layout_four);
        layout_five = view.findViewById(R.id.layout_five);
        layout_six = view.findViewById(R.id.layout_six);
        layout_seven = view.findViewById(R.id.layout_seven);
        layout_eight = view.findViewById(R.id.layout_eight);
        layout_nine = view.findViewById(R.id.layout_nine);

        image_single_one = view.findViewById(R.id.image_single_one);
        image_single_two = view.findViewById(R.id.image_single_two);
        image_single_three = view.findViewById(R.id.image_single_three);

        image_four_one = view.findViewById(R.id.image_four_one);
        image_four_two = view.findViewById(R.id.image_four_two);
        image_four_three = view.findViewById(R.id.image_four_three);
        image_four_four = view.findViewById(R.id.image_four_four);

        image_five_one = view.findViewById(R.id.image_five_one);
        image_five_two = view.findViewById(R.id.image_five_two);
        image_five_three = view.findViewById(R.id.image_five_three);
        image_five_four = view.findViewById(R.id.image_five_four);
        image_five_five = view.findViewById(R.id.image_five_five);

        image_six_one = view.findViewById(R.id.image_six_one);
        image_six_two = view.findViewById(R.id.image_six_two);
        image_six_three = view.findViewById(R.id.image_six_three);
        image_six_four = view.findViewById(R.id.image_six_four);
        image_six_five = view.findViewById(R.id.image_six_five);
        image_six_six = view.findViewById(R.id.image_six_six);

        image_seven_one = view.findViewById(R.id.image_seven_one);
        image_seven_two = view.findViewById(R.id.image_seven_two);
        image_seven_three = view.findViewById(R.id.image_seven_three);
        image_seven_four = view.findViewById(R.id.image_seven_four);
        image_seven_five = view.findViewById(R.id.image_seven_five);
        image_seven_six = view.findViewById(R.id.image_seven_six);
        image_seven_seven = view.findViewById(R.id.image_seven_seven);

        image_eight_one = view.findViewById(R.id.image_eight_one);
        image_eight_two = view.findViewById(R.id.image_eight_two);
        image_eight_three = view.findViewById(R.id.image_eight_three);
        image_eight_four = view.findViewById(R.id.image_eight_four);
        image_eight_five = view.findViewById(R.id.image_eight_five);
        image_eight_six = view.findViewById(R.id.image_eight_six);
        image_eight_seven = view.findViewById(R.id.image_eight_seven);
        image_eight_eight = view.findViewById(R.id.image_eight_eight);

        image_nine_one = view.findViewById(R.id.image_nine_one);
        image_nine_two = view.findViewById(R.id.image_nine_two);
        image_nine_three = view.findViewById(R.id.image_nine_three);
        image_nine_four = view.findViewById(R.id.image_nine_four);
        image_nine_five = view.findViewById(R.id.image_nine_five);
        image_nine_six = view.findViewById(R.id.image_nine_six);
        image_nine_seven = view.findViewById(R.id.image_nine_seven);
        image_nine_eight = view.findViewById(R.id.image_nine_eight);
        image_nine_nine = view.findViewById(R.id.image_nine_nine);

        initTablayout(view);

        initData();

    }

    /**
     * Builds the two child fragments, hosts them in the ViewPager2 and links the pager to the tab
     * strip, so it must run before setData uses those fragment fields.
     */
    private void initTablayout(View view) {
        TabLayout tablayout_poster = view.findViewById(R.id.tablayout_poster);
        ViewPager2 viewPager = view.findViewById(R.id.view_pager_poster);

        // A zero indicator height hides the underline. onPageSelected marks the selected tab
        // instead by swapping the strip's background.
        tablayout_poster.setSelectedTabIndicatorHeight(0);

        editInformationFragment = new EditInformationFragment();
        replaceImageFragment = new ReplaceImageFragment();

        fragmentList.add(editInformationFragment);
        fragmentList.add(replaceImageFragment);

        // Registering this fragment here is what routes the EditCardinterface and
        // ReplaceCardinterface callbacks into the methods at the end of this class.
        editInformationFragment.setEditCardListener(this);
        replaceImageFragment.setReplaceCardListener(this);

        // The adapter hands back the instances already held in fields instead of making new ones,
        // so the fragments that setData configures are the same ones the pager displays.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentList.size();
            }
        });
        // A limit of 2 with two pages keeps both children attached, so the off-screen page keeps
        // its state while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        // attach() creates one tab per adapter item and labels it from titles by position, so
        // titles needs at least as many entries as fragmentList.
        new TabLayoutMediator(tablayout_poster, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        }).attach();

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 0 is the edit-information page and any other position is the
                // replace-image page, each with its own tab background.
                if(position==0){
                    tablayout_poster.setBackground(getResources().getDrawable(R.drawable.modify_card_tab));
                }else{
                    tablayout_poster.setBackground(getResources().getDrawable(R.drawable.bg_update_pic_card));

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

    }

    /**
     * Creates the empty image list that setData fills, and wires the modify button that opens the
     * editing panel.
     */
    private void initData() {
        imagelist = new ArrayList<>();
        image_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the panel and hides the button that opened it; the panel is closed again
                // by callBtnEdit or callReplaceImg.
                lin_modify.setVisibility(View.VISIBLE);
                image_modify.setVisibility(View.INVISIBLE);
                if (modifyinterface != null) {
                    modifyinterface.callModify("modify");
                }
            }
        });
    }

    public void setData(ShareContext shareContext, ShareChannelView shareChannelView) {
        // Any exception is caught and printed, including one from calling this before
        // onViewCreated has run, and the steps after the failing line are then skipped.
        try {
            this.shareContext = shareContext;
            this.shareChannelView = shareChannelView;

            editInformationFragment.setData(shareContext, shareChannelView);
            replaceImageFragment.setData(shareContext, shareChannelView);

            title = shareContext.originData.title;
            artNo = shareContext.originData.description;
            // Dividing by 100.0 rather than 100 keeps the fraction, for example 1999 gives 19.99
            // instead of 19.
            price = shareContext.originData.priceCent / 100.0;

            tv_title_main.setText(title);
            // String.valueOf of a double always prints a decimal part, so 1000 cents shows as
            // "10.0" and 1990 as "19.9".
            tv_price_main.setText(String.valueOf(price));
            tv_artno_main.setText(artNo);

            imagelist.addAll(shareContext.originData.imgList);

            //目前仅使用四图样式
            layout_four.setVisibility(View.VISIBLE);

            //目前仅使用四图初始化数据
            if (imagelist.size() >= 4) {
                // With four or more images only the first four are used, in list order, and they
                // are bound into layout_four, which was made visible just above.
                List<String> piclist = new ArrayList<>();
                piclist.add(imagelist.get(0));
                piclist.add(imagelist.get(1));
                piclist.add(imagelist.get(2));
                piclist.add(imagelist.get(3));
                setFourImageData(piclist);
            } else if (imagelist.size() == 3) {//三图切换单图样式
                // Exactly three images go through updatePic, which hides layout_four again and
                // shows the single layout with three views. With fewer than three, layout_four
                // stays visible and nothing is bound into it.
                List<String> piclist = new ArrayList<>();
                piclist.add(imagelist.get(0));
                piclist.add(imagelist.get(1));
                piclist.add(imagelist.get(2));
                updatePic(piclist);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //四图展示样式及数据
    private void setFourImageData(final List<String> piclist) {

        // The array order decides which URL lands in which slot: piclist.get(0) goes to
        // image_four_one, and so on.
        ImageView[] imageViews = new ImageView[]{image_four_one, image_four_two, image_four_three, image_four_four};
        showimage(imageViews, piclist);
    }

    //五图展示样式及数据
    private void setFiveImageData(final List<String> piclist) {
        ImageView[] imageViews = new ImageView[]{image_five_one, image_five_two, image_five_three, image_five_four, image_five_five};
        showimage(imageViews, piclist);

    }

    //六图展示样式及数据
    private void setSixImageData(final List<String> piclist) {
        ImageView[] imageViews = new ImageView[]{image_six_one, image_six_two, image_six_three, image_six_four, image_six_five, image_six_six};
        showimage(imageViews, piclist);

    }

    //七图展示样式及数据
    private void setSevenImageData(final List<String> piclist) {
        ImageView[] imageViews = new ImageView[]{image_seven_one, image_seven_two, image_seven_three, image_seven_four, image_seven_five, image_seven_six, image_seven_seven};
        showimage(imageViews, piclist);

    }

    //八图展示样式及数据
    private void setEightImageData(final List<String> piclist) {
        ImageView[] imageViews = new ImageView[]{image_eight_one, image_eight_two, image_eight_three, image_eight_four, image_eight_five, image_eight_six, image_eight_seven, image_eight_eight};
        showimage(imageViews, piclist);

    }

    //九图展示样式及数据
    private void setNineImageData(final List<String> piclist) {

        ImageView[] imageViews = new ImageView[]{image_nine_one, image_nine_two, image_nine_three, image_nine_four, image_nine_five, image_nine_six, image_nine_seven, image_nine_eight, image_nine_nine};
        showimage(imageViews, piclist);

    }

    /**
     * Saves a snapshot of the poster and starts sharing it on the given channel. It needs setData
     * to have run first, because it uses shareContext and shareChannelView.
     */
    public void downloadPic(String channelName) {

        shareContext.cardType = "postercard";// 多图海报卡片
        shareContext.type = 1;//单图

        // The modify button is hidden so it does not appear in the captured bitmap, and it is
        // shown again once the share call returns.
        image_modify.setVisibility(View.INVISIBLE);
        //捕获view
        Bitmap bitmap = CaptureUtil.captureScrollView(scroll_poster);
        ArrayList<String> list = new ArrayList<>();
        // The saved file's path is the only entry in the list that becomes the context's
        // selectUrls.
        String downloadPath = BitmapUtil.saveBitmapFile(bitmap, "1688");
        list.add(downloadPath);
        // Once the file is written the bitmap is no longer used, so its pixel memory is freed
        // here.
        bitmap.recycle();
        // selectUrls is set before the share call so the context already carries the saved path
        // when that call runs.
        shareContext.selectUrls = list;
        shareChannelView.checkPermissionBeforeHandleClick(channelName);
        image_modify.setVisibility(View.VISIBLE);


    }


    //更新图片
    private void updatePic(final List<String> selectlist) {

        // An empty list only shows a toast and leaves the current layout and images as they are.
        if (selectlist.size() > 0) {
            // Every container is hidden first so that exactly one is visible after the size branch
            // below.
            layout_single.setVisibility(View.GONE);
            layout_four.setVisibility(View.GONE);
            layout_five.setVisibility(View.GONE);
            layout_six.setVisibility(View.GONE);
            layout_seven.setVisibility(View.GONE);
            layout_eight.setVisibility(View.GONE);
            layout_nine.setVisibility(View.GONE);

            if (selectlist.size() == 4) {
                layout_four.setVisibility(View.VISIBLE);
                setFourImageData(selectlist);

            } else if (selectlist.size() == 5) {
                layout_five.setVisibility(View.VISIBLE);
                setFiveImageData(selectlist);

            } else if (selectlist.size() == 6) {
                layout_six.setVisibility(View.VISIBLE);
                setSixImageData(selectlist);

            } else if (selectlist.size() == 7) {
                layout_seven.setVisibility(View.VISIBLE);
                setSevenImageData(selectlist);

            } else if (selectlist.size() == 8) {
                layout_eight.setVisibility(View.VISIBLE);
                setEightImageData(selectlist);

            } else if (selectlist.size() >= 9) {
                layout_nine.setVisibility(View.VISIBLE);
                setNineImageData(selectlist);

            } else {
                // Only sizes 1 to 3 reach this branch because the empty list was rejected above.
                // Views beyond the image count are set to GONE so no stale image stays visible.
                layout_single.setVisibility(View.VISIBLE);
                if (selectlist.size() == 1) {
                    image_single_one.setVisibility(View.VISIBLE);
                    image_single_two.setVisibility(View.GONE);
                    image_single_three.setVisibility(View.GONE);

                    imageService.bindImage(image_single_one, selectlist.get(0));
                } else if (selectlist.size() == 2) {
                    image_single_one.setVisibility(View.VISIBLE);
                    image_single_two.setVisibility(View.VISIBLE);
                    image_single_three.setVisibility(View.GONE);

                    imageService.bindImage(image_single_one, selectlist.get(0));
                    imageService.bindImage(image_single_two, selectlist.get(1));
                } else if (selectlist.size() == 3) {
                    image_single_one.setVisibility(View.VISIBLE);
                    image_single_two.setVisibility(View.VISIBLE);
                    image_single_three.setVisibility(View.VISIBLE);

                    imageService.bindImage(image_single_one, selectlist.get(0));
                    imageService.bindImage(image_single_two, selectlist.get(1));
                    imageService.bindImage(image_single_three, selectlist.get(2));
                }


            }
        } else {
            ToastUtil.showToast("请选择需要替换图片！");
        }
    }

    /**
     * Binds min(piclist.size(), views.length) images by index. For example, 5 URLs into 4 views
     * binds only the first four, and 3 URLs into 4 views leaves the fourth view unchanged.
     */
    private void showimage(ImageView[] views, List<String> piclist) {

        // 多于视图数量的图片不展示
        for (int i = 0; i < piclist.size() && i < views.length; i++) {

            imageService.bindImage(views[i], piclist.get(i));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the host callback so this fragment no longer holds a reference to the host after
        // it is destroyed.
        if (null != modifyinterface) {
            modifyinterface = null;
        }

    }

    /**
     * Only the displayed text changes, the price field keeps the value from setData. Because
     * downloadPic captures the view, the edited text is what appears in the saved poster.
     */
    @Override
    public void callPriceEdit(String price) {

        tv_price_main.setText(price);
    }

    @Override
    public void callTitleEdit(String title, String artno) {

        tv_title_main.setText(title);
        tv_artno_main.setText(artno);
    }

    /**
     * type "price" toggles the whole price container and "artno" toggles the article-number text;
     * any other type does nothing.
     */
    @Override
    public void callSwicth(String type, boolean open) {

        if ("price".equals(type)) {
            if (open) {
                lin_pic_main.setVisibility(View.VISIBLE);
            } else {
                lin_pic_main.setVisibility(View.GONE);
            }
        } else if ("artno".equals(type)) {
            if (open) {
                tv_artno_main.setVisibility(View.VISIBLE);
            } else {
                tv_artno_main.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Closes the editing panel, shows the modify button again and forwards data to the host.
     */
    @Override
    public void callBtnEdit(String data, String title) {
        lin_modify.setVisibility(View.GONE);
        image_modify.setVisibility(View.VISIBLE);
        if (modifyinterface != null) {
            modifyinterface.callModify(data);
        }
    }

    /**
     * Only data equal to "finish" re-lays out the grid with the chosen images. Any other value
     * still closes the panel and is forwarded to the host unchanged.
     */
    @Override
    public void callReplaceImg(String data, List<String> selectList) {
        if ("finish".equals(data)) {
            updatePic(selectList);
        }
        lin_modify.setVisibility(View.GONE);
        image_modify.setVisibility(View.VISIBLE);
        if (modifyinterface != null) {
            modifyinterface.callModify(data);
        }
    }
}
