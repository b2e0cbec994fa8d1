/*
 * Renders an order-taking card with a title, a list of floor rows and an animated progress bar
 * with a rocket that moves along it. bindData parses the current and total counts from the title,
 * starts the count-up animation once, then sets the title text and rebuilds the list adapter. An
 * RxJava ticker drives the animation, and its subscription is kept in a field so that both the
 * tick callback and onDestroy can stop it. When the count reaches its target, the pop link is
 * opened once and then cleared. Taps on the detail button or on a row open their own links.
 */
package com.alibaba.wireless.anchor.publish.component.ordering;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.wireless.anchor.publish.component.ordering.data.OrderingPOJO;
import com.alibaba.wireless.anchor.publish.component.ordering.view.ColorfulProgressbar;
import com.alibaba.wireless.anchor.publish.component.ordering.view.StripeProgressBar;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.taobao.avplayer.interactivelifecycle.backcover.widget.SpaceItemDecoration;
import com.taobao.uikit.component.listener.OnItemClickListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 接单
 */
public class OrderingComponent extends RocUIComponent<OrderingPOJO> implements View.OnClickListener {

    private RecyclerView orderingRv;
    private LinearLayoutManager taskRvLayoutManager;
    private OrderingAdapter adapter;
    private TextView orderingTitle;
    private TextView orderingDetail;
    private ColorfulProgressbar colorProgressBar;
    private StripeProgressBar stripeProgressbar;
    private TextView leftProgressBarNum;
    private TextView centerProgressBarNum;
    private View layoutMask;
    private LottieAnimationView mLottieAnimationView;
    /**
     * Set to true after the first successful start in bindData, so later binds don't subscribe a
     * second ticker that would overwrite mDisposable.
     */
    private boolean isWork = false;
    /**
     * Filled from the pop link in bindData and emptied once it is opened, so the tick callback
     * opens each value set here at most once.
     */
    private String url; // 跳转链接
    /**
     * Subscription of the running ticker, captured in onSubscribe; cancel() disposes it from the
     * tick callback and from onDestroy.
     */
    private Disposable mDisposable;

    public OrderingComponent(Context c) {
        super(c);
    }

