/*
 * Loads today's and yesterday's payAmt trend over the network each time the canvas asks to draw,
 * and renders it as a two-series smooth line chart. onCanvasDraw issues an asynchronous MTOP
 * request. The callback walks module.data.data and turns each payAmt array into points with an
 * hour index, a value and a series type. It stores them in dataList and posts a Runnable through
 * Handler_ that creates or reuses mChart and renders. onDestroy sets mDestroyed and releases the
 * chart, so a Runnable that runs afterwards draws nothing; the next onCanvasDraw clears the flag
 * again.
 */
package com.alibaba.wireless.seller.home.homepage.widget.chart_line;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.util.Handler_;
import com.antgroup.antv.f2.F2CanvasView;
import com.antgroup.antv.f2.F2Chart;

public class HomeChartLineViewAdapter implements F2CanvasView.Adapter{
    /**
     * Created lazily in the posted Runnable at the canvas size of that moment, and reused for
     * later draws until onDestroy nulls it.
     */
    private F2Chart mChart;
    /**
     * Written by the network callback and read by the posted Runnable; each successful response
     * replaces it whole.
     */
    private JSONArray dataList;
    private boolean mDestroyed;
    @Override
    public void onCanvasDraw(F2CanvasView canvasView){
        final F2CanvasView mCanvasView = canvasView;
        // Cleared here so that a canvas drawn again after onDestroy can render.
        mDestroyed = false;
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.1688.sycm.wireless.query";
        api.VERSION = "1.0";
        api.put("path","/portal/live/trend");
        api.put("params","{}");
        
        NetService netService = ServiceManager.get(NetService.class);
        NetRequest request = new NetRequest(api,POJOResponse.class);
        netService.asynConnect(request,new NetDataListener(){
            @Override
            public void onDataArrive(NetResult netResult){
                // Any failure, or a missing module, data or data.data level below, returns without
                // touching dataList or the chart, so whatever was drawn before stays.
                if(netResult!=null&&netResult.isSuccess()&&netResult.isApiSuccess()){
                    POJOResponse SycmData = (POJOResponse)netResult.getData();
                    if (SycmData != null) {
                        JSONObject dataResp = SycmData.getData();
                        if( dataResp != null){
                            JSONObject module = dataResp.getJSONObject("module");
                            if(module==null){
                                return ;
                            }
                            JSONObject data = module.getJSONObject("data");
                            if(data==null){
                                return ;
                            }
                            JSONObject data_data = data.getJSONObject("data");
                            if(data_data==null){
                                return ;
                            }
                            JSONObject yesterday = data_data.getJSONObject("yesterday");
                            JSONObject today = data_data.getJSONObject("today");
                            // At least one of yesterday and today must be present; a missing one
                            // simply adds no points.
                            if(yesterday==null&&today==null){
                                return ;
                            }
                            JSONArray yesterdayPayAmt = null;
                            JSONArray todayPayAmt = null;
                            if(yesterday!=null){
                                yesterdayPayAmt = yesterday.getJSONArray("payAmt");
                            }
                            if(today!=null){
                                todayPayAmt = today.getJSONArray("payAmt");
                            }

                            JSONArray dataSource = new JSONArray();
                            if(yesterdayPayAmt!=null){
                                // At most 24 entries are read. Each element is cast to String and
                                // parsed with Double.valueOf, so a non-string element, or
                                // non-numeric text other than NaN, throws inside the callback.
                                int size = Math.min(yesterdayPayAmt.size(),24);
                                for (int i = 0; i < size; i++) {
                                    String pay = (String)yesterdayPayAmt.get(i);
                                    // Skipped entries still use up their index, so points keep
                                    // their position; for ["1.5","","3"] the points are date "0"
                                    // with value 1.5 and date "2" with value 3.0.
                                    if(pay==null||"".equals(pay)||"NaN".equals(pay)){
                                        continue;
                                    }
                                    JSONObject item = new JSONObject();
                                    item.put("date", String.valueOf(i));
                                    item.put("value", Double.valueOf(pay));
                                    item.put("type", "aYesterday"); //昨天
                                    dataSource.add(item);
                                }
                            }
                            if(todayPayAmt!=null){
                                int size = Math.min(todayPayAmt.size(),24);
                                for (int i = 0; i < size; i++) {
                                    String pay = (String)todayPayAmt.get(i);
                                    if(pay==null||"".equals(pay)||"NaN".equals(pay)){
                                        continue;
                                    }
                                    JSONObject item = new JSONObject();
                                    item.put("date", String.valueOf(i));
                                    item.put("value", Double.valueOf(pay));
                                    item.put("type", "bToday");  //今天 
                                    dataSource.add(item);
                                }
                            }

                            dataList = dataSource;

                            Handler_.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    // A destroyed adapter, or a response with no usable points,
                                    // leaves the canvas untouched.
                                    if (mDestroyed || dataList.size()==0) {
                                        return;
                                    }
                                    if (mChart == null) {
                                        mChart = F2Chart.create(mCanvasView.getContext(), "TrendLineChart", mCanvasView.getWidth(), mCanvasView.getHeight());
                                    }
                                    // The canvas and the full chart configuration are set again on
                                    // every draw, even when mChart is reused.
                                    mChart.setCanvas(mCanvasView);
                                    mChart.padding(0,0,0,0);
                                    mChart.source(dataList.toJSONString());
                                    mChart.legend("field", (new F2Chart.LegendConfigBuild()).enable(false));
                                    // Points are placed by their date and value fields and split
                                    // into one smooth line of fixed size 2 per type value, using
                                    // the two listed colors.
                                    mChart.line().position("date*value").color("type",new String[]{"#E5E5E5","#0077FF"}).fixedSize(2).fixedShape("smooth");
                                    mChart.setAxis("date",new F2Chart.AxisConfigBuilder().hidden());
                                    mChart.setAxis("value",new F2Chart.AxisConfigBuilder().hidden());
                                    mChart.setScale("date", new F2Chart.ScaleConfigBuilder());
                                    mChart.setScale("value", new F2Chart.ScaleConfigBuilder());
                                    mChart.render();
                                }
                            });

                        }
                    }
                }
            }

            @Override
            public void onProgress(String s,int i,int i1){

            }
        });
        
    }

    @Override
    public void onDestroy(){
        // Set before destroying, so a Runnable still queued from an earlier response returns early
        // instead of using a released chart.
        mDestroyed = true;
        if (mChart != null) {
            mChart.destroy();
            // Nulled so the next draw builds a new chart.
            mChart = null;
        }
    }

    
}
