/*
 * A fragment for editing a share card. The user can change the title, pick a product from a
 * dropdown, toggle whether the article number and price are shown, and mark up the price. setData
 * must run before the view is created, because initData reads shareContext and title right after
 * initView binds the widgets. The price handlers share two fields: price, the selected offer's
 * base price in yuan, and modifyedPic, the price string that is shown and returned. Every result
 * leaves through EditCardinterface, and the switch, cancel and zero-price paths call it without a
 * null check, so the listener must be set before the user interacts.
 */
package com.alibaba.wireless.privatedomain.distributev2.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.view.ShareChannelView;
import com.alibaba.wireless.privatedomain.distribute.view.dialog.ShareEditDialog;
import com.alibaba.wireless.privatedomain.distributev2.adapter.PopItemAdapter;
import com.alibaba.wireless.privatedomain.distributev2.bean.OfferInfosBean;
import com.alibaba.wireless.seller.R;

import java.util.ArrayList;
import java.util.List;

public class EditInformationFragment extends Fragment implements PopItemAdapter.OnPopItemClickListener {
    /**
     * Receives every edit. The switch, cancel and setPrice paths dereference it directly, while
     * the finish button checks it for null first.
     */
    public EditCardinterface editCardinterface;
    private ShareContext shareContext;
    private ShareChannelView shareChannelView;
    private List<OfferInfosBean> offerInfos;
    private String dynamicTitle;
    private String artNo;
    private PopupWindow popupWindow;
    private RecyclerView pop_recycler;
    private PopItemAdapter scoreTeamAdapter;
    /**
     * Index into offerInfos of the chosen offer. It starts at 0, which is the first offer shown
     * after initData's reordering, and is highlighted each time the popup opens.
     */
    private int goodsPosition;
    private EditText tv_title_card;
    private TextView tv_art_no_card;
    private TextView tv_pice_card;
    private RelativeLayout rel_select_goods;
    private Switch switch_artno;
    private Switch switch_showprice;
    private TextView tv_addprice_30;
    private TextView tv_addprice_10;
    private TextView tv_addprice_20;
    private TextView tv_addprice_def;
    private TextView tv_cancle_modify;
    private TextView tv_finish_modify;
    private AlibabaImageView image_select;
    private TextView tv_select_title_card;
    /**
     * Card title copied in setData. initData shows it and uses it to pick which offers go to the
     * front of the list.
     */
    private String title;
    /**
     * Base price in yuan (priceCent / 100). The markup buttons always compute from this value and
     * never from modifyedPic, so pressing +10 twice still gives base + 10.
     */
    private double price;
    /**
     * Price string handed to callPriceEdit on finish. It stays null if there are no offers or the
     * first offer has priceCent <= 0 and the user never picks a price.
     */
    private String modifyedPic;

    private ImageService imageService = ServiceManager.get(ImageService.class);

    public void setEditCardListener(EditCardinterface callback) {
        this.editCardinterface = callback;
    }

    public interface EditCardinterface {
        /**
         * type is "artno" or "price", as sent by the two switches and by setPrice.
         */
        void callSwicth(String type, boolean checked);

        void callTitleEdit(String type, String pic);

        void callPriceEdit(String price);

        /**
         * type is "finish" or "cancle", from the two bottom buttons.
         */
        void callBtnEdit(String type, String title);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.edit_infromation_card_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first, because initData writes to the views it binds.
        initView(view);
        initData();
    }

    private void initView(View view) {
        tv_title_card = view.findViewById(R.id.tv_title_card);
        tv_art_no_card = view.findViewById(R.id.tv_art_no_card);
        tv_pice_card = view.findViewById(R.id.tv_pice_card);
        rel_select_goods = view.findViewById(R.id.rel_select_goods);
        image_select = view.findViewById(R.id.image_select);
        tv_select_title_card = view.findViewById(R.id.tv_select_title_card);
        switch_artno = view.findViewById(R.id.switch_artno);
        switch_showprice = view.findViewById(R.id.switch_showprice);
        tv_addprice_30 = view.findViewById(R.id.tv_addprice_30);
        tv_addprice_10 = view.findViewById(R.id.tv_addprice_10);
        tv_addprice_20 = view.findViewById(R.id.tv_addprice_20);
        tv_addprice_def = view.findViewById(R.id.tv_addprice_def);
        tv_cancle_modify = view.findViewById(R.id.tv_cancle_modify);
        tv_finish_modify = view.findViewById(R.id.tv_finish_modify);
    }