    @Override
    public Class<OrderingPOJO> getTransferClass() {
        return OrderingPOJO.class;
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.anchor_station_ordering_component, null);
        orderingRv = view.findViewById(R.id.task_rv);
        orderingTitle = view.findViewById(R.id.tv_anchor_brench_title);
        orderingDetail = view.findViewById(R.id.bt_anchor_brench_detail);
        orderingDetail.setOnClickListener(this);
        colorProgressBar = view.findViewById(R.id.colorful_progressbar);
        stripeProgressbar = view.findViewById(R.id.stripe_progressbar);
        leftProgressBarNum = view.findViewById(R.id.tv_left_progress);
        layoutMask = view.findViewById(R.id.layout_mask);
        centerProgressBarNum = view.findViewById(R.id.tv_center_progress);
        mLottieAnimationView = view.findViewById(R.id.lottie_big_rocket);
        taskRvLayoutManager = new LinearLayoutManager(mContext);
        orderingRv.setLayoutManager(taskRvLayoutManager);
        // spaceItemDecoration
        orderingRv.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dipToPixel(18f), 0, 0, 0));
        return view;
    }

    /**
     * Counts from start up to end on a bar sized max, and always returns true, which bindData
     * stores in isWork. Example with start 0, end 250 and max 1000: the step is 10, so after 25
     * ticks the count shows 250. The rocket is then hidden because 250 < 1000, and the ticker is
     * disposed.
     */
    private boolean startRocketAndProgress(int start, final int end, final int max) {
        final int[] current = {start}; // 数组以便在回调中修改
        // 每次至少前进1，避免 max < 100 时进度停滞
        int interval = Math.max(1, max / 100);

        // All three bar views begin invisible until the branch below picks which ones to show.
        colorProgressBar.setVisibility(View.INVISIBLE);
        stripeProgressbar.setVisibility(View.INVISIBLE);
        layoutMask.setVisibility(View.INVISIBLE);
        colorProgressBar.setMaxProgress(max);
        // Loads the rocket animation at half scale and places it at zero progress. With x = 0 the
        // margin does not depend on max, so the 3000 passed there only needs to be non-zero.
        mLottieAnimationView.setAnimation("rocket.json");
        mLottieAnimationView.setScale(((float) 0.5));
        mLottieAnimationView.playAnimation();
        //设置Lottie初始为0的位置
        setLottieAnimationProgress(0, 3000);
        colorProgressBar.setAnimation(true);
        colorProgressBar.showPercentText(false);
        stripeProgressbar.setMax(max);
        // A target of zero or below max uses the yellow stripe style with the count on the left. A
        // target at or above max uses the red colorful style with the count centred. A zero target
        // also hides the stripe bar and the rocket.
        if (end == 0 || end < max) {
            // 显示条纹，调整个数
            colorProgressBar.setVisibility(View.GONE);
            if (end == 0) {
                stripeProgressbar.setVisibility(View.GONE);
                mLottieAnimationView.setVisibility(View.GONE);
            } else {
                stripeProgressbar.setVisibility(View.VISIBLE);
            }
            leftProgressBarNum.setVisibility(View.VISIBLE);
            centerProgressBarNum.setVisibility(View.GONE);
            leftProgressBarNum.setText(Html.fromHtml(mContext.getResources().getString(R.string.anchor_workbrench_left_progress,
                    String.valueOf(current[0]), String.valueOf(max))));
            colorProgressBar.setProgressColor(Color.parseColor("#FFBF29"));// 淡黄
            colorProgressBar.setStyle("normal");
            colorProgressBar.setAnimation(true);
            layoutMask.setVisibility(View.VISIBLE);
            layoutMask.setBackgroundResource(R.drawable.anchor_workbrench_progressbar_mask);
        } else {
            colorProgressBar.setVisibility(View.VISIBLE);
            stripeProgressbar.setVisibility(View.GONE);
            leftProgressBarNum.setVisibility(View.GONE);
            centerProgressBarNum.setVisibility(View.VISIBLE);
            centerProgressBarNum.setText(Html.fromHtml(mContext.getResources().getString(R.string.anchor_workbrench_center_progress,
                    String.valueOf(current[0]), String.valueOf(max))));
            colorProgressBar.setProgressColor(Color.parseColor("#FF3A5D"));// 淡红(暖)
            colorProgressBar.setStyle("colorful");
            colorProgressBar.setAnimation(true);
            layoutMask.setVisibility(View.VISIBLE);
            layoutMask.setBackgroundResource(R.drawable.anchor_workbrench_progressbar_max_mask);
        }
        // 延迟200毫秒后，每10毫秒推进一次进度
        this.interval(10, url, new IRxNext() {
            @Override
            public void doNext(long number) {
                // Ticks arrive on the main thread, so views are updated directly. The same test as
                // in the setup picks which label gets the new text.
                if (end == 0 || end < max) {
                    // The previous tick can step past end, for example end 255 with step 10 leaves
                    // 260, so the count is clamped back to end before it is shown.
                    if (current[0] > end) {
                        current[0] = end;
                    }
                    leftProgressBarNum.setText(Html.fromHtml(mContext.getResources().getString(R.string.anchor_workbrench_left_progress,
                            String.valueOf(current[0]), String.valueOf(max))));
                } else {
                    if (current[0] > end) {
                        current[0] = end;
                    }
                    centerProgressBarNum.setText(Html.fromHtml(mContext.getResources().getString(R.string.anchor_workbrench_center_progress,
                            String.valueOf(current[0]), String.valueOf(max))));
                }
                // While below end, the count advances by the step. Bar progress is capped at max
                // because, in the colorful case, end can be larger than max.
                if (current[0] < end) {
                    current[0] += interval;
                    if (current[0] > max) {
                        colorProgressBar.setProgress((max));
                        stripeProgressbar.setProgress((max));
                    } else {
                        colorProgressBar.setProgress((current[0]));
                        stripeProgressbar.setProgress((current[0]));
                    }
                    setLottieAnimationProgress(current[0], max);
                } else {
                    // End reached: the rocket is hidden only when the target falls short of max,
                    // otherwise it stays visible. The ticker is then disposed.
                    if (end < max) {
                        mLottieAnimationView.setVisibility(View.GONE);
                    }
                    cancel();
                }

                // Fires on the first tick where the count reaches end or max. Emptying url stops
                // later ticks from opening the link again.
                if ((current[0] >= max || current[0] >= end) && !TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(url)) {
                        final Nav nav = Nav.from(null);
                        nav.to(Uri.parse(url));
                    }
                    url = "";
                }
            }
        });

        return true;
    }

    /**
     * @param delay 每次回调的间隔（毫秒）
     * @param rxNext
     */
    private void interval(long delay, String url, final IRxNext rxNext) {
        // Waits 200ms, then emits 0, 1, 2 and so on every delay milliseconds on the computation
        // scheduler, delivered on the Android main thread. onSubscribe stores the subscription for
        // cancel(). Errors and completion are ignored.
        Observable.interval(200, delay, TimeUnit.MILLISECONDS,
                Schedulers.computation()).observeOn(
                AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // 0 1 2 3 4 5
                        if (rxNext != null) {
                            rxNext.doNext(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * Disposes the ticker only if one was subscribed and is still live; calling it again after
     * disposal does nothing.
     */
    private void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Per-tick callback; number is the emission index, starting at 0.
     */
    public interface IRxNext {
        void doNext(long number);
    }

    /**
     * Moves the rocket by setting its right margin from the fraction x/max over a track of screen
     * width minus 50dp. Example at density 3 on a 1080px screen: the track is 930px. x = 0 gives
     * 930 − 150 = 780px, half of max gives 315px, and x = max gives −150px.
     */
    public void setLottieAnimationProgress(int x, int max) {
        int screenWidth = DisplayUtil.getScreenWidth() - DisplayUtil.dipToPixel(50f);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLottieAnimationView.getLayoutParams();
        layoutParams.rightMargin = (int) ((1 - (x / ((max) * 1.0f))) * screenWidth) - DisplayUtil.dipToPixel(50f);
        mLottieAnimationView.setLayoutParams(layoutParams);
        mLottieAnimationView.postInvalidate();
    }

    /**
     * Last bound data, read by onClick to find the detail link.
     */
    private OrderingPOJO mOrderingPOJO;

    @Override
    public void bindData(Object anchorNewBenchPOJO) {
        super.bindData(anchorNewBenchPOJO);
        // Null data leaves the view unchanged. The cast below expects an OrderingPOJO.
        if (anchorNewBenchPOJO == null) {
            return;
        }
        mOrderingPOJO = (OrderingPOJO) anchorNewBenchPOJO;
        if (mOrderingPOJO == null) {
            return;
        }
        OrderingPOJO.ResultBean resultBean = mOrderingPOJO.getResult();
        if (resultBean == null) {
            return;
        }
        List<OrderingPOJO.ResultBean.FloorsBean> floors = resultBean.getFloors();
        OrderingPOJO.ResultBean.TitleBean titleBean = resultBean.getTitle();
        // A missing title or a non-numeric count throws here and is caught. That skips setting the
        // pop link and the animation, but the title and list are still filled.
        try {
            int current = Integer.parseInt(titleBean.getCurrent());
            int total = Integer.parseInt(titleBean.getTotal());
            url = resultBean.getPopLink();
            // Only the first successful bind starts the animation; later binds refresh the text
            // and list but leave the running count alone.
            if (!isWork) {
                isWork = startRocketAndProgress(0, current, total);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (titleBean != null) {
            // Joins the word with the total string as received, without parsing it.
            orderingTitle.setText(titleBean.getWord() + titleBean.getTotal());
        }
        setupTaskRecyclerView(floors);
    }

    private void setupTaskRecyclerView(List<OrderingPOJO.ResultBean.FloorsBean> floors) {
        if (floors == null) {
            return;
        }
        // A fresh adapter replaces the previous one on every bind. A null list returns early above
        // and keeps the old adapter.
        adapter = new OrderingAdapter(floors);
        adapter.setOnItemClickListener(new OnItemClickListener<OrderingPOJO.ResultBean.FloorsBean>() {
            @Override
            public void onClick(View itemView, OrderingPOJO.ResultBean.FloorsBean mode) {
                // Rows without a button or link do nothing when tapped.
                if (mode != null && mode.getButton() != null && mode.getButton().getLink() != null) {
                    final Nav nav = Nav.from(null);
                    nav.to(Uri.parse(mode.getButton().getLink()));
                }
            }
        });
        orderingRv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the detail button uses this listener. It opens the title link when every level of
        // the data chain is present.
        if (R.id.bt_anchor_brench_detail == id) {
            if (mOrderingPOJO != null && mOrderingPOJO.getResult() != null && mOrderingPOJO.getResult().getTitle() != null
                && mOrderingPOJO.getResult().getTitle().getLink() != null) {
                final Nav nav = Nav.from(null);
                nav.to(Uri.parse(mOrderingPOJO.getResult().getTitle().getLink()));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker so no further ticks update views or open links after the component is
        // destroyed.
        cancel();
    }
}
