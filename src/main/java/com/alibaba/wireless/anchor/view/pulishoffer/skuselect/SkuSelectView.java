/*
 * Lays out the two spec rows used by SkuSelectPopUp, each with a label, an add button and a grid.
 * setSku1 and setSku2 build a fresh SkuItemAdapter from the row's values and preselected indices
 * on every call. getSku1Data and getSku2Data read the selected indices back from those adapters,
 * so a row must be set with values before it is read. The add buttons open a text dialog that
 * appends the typed value to the current adapter. The close icon posts a PopFinishEvent with empty
 * params, carrying no sku data.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.skuselect;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.wireless.anchor.view.pulishoffer.popup.PopFinishEvent;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.CollectionUtil;
import com.alibaba.wireless.widget.layout.NoScrollGridView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class SkuSelectView extends LinearLayout {

  private ImageView mCloseImg;
  private TextView mSku1;
  private TextView mSku1Add;
  private NoScrollGridView mSkuLayout1;
  private TextView mSku2;
  private TextView mSku2Add;
  private NoScrollGridView mSkuLayout2;
  private TextView mOk;
  private ViewGroup mRoot;

  private SkuItemAdapter mSkuItemAdapter1;
  private SkuItemAdapter mSkuItemAdapter2;

  public SkuSelectView(Context context) {
    super(context);
    init(context);
  }

  public SkuSelectView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public SkuSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context){
    inflate(context, R.layout.offerdata_input_sku_select,this);

    mCloseImg = (ImageView) findViewById(R.id.close);
    mSku1 = (TextView) findViewById(R.id.filter);
    mSku1Add = (TextView) findViewById(R.id.filter_add);
    mSkuLayout1 = (NoScrollGridView) findViewById(R.id.sku1);
    mSku2 = (TextView) findViewById(R.id.filter2);
    mSku2Add = (TextView) findViewById(R.id.filter2_add);
    mSkuLayout2 = (NoScrollGridView) findViewById(R.id.sku2);
    mOk = (TextView) findViewById(R.id.ok);

    mCloseImg.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        PopFinishEvent popFinishEvent = new PopFinishEvent();
        popFinishEvent.setParams(new HashMap());
        popFinishEvent.setFinish(SkuSelectPopUp.class.getCanonicalName());
        EventBus.getDefault().post(popFinishEvent);
      }
    });
  }

  /**
   * Delegates to the adapter created by the last setSku1 call that had values.
   */
  public List<Integer> getSku1Data(){
    return mSkuItemAdapter1.getSelectIndex();
  }

  public List<Integer> getSku2Data(){
    return mSkuItemAdapter2.getSelectIndex();
  }

  public void setSku1(String text, List<String> skulist, List<Integer> select){
    // An empty label clears the text; a non-empty one is applied only when values exist.
    if(TextUtils.isEmpty(text)){
      mSku1.setText("");
    }
    // On an empty or null list the grid is hidden and the method returns early, so the adapter and
    // add listener from a previous call stay in place.
    if(CollectionUtil.isEmpty(skulist)){
      mSkuLayout1.setVisibility(GONE);
      return;
    }else{
      mSku1.setText(text);
      mSkuLayout1.setVisibility(VISIBLE);
    }
    mSkuItemAdapter1 = new SkuItemAdapter(getContext(),skulist);
    mSkuLayout1.setAdapter(mSkuItemAdapter1);
    // Preselection is applied after the adapter is attached, then a redraw is requested.
    mSkuItemAdapter1.setSelectindex(select);
    mSkuItemAdapter1.notifyDataSetChanged();
    // The label is captured now for the dialog title, so later text changes show only after
    // setSku1 runs again.
    final String label = mSku1.getText().toString();
    mSku1Add.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        final EditText editText = new EditText(getContext());
        AlertDialog.Builder inputDialog =
            new AlertDialog.Builder(getContext());
        inputDialog.setTitle("请输入" + label).setView(editText);
        inputDialog.setPositiveButton("添加",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                String content = editText.getText().toString();
                // An empty entry only shows a toast; the dialog is closed either way and nothing
                // is added.
                if(TextUtils.isEmpty(content)){
                  Toast.makeText(getContext(),"添加内容不能为空",Toast.LENGTH_SHORT).show();
                }else{
                  // The field is read at click time, so the value goes to the adapter of the
                  // latest setSku1 call.
                  mSkuItemAdapter1.addData(content);
                }
              }
            }).show();
      }
    });
  }

  /**
   * Same flow as setSku1, but for row two and mSkuItemAdapter2.
   */
  public void setSku2(String text, List<String> skulist, List<Integer> select){
    if(TextUtils.isEmpty(text)){
      mSku2.setText("");
    }
    if(CollectionUtil.isEmpty(skulist)){
      mSkuLayout2.setVisibility(GONE);
      return;
    }else{
      mSku2.setText(text);
      mSkuLayout2.setVisibility(VISIBLE);
    }
    mSkuItemAdapter2 = new SkuItemAdapter(getContext(),skulist);
    mSkuLayout2.setAdapter(mSkuItemAdapter2);
    mSkuItemAdapter2.setSelectindex(select);
    mSkuItemAdapter2.notifyDataSetChanged();
    final String label = mSku2.getText().toString();
    mSku2Add.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        final EditText editText = new EditText(getContext());
        AlertDialog.Builder inputDialog =
            new AlertDialog.Builder(getContext());
        inputDialog.setTitle("请输入" + label).setView(editText);
        inputDialog.setPositiveButton("添加",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                String content = editText.getText().toString();
                if(TextUtils.isEmpty(content)){
                  Toast.makeText(getContext(),"添加内容不能为空",Toast.LENGTH_SHORT).show();
                }else{
                  mSkuItemAdapter2.addData(content);
                }
              }
            }).show();
      }
    });
  }

  /**
   * The popup passes its OK handler in here; the view itself attaches no OK behaviour.
   */
  public void setOK(OnClickListener onClickListener){
    mOk.setOnClickListener(onClickListener);
  }

}