    private void initData() {
        // Offers whose title equals the card title are moved ahead of the others. For example, a
        // source [A, B, C] with B matching the title gives offerInfos [B, A, C].
        offerInfos = new ArrayList<>();
        tv_title_card.setText(title);
        if (shareContext.originData.offerInfos != null) {
            List<OfferInfosBean> infos = shareContext.originData.offerInfos;

            for (int i = 0; i < infos.size(); i++) {
                if (infos.get(i).title != null && infos.get(i).title.equals(title)) {
                    offerInfos.add(infos.get(i));
                    // Removing from infos also removes from shareContext.originData.offerInfos
                    // itself, since infos is the same list. After the loop, the source holds only
                    // the non-matching offers, which addAll then appends.
                    infos.remove(i);
                    // Steps back so the element that shifted into slot i is checked on the next
                    // pass.
                    i--;
                }
            }
            offerInfos.addAll(infos);
        }
        // The adapter must exist before initPopWindow, which attaches it to the popup's
        // RecyclerView.
        scoreTeamAdapter = new PopItemAdapter(getContext(), offerInfos);
        scoreTeamAdapter.setPoptOnItemClickListener(this);
        initPopWindow();
        if (offerInfos.size() > 0) {
            if (offerInfos.get(0).priceCent > 0) {
                // For example, priceCent 1999 becomes 19.99 and shows "￥19.99起". When priceCent <=
                // 0, price stays 0 and the label keeps its layout text.
                price = offerInfos.get(0).priceCent / 100.00;
                modifyedPic = String.valueOf(price);
                tv_pice_card.setText("￥" + price + "起");
            }

            if (!TextUtils.isEmpty(offerInfos.get(0).description)) {
                tv_art_no_card.setText(offerInfos.get(0).description);
            }
            if (!TextUtils.isEmpty(offerInfos.get(0).title)) {
                tv_select_title_card.setText(offerInfos.get(0).title);
            }

            if (!TextUtils.isEmpty(offerInfos.get(0).image)) {
                imageService.bindImage(image_select, offerInfos.get(0).image);
            }
        }

        rel_select_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle. Closing clears the row highlight with -1; opening highlights
                // the current goodsPosition before the popup drops down under the row.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    scoreTeamAdapter.setClickPosition(-1, false);
                    scoreTeamAdapter.notifyDataSetChanged();
                } else {
                    scoreTeamAdapter.setClickPosition(goodsPosition, true);
                    scoreTeamAdapter.notifyItemChanged(goodsPosition);
                    popupWindow.showAsDropDown(rel_select_goods);
                }

            }
        });

        switch_artno.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editCardinterface.callSwicth("artno", true);
                } else {
                    editCardinterface.callSwicth("artno", false);
                }
            }
        });

        switch_showprice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editCardinterface.callSwicth("price", true);
                } else {
                    editCardinterface.callSwicth("price", false);
                }
            }
        });

        tv_addprice_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds 30% and rounds to two decimals, so 19.99 * 1.3 = 25.987 becomes "25.99".
                // Index 0 in setModifyPriceStytle marks this button.
                double thirtyPrice = price * 1.3;
                modifyedPic = String.format("%.2f", thirtyPrice);
                tv_pice_card.setText("￥" + modifyedPic + "起");
                setModifyPriceStytle(0);
            }
        });

        tv_addprice_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds a flat 10 and formats with String.valueOf, not "%.2f", so unlike the 30%
                // option the result is not rounded to two places.
                double thirtyPrice = price + 10.00;
                modifyedPic = String.valueOf(thirtyPrice);
                tv_pice_card.setText("￥" + modifyedPic + "起");
                setModifyPriceStytle(1);

            }
        });

        tv_addprice_20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double thirtyPrice = price + 20.00;
                modifyedPic = String.valueOf(thirtyPrice);
                tv_pice_card.setText("￥" + modifyedPic + "起");
                setModifyPriceStytle(2);
            }
        });

        tv_addprice_def.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the custom button at once. The price itself changes only if the
                // dialog's positive callback parses a value.
                setModifyPriceStytle(3);
                showPriceEditDialog();
            }
        });

        tv_finish_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends three callbacks in a fixed order: the title text together with the
                // article-number text, then modifyedPic, then "finish" with the title.
                if (editCardinterface != null) {
                    String titleEdit = tv_title_card.getText().toString();
                    String pic = tv_art_no_card.getText().toString();
                    editCardinterface.callTitleEdit(titleEdit, pic);
                    editCardinterface.callPriceEdit(modifyedPic);
                    editCardinterface.callBtnEdit("finish", titleEdit);
                }
            }
        });

        tv_cancle_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = tv_title_card.getText().toString();
                editCardinterface.callBtnEdit("cancle", title);
            }
        });

    }


    /**
     * Must be called before the view is created. The title is captured here because initData reads
     * it during onViewCreated.
     */
    public void setData(ShareContext shareContext, ShareChannelView shareChannelView) {
        this.shareContext = shareContext;
        this.shareChannelView = shareChannelView;
        this.title = shareContext.originData.title;
    }

    /**
     * Builds a popup whose content is a vertical list of offers backed by scoreTeamAdapter.
     * Because it is focusable and touchable outside, a tap outside closes it.
     */
    private void initPopWindow() {
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.pop_window_layout, null);
        pop_recycler = convertView.findViewById(R.id.pop_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pop_recycler.setLayoutManager(layoutManager);
        pop_recycler.setAdapter(scoreTeamAdapter);
        scoreTeamAdapter.notifyDataSetChanged();
        popupWindow = new PopupWindow(getContext());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_share_gay_new_view));
        popupWindow.setContentView(convertView);
    }

    private void showPriceEditDialog() {
        // The input accepts decimal numbers only, and the typed text reaches setPrice after
        // parsing.
        new ShareEditDialog((Activity) getContext(), "自定义售价", "请输入商品售价（元）", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false,
                new ShareEditDialog.EditDialogCallback() {
                    @Override
                    public void onPositive(String editText) {
                        try {
                            // Empty or unparsable text throws and is ignored, which leaves the
                            // price and modifyedPic unchanged.
                            setPrice(Double.parseDouble(editText));
                        } catch (Exception ex) {
                        }
                    }
                }).show();
    }

    private void setPrice(double tempPrice) {
        // A positive value becomes a two-decimal string, so 15 shows "￥15.00起". Zero or a negative
        // value turns off price display through callSwicth and leaves modifyedPic as it was. The
        // base price field is never changed here.
        if (tempPrice > 0) {
            modifyedPic = String.format("%.2f", tempPrice);

            tv_pice_card.setText("￥" + modifyedPic + "起");
        } else {
            editCardinterface.callSwicth("price", false);
        }
    }

    @Override
    public void onPopItemClick(int positoin) {
        goodsPosition = positoin;
        // Picking an offer resets price and modifyedPic to that offer's base price. The image is
        // rebound only for a non-empty URL, but the title and article-number labels are
        // overwritten even when null.
        OfferInfosBean bean = offerInfos.get(positoin);
        if (bean != null) {
            String title = bean.title;
            String artNo = bean.description;
            String imageUrl = bean.image;
            if (!TextUtils.isEmpty(imageUrl)) {
                imageService.bindImage(image_select, imageUrl);
            }
            price = bean.priceCent / 100.00;
            modifyedPic = String.valueOf(price);
            tv_select_title_card.setText(title);
            tv_art_no_card.setText(artNo);
            tv_pice_card.setText("￥" + price + "起");
            popupWindow.dismiss();
            scoreTeamAdapter.setClickPosition(-1, false);
            scoreTeamAdapter.notifyDataSetChanged();
            // Passing -1 clears every markup highlight, since the shown price is now the
            // unmodified base price.
            setModifyPriceStytle(-1);
        }
    }

    /**
     * Resets all four markup buttons to the normal style, then highlights one: 0 for +30%, 1 for
     * +10, 2 for +20 and 3 for custom. Any other value, such as -1, leaves none highlighted.
     */
    private void setModifyPriceStytle(int position) {
        tv_addprice_30.setBackground(getResources().getDrawable(R.drawable.bg_modify_price_nor));
        tv_addprice_30.setTextColor(getResources().getColor(R.color.text_color_normal_high));
        tv_addprice_10.setBackground(getResources().getDrawable(R.drawable.bg_modify_price_nor));
        tv_addprice_10.setTextColor(getResources().getColor(R.color.text_color_normal_high));
        tv_addprice_20.setBackground(getResources().getDrawable(R.drawable.bg_modify_price_nor));
        tv_addprice_20.setTextColor(getResources().getColor(R.color.text_color_normal_high));
        tv_addprice_def.setBackground(getResources().getDrawable(R.drawable.bg_modify_price_nor));
        tv_addprice_def.setTextColor(getResources().getColor(R.color.text_color_normal_high));

        if (position == 0) {
            tv_addprice_30.setBackground(getResources().getDrawable(R.drawable.bg_modify_price_sel));
            tv_addprice_30.setTextColor(getResources().getColor(R.color.color_FF4000));
        }
        if (position == 1) {
            tv_addprice_10.setBackground(getResources().getDrawable(R.drawable.bg_modify_price_sel));
            tv_addprice_10.setTextColor(getResources().getColor(R.color.color_FF4000));
        }
        if (position == 2) {
            tv_addprice_20.setBackground(getResources().getDrawable(R.drawable.bg_modify_price_sel));
            tv_addprice_20.setTextColor(getResources().getColor(R.color.color_FF4000));
        }
        if (position == 3) {
            tv_addprice_def.setBackground(getResources().getDrawable(R.drawable.bg_modify_price_sel));
            tv_addprice_def.setTextColor(getResources().getColor(R.color.color_FF4000));
        }
    }
}
