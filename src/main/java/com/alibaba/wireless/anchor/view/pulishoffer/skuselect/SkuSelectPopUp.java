/*
 * Shows a popup of one or two spec rows, lets the user pick values in each, and posts the picks as
 * a PopFinishEvent on the default EventBus. createAndUp reads the row list and any earlier picks
 * from its params map, and setData stores them in fields shared with the OK handler. A posted
 * runnable then fills the rows of the hosted SkuSelectView. When OK is tapped, the handler reads
 * the selected indices back from the view and builds a SkuSelectData from them. It posts that data
 * only when every shown row has at least one pick. So createAndUp must run before OK does
 * anything; while mList is empty the tap is ignored.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.skuselect;

import android.app.Activity;
import android.view.View;

import com.alibaba.wireless.anchor.view.pulishoffer.popup.BasePopUp;
import com.alibaba.wireless.anchor.view.pulishoffer.popup.PopFinishEvent;
import com.alibaba.wireless.util.CollectionUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SkuSelectPopUp extends BasePopUp {

  private SkuSelectView mSkuSelectView;
  private SkuSelectData mSkuSelectData;
  /**
   * Spec rows from the caller; only sizes one and two are handled by both setData and the OK
   * handler.
   */
  private List<SkuInfoResponse.DataBean.SkuItemData> mList;
  /**
   * Indices picked in row one, positions into mList.get(0).getValues(); first seeded from params,
   * then replaced from the view on OK.
   */
  private List<Integer> mSelect1;
  private List<Integer> mSelect2;

  /**
   * Keys of the finish event's params; createAndUp reads SELECT1_SKU and SELECT2_SKU too, so
   * indices from an earlier finish event can be passed back in to restore a selection.
   */
  public static final String SKU = "sku";
  public static final String SELECT1_SKU= "select1_sku";
  public static final String SELECT2_SKU = "select2_sku";

  public SkuSelectPopUp(Activity activity) {
    super(activity);
    mSkuSelectView = new SkuSelectView(activity);
    setContentView(mSkuSelectView);
    mSkuSelectView.setOK(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(CollectionUtil.isEmpty(mList)){
          return;
        }
        if(mList.size() == 1){
          createSelectDataForOne();
          // createSelectDataForOne sets mSelect1 to the view's current selection, so an emptied
          // selection warns here instead of posting the earlier one.
          if(CollectionUtil.isEmpty(mSelect1)){
            ToastUtil.showToast("请选择规格");
            return;
          }
        }
        if(mList.size() == 2){
          // Unlike the one-row case, this builds the data before either check, so the checks see
          // the view's current indices.
          createSelectDataForTwo();
          if(CollectionUtil.isEmpty(mSelect1)){
            ToastUtil.showToast("请选择规格");
            return;
          }
          if(CollectionUtil.isEmpty(mSelect2)){
            ToastUtil.showToast("请选择规格");
            return;
          }
        }

        // Stays null until a selection with values has been built, so nothing is posted before
        // then.
        if(mSkuSelectData != null){
          PopFinishEvent popFinishEvent = new PopFinishEvent();
          HashMap params = new HashMap();
          params.put(SKU,mSkuSelectData);
          params.put(SELECT1_SKU,mSelect1);
          params.put(SELECT2_SKU,mSelect2);
          popFinishEvent.setParams(params);
          popFinishEvent.setFinish(SkuSelectPopUp.class.getCanonicalName());
          EventBus.getDefault().post(popFinishEvent);
        }
      }
    });
  }

  /**
   * Builds one data entry per picked value, fid with the single prop id, and skuType with the
   * picked names joined by commas. Example: values [Red, Green, Blue] and picks [0, 2] give
   * entries [Red] and [Blue], and skuType "Red,Blue".
   */
  private void createSelectDataForOne(){
    if(mList.size() == 1){
      List<Integer> integerList = mSkuSelectView.getSku1Data();
      // An empty pick is still stored so the caller can warn, but the previous mSkuSelectData is
      // left as it was.
      if(CollectionUtil.isEmpty(integerList)){
        mSelect1 = integerList;
        return;
      }
      mSelect1 = integerList;
      mSkuSelectData = new SkuSelectData();
      List<SkuSelectData.DataBean> dataList = new ArrayList<>();
      for (int i = 0; i < integerList.size(); i++) {
        List<String> list = new ArrayList<>();
        SkuSelectData.DataBean dataBean = new SkuSelectData.DataBean();
        list.add(mList.get(0).getValues().get(integerList.get(i)));
        dataBean.setSpecAttr(list);
        dataList.add(dataBean);
      }
      mSkuSelectData.setData(dataList);
      List<String> keyList = new ArrayList<>();
      keyList.add(mList.get(0).getPropId());
      mSkuSelectData.setFid(keyList);
      List<String> typeList = new ArrayList<>();
      StringBuilder stringBuilder = new StringBuilder();
      for (int i = 0; i < integerList.size(); i++) {
        stringBuilder.append(mList.get(0).getValues().get(integerList.get(i)));
        if(i != integerList.size() - 1){
          stringBuilder.append(",");
        }

      }
      typeList.add(stringBuilder.toString());
      mSkuSelectData.setSkuType(typeList);
    }
  }

  /**
   * Entries are the cross product of both rows' picks, row one's value first. Example: row one
   * values [Red, Green, Blue] with picks [0, 2], and row two values [S, M] with pick [1], give
   * [Red, M] and [Blue, M]. fid holds both prop ids, and skuType is ["Red,Blue", "M"].
   */
  private void createSelectDataForTwo(){
    if(mList.size() == 2){
      List<Integer> integerList1 = mSkuSelectView.getSku1Data();
      List<Integer> integerList2 = mSkuSelectView.getSku2Data();
      // Returns before storing the other row's picks, so only the first empty row is recorded for
      // the caller's checks.
      if(CollectionUtil.isEmpty(integerList1)){
        mSelect1 = integerList1;
        return;
      }
      if(CollectionUtil.isEmpty(integerList2)){
        mSelect2 = integerList2;
        return;
      }
      mSelect1 = integerList1;
      mSelect2 = integerList2;
      mSkuSelectData = new SkuSelectData();
      List<SkuSelectData.DataBean> dataList = new ArrayList<>();
      for (int i = 0; i < integerList1.size(); i++) {
        for (int j = 0; j < integerList2.size(); j++) {
          SkuSelectData.DataBean dataBean = new SkuSelectData.DataBean();
          List<String> list = new ArrayList<>();
          list.add(mList.get(0).getValues().get(integerList1.get(i)));
          list.add(mList.get(1).getValues().get(integerList2.get(j)));
          dataBean.setSpecAttr(list);
          dataList.add(dataBean);
        }
      }
      mSkuSelectData.setData(dataList);
      List<String> keyList = new ArrayList<>();
      keyList.add(mList.get(0).getPropId());
      keyList.add(mList.get(1).getPropId());
      mSkuSelectData.setFid(keyList);
      List<String> typeList = new ArrayList<>();
      StringBuilder stringBuilder1 = new StringBuilder();
      for (int i = 0; i < integerList1.size(); i++) {
        stringBuilder1.append(mList.get(0).getValues().get(integerList1.get(i)));
        if(i != integerList1.size() - 1){
          stringBuilder1.append(",");
        }
      }
      typeList.add(stringBuilder1.toString());
      StringBuilder stringBuilder2 = new StringBuilder();
      for (int i = 0; i < integerList2.size(); i++) {
        stringBuilder2.append(mList.get(1).getValues().get(integerList2.get(i)));
        if(i != integerList2.size() - 1){
          stringBuilder2.append(",");
        }
      }
      typeList.add(stringBuilder2.toString());
      mSkuSelectData.setSkuType(typeList);
    }
  }

  @Override
  public void createAndUp(HashMap params) {
    super.createAndUp(params);
    List<SkuInfoResponse.DataBean.SkuItemData> skulist = (List<SkuInfoResponse.DataBean.SkuItemData>)params.get("skuinfo");
    List<Integer> select1 = (List<Integer>)params.get(SELECT1_SKU);
    List<Integer> select2 = (List<Integer>)params.get(SELECT2_SKU);
    setData(skulist,select1,select2);
  }

  /**
   * The fields are set at once, but the view is filled in a posted runnable that reads mSelect1
   * and mSelect2 when it runs. A list of any size other than one or two leaves the rows untouched.
   */
  private void setData(final List<SkuInfoResponse.DataBean.SkuItemData> skulist, List<Integer> select1, List<Integer> select2){
    mList = skulist;
    mSelect1 = select1;
    mSelect2 = select2;
    Handler_.getInstance().post(new Runnable() {
      @Override
      public void run() {
        if(skulist.size() == 1){
            SkuInfoResponse.DataBean.SkuItemData skuItemData = skulist.get(0);
            mSkuSelectView.setSku1(skuItemData.getPropName(),skuItemData.getValues(), mSelect1);
            // Clears row two so a row shown by an earlier two-row call is hidden.
            mSkuSelectView.setSku2(null,null, null);
        }
        if(skulist.size() == 2){
          SkuInfoResponse.DataBean.SkuItemData skuItemData1 = skulist.get(0);
          mSkuSelectView.setSku1(skuItemData1.getPropName(),skuItemData1.getValues(), mSelect1);
          SkuInfoResponse.DataBean.SkuItemData skuItemData2 = skulist.get(1);
          mSkuSelectView.setSku2(skuItemData2.getPropName(),skuItemData2.getValues(), mSelect2);
        }
      }
    });
  }
}
