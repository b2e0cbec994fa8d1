/*
 * Provides a DinamicX widget that shows a line chart: onCreateView inflates the
 * home_chart_line_view layout, and each onRenderView finds its F2CanvasView, configures its canvas
 * context and attaches a new HomeChartLineViewAdapter, which fetches and draws the data. A map
 * attribute sent under the DATA key is stored in data and carried over by onClone. onMeasure
 * records the width and height taken from the measure specs, falling back to fixed dp sizes when a
 * size is not exact.
 */
package com.alibaba.wireless.seller.home.homepage.widget.chart_line;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.antgroup.antv.f2.F2CanvasView;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

public class DXSELHomeChartLineViewWidgetNode extends DXWidgetNode {
    /**
     * Attribute index keys compared against the index passed to onSetMapAttribute; only the DATA
     * key is matched in this class.
     */
    public static final long DXSELHOMECHARTLINEVIEW_DATA                     = 33556442494L;
    public static final long DXSELHOMECHARTLINEVIEW_SELHOMECHARTLINEVIEW = -1027696007360396394L;
    public DXSELHomeChartLineViewWidgetNode() {

    }
    private int mWidth;
    private int mHeight;
    private JSONObject data;
    /**
     * Returns the screen width divided by the pixel width of 375 dp, both from DisplayUtil; for
     * example a 1080 px screen with dipToPixel(375) returning 1125 gives 0.96.
     */
    public float DxChangeScale(){
        float scale;
        int screenWidth = DisplayUtil.getScreenWidth();
        int dinamicxWith = DisplayUtil.dipToPixel(375);
        scale = ((float) screenWidth)/dinamicxWith;
        return scale;
    }

    @Override
    public DXWidgetNode build(Object userContext) {
        return new DXSELHomeChartLineViewWidgetNode();
    }

    @Override
    public void onClone(DXWidgetNode oldWidgetNode, boolean isInternalClone) {
        // A node of another type is ignored entirely, so super.onClone is skipped too and nothing
        // is copied.
        if (oldWidgetNode == null || !(oldWidgetNode instanceof DXSELHomeChartLineViewWidgetNode)) {
          return;
        }
        super.onClone(oldWidgetNode, isInternalClone);
        DXSELHomeChartLineViewWidgetNode dxselHomeChartLineViewWidgetNode = (DXSELHomeChartLineViewWidgetNode) oldWidgetNode;
        // Only the reference is copied, so both nodes share one JSONObject.
        this.data= dxselHomeChartLineViewWidgetNode.data;
      }
  
      @Override
      protected View onCreateView(Context context) {
      return LayoutInflater.from(context).inflate(R.layout.home_chart_line_view, null);
      }
  
      @Override
      protected void onRenderView(Context context,View view){
          super.onRenderView(context,view);
          initView(context,view);
      }
  
      public static class Builder implements IDXBuilderWidgetNode{
  
          @Override
          public DXWidgetNode build(Object userContext) {
              return new DXSELHomeChartLineViewWidgetNode();
          }
      }

      private void initView(Context context,View view){
        F2CanvasView canvasView = view.findViewById(R.id.item_business_overview_canvasView);
        // Rendering is synchronous (asyncRender false), and the canvas id and options are fixed
        // strings, the same for every instance.
        canvasView.initCanvasContext(new F2CanvasView.ConfigBuilder()
                .asyncRender(false)
                .canvasId("F2AntCanvas")
                .setOption("canvasBizId", "F2NativeDemo")
                .setOption("appId", "1000")
                .build());

        // A new adapter is created on every render; data loading and drawing happen in its
        // onCanvasDraw.
        HomeChartLineViewAdapter adapter = new HomeChartLineViewAdapter();
        canvasView.setAdapter(adapter);
      }

      private int measureHeight( int heightMeasureSpec){
        int result = 0;
        /**尺寸模型*/
        int specMode = View.MeasureSpec.getMode(heightMeasureSpec);
        /**尺寸的大小*/
        int specSize = View.MeasureSpec.getSize(heightMeasureSpec); // 获得大小
        // EXACTLY uses the given size; AT_MOST and UNSPECIFIED both fall back to 45 dp, ignoring
        // any AT_MOST bound.
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = DisplayUtil.dipToPixel(45);
        }
        return result;
      }

      private int measureWidth( int widthMeasureSpec) {
        int result = 0;
          /**尺寸模型*/
        int specMode = View.MeasureSpec.getMode(widthMeasureSpec);
          /**尺寸的大小*/
        int specSize = View.MeasureSpec.getSize(widthMeasureSpec); // 获得大小
        // Same rule as measureHeight, but with a 90 dp fallback.
        if (specMode == View.MeasureSpec.EXACTLY) {
          result = specSize;
        } else {
          result = DisplayUtil.dipToPixel(90);
        }
          return result;
      }


      @Override
      protected void onBindEvent(Context context,View view,long eventId){
          super.onBindEvent(context,view,eventId);
      }
  
      @Override
      protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base class measures first. mHeight and mWidth then record the spec-derived values;
        // for example, an exact 300 px height spec stores 300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeight = measureHeight(heightMeasureSpec);
        mWidth = measureWidth(widthMeasureSpec);
       }

    @Override
    protected void onSetMapAttribute(long index, JSONObject value)
    {
      // Any other map attribute is passed to the base class.
      if (index == DXSELHOMECHARTLINEVIEW_DATA)
      {
          this.data = value;
      }else{
        super.onSetMapAttribute(index, value);
      }   
    }
}
