/*
 * Draws a score pair on one baseline: a bold left value and a lighter right value, with an
 * optional rolling-digit animation for the first score. setScore either redraws both strings
 * statically or, on the first animated call, posts initAnim. initAnim lays each digit of the score
 * out as a vertical column of ten digit slots and starts one ValueAnimator per column. The view
 * listens to every animator, and onAnimationEnd counts their ends: it starts a horizontal slide
 * once all columns stop, then notifies IAnimateEndListener and later scrolls the columns back.
 * onDraw reads the point and digit lists that the animator listeners shift in place, and onMeasure
 * sizes the height from the baseline and text top that initAnim computes.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import com.alibaba.wireless.seller.R

class CustomAnimScoreTextView : View, Animator.AnimatorListener {

    /**
     * Horizontal offset already applied to every point; each horOffsetAnimate update moves points
     * only by the difference from it.
     */
    var horSpeed = 0f

    // ======================================
    //    变量定义
    private val mLeftScorePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mRightSocrePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Red paint for the two lines onDraw draws at the baseline and at textTop when isDrawDatumLine
     * is true.
     */
    private val mTextDatumLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mLeftScoreTextColor = Color.parseColor("#000000")

    private var mRightScoreTextColor = Color.parseColor("#999999")

    private var mLeftTextSize: Int

    private var mRightTextSize: Int

    private var mLeftScoreValue = "0"

    private var mRightScoreValue = "/0分"

    /**
     * Gap after each digit column: textPadding / 2 gives 5 px after the first column, and
     * textPadding / 1.5 truncates to 6 px after later ones.
     */
    private val textPadding = 10f

    private var datumLineR = Point()

    private var iAnimateEndListener: IAnimateEndListener? = null

    /**
     * Counts onAnimationEnd calls across the column animators and horOffsetAnimate; 999 is set
     * before the reverse scroll so that later ends pass it and are ignored.
     */
    private var endAnimateLength = 0

    /**
     * One entry per score character; its size is how many column ends onAnimationEnd waits for
     * before starting the slide.
     */
    private var numberList: MutableList<String> = mutableListOf()

    /**
     * Template positions for one column: slot k sits k * qheight below the baseline, so only slot
     * 0 is on the text line.
     */
    private var numberPoint: MutableList<PointF> = mutableListOf()

    /**
     * Vertical step between digit slots, equal to the score text height plus 8 px; scrolling by n
     * * qheight brings slot n onto the baseline.
     */
    var qheight = 0

    /**
     * Baseline y for all text; 52 applies only until initAnim recomputes it.
     */
    private var drawTextHeightDatumLine = 52

    private var textTempleList = arrayListOf<String>()

    private var numberTempleList = mutableListOf<MutableList<String>>()

    /**
     * Per column, one PointF per slot, parallel to numberTempleList; the animator listeners move
     * these in place.
     */
    private var numberPointList = mutableListOf<MutableList<PointF>>()

    /**
     * Last animated value per column, so each update moves a column only by the delta; initAnim
     * grows the array when the score has more than 5 characters.
     */
    var speedArray = FloatArray(5)

    /**
     * Baseline minus text height; starts at -1, so the first measure gives 52 + 1 + 10 = 63 px.
     */
    var textTop = -1

    val drawRect = Rect()

    /**
     * setScore animates only while this is true; it becomes false after the first full run, or 2.1
     * s after attach.
     */
    var isFirst = true

    /**
     * Slide progress from 0 to 1, used as the right text's alpha.
     */
    private var horOffsetColorPercent = 0f

    private val valueAnimateList = mutableListOf<ValueAnimator>()

    private val horOffsetAnimate = ValueAnimator()

    private val pdoubleNumberList = mutableListOf<String>()

    private var animateType = "double"

    private var isDrawDatumLine = false

    /**
     * Holds the measured width of the sumScore text.
     */
    var leftTextWidth = 0

    /**
     * Score whose digits the delayed reverse scroll in onAnimationEnd looks up.
     */
    private var tempScore = "0"

    // =======================================

    constructor(context: Context): super(context) {
        mContext = context
    }


    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        mContext = context
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int): super(context, attributeSet, defStyle) {
        mContext = context
    }

    init {
        // mLeftTextSize and mRightTextSize have no initializer; this block gives them their only
        // values, taken from dimension resources.
        mLeftTextSize = resources.getDimensionPixelSize(R.dimen.leftfontSize);
        mRightTextSize = resources.getDimensionPixelSize(R.dimen.rightfontSize);

        mLeftScorePaint.color = mLeftScoreTextColor
        mLeftScorePaint.textSize = mLeftTextSize.toFloat()
        mLeftScorePaint.isFakeBoldText = true

        mRightSocrePaint.color = mRightScoreTextColor
        mRightSocrePaint.textSize = mRightTextSize.toFloat()

        mTextDatumLinePaint.color = Color.RED
        mTextDatumLinePaint.strokeWidth = 2f
        mTextDatumLinePaint.style = Paint.Style.FILL

        // Digit template 0 to 9; initAnim gives each column its own copy.
        for(i in 0..9){
            textTempleList.add(i.toString())
        }
        // initAnim overwrites this with 300 ms before the slide can start.
        horOffsetAnimate.duration = 600L
        horOffsetAnimate.interpolator = DecelerateInterpolator()
        speedArray.forEachIndexed{ index, it->
            speedArray[index] = 0f
        }
    }

    /**
     * setScore and initAnim compare against "tmp_double", "none" and "double"; column scroll
     * values are set only for "double" and "tmp_double".
     */
    fun setAnimateType(type: String){
        println("animType ->>>>>>>>> $type")
        animateType = type;
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        println("measure drawTextHeightDatumLine = ${drawTextHeightDatumLine}    textTop = ${textTop}")
        // The height is forced to the text box plus 10 px, ignoring the parent's spec; after
        // initAnim, the baseline minus textTop equals the score text height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(drawTextHeightDatumLine - textTop +10, MeasureSpec.EXACTLY))
    }

    interface IAnimateEndListener {
        fun onAnimateEnd()
    }

    fun setAnimateListener(iAnimateEndListener: IAnimateEndListener) {
        this.iAnimateEndListener = iAnimateEndListener
    }

    fun setScore(scoreTmp: String = "0", sumScore: String?) {
        // 如果是tmp_double，则获取scoreTmp的两倍
        var score = "0";
        // With "tmp_double" the animated value is twice scoreTmp, e.g. "43" becomes "86"; a
        // non-integer scoreTmp makes toInt throw.
        if (animateType == "tmp_double"){
            score = (scoreTmp.toInt() * 2).toString()
        } else {
            score = scoreTmp;
        }

        // Ignores new scores while the horizontal slide is actually running.
        if (horOffsetAnimate.isRunning && horOffsetAnimate.isStarted) {
            return
        }
        // Static path: animation is switched off and the left text takes scoreTmp unchanged, so
        // with "tmp_double" it is not doubled; sumScore must be non-null here.
        if (!isFirst || animateType == "none") {
            // 非首次添加分数
            isAnimateFlag = false
            mRightScoreValue = sumScore!!
            mLeftScoreValue = scoreTmp
            invalidate()
            return
        }
        // 首次则执行动画效果
        endAnimateLength = 0
        postDelayed({
            tempScore = score
            // initAnim reads getWidth and getHeight, so it runs from this post rather than inline.
            initAnim(score, sumScore)
        }, 10L)
    }

    /**
     * Rebuilds all animation state: it cancels the old column animators and detaches the old
     * listeners from horOffsetAnimate, so listeners do not stack across calls.
     */
    private fun initAnim(score: String?, sumScore: String?) {
        val rect = Rect()
        numberPoint.clear()
        numberList.clear()
        numberPointList.clear()
        numberTempleList.clear()
        valueAnimateList.forEach { it.removeAllListeners(); it.cancel() }
        valueAnimateList.clear()
        horOffsetAnimate.removeAllUpdateListeners()
        horOffsetAnimate.removeAllListeners()
        endAnimateLength = 0

        score?.also { if (it.length > speedArray.size) speedArray = FloatArray(it.length) }
        speedArray.forEachIndexed{ index, it->
            speedArray[index] = 0f
        }

        horOffsetColorPercent = 0f

        horSpeed = 0f

        score?.also {
            mLeftScorePaint.getTextBounds(score, 0, score.length, rect)
            mLeftScoreValue = score
        }
        val width = rect.width()

        drawTextHeightDatumLine = rect.height()
        // Centres the text vertically: a view height of 100 and a text height of 40 give baseline
        // 70 and textTop 30.
        drawTextHeightDatumLine = getHeight() / 2 + drawTextHeightDatumLine / 2
        qheight = rect.height() + 8
        var startX = getWidth() / 2 - rect.width() / 2
        textTop = drawTextHeightDatumLine - rect.height()

        // Only each digit's index is used here; the bounds measured inside the loop are discarded.
        textTempleList.forEachIndexed { index, s ->
            mLeftScorePaint.getTextBounds(s, 0, s.length, rect)
            if (index > 0) {
                // 数字从第二个开始以高度+8部署
                numberPoint.add(PointF(0f, (drawTextHeightDatumLine + (index) * qheight).toFloat()))
            } else {
                numberPoint.add(PointF(0f, drawTextHeightDatumLine.toFloat()))
            }

            rect.setEmpty()
        }

        score?.also {

            var index = 0
            for (i in it.indices) {
                val s = it.get(i).toString()
                rect.setEmpty()
                mLeftScorePaint.getTextBounds(s, 0, s.length, rect)
                val textWidth = rect.width()

                // Each column gets new PointF objects and its own digit list, so moving or
                // reordering one column leaves the others and the templates untouched.
                numberPointList.add(copyOf2(numberPoint, index))
                numberList.add(s)
                numberTempleList.add(copyOf(textTempleList))

                val animator = ValueAnimator()
                animator.interpolator = DecelerateInterpolator()

                val i = index
                // The listener moves every slot by the change since the last frame, so each y ends
                // at its start minus the final animated value.
                animator.addUpdateListener { anim ->
                    val animValue = anim.animatedValue as Float
                    numberPointList.get(i).forEach {
                        it.y -= animValue - speedArray[i]
                    }
                    speedArray[i] = animValue

                    invalidate()
                }
                animator.addListener(this)
                valueAnimateList.add(animator)
                // All slots of a column share one x; startX then advances by the digit width plus
                // padding.
                numberPointList.get(index).forEach { it.x = startX.toFloat() }
                startX += textWidth + ((if (index > 0) textPadding / 1.5f else textPadding / 2f).toInt())
                index++
            }


        }

        sumScore?.also {
            mRightScoreValue = it
            rect.setEmpty()
            mRightSocrePaint.getTextBounds(it, 0, it.length, rect)
            leftTextWidth = rect.width()
        }
        // 横向偏移 width/2
        horOffsetAnimate.setFloatValues(0f, width / 2f)
        horOffsetAnimate.duration = 300L
        horOffsetAnimate.interpolator = DecelerateInterpolator()
        horOffsetAnimate.addUpdateListener { anim ->
            val horiValue = anim.animatedValue as Float
            numberPointList.forEach { num ->
                num.forEach {
                    it.x -= horiValue  - this.horSpeed //更新横坐标
                }
            }
            horSpeed = horiValue
            horOffsetColorPercent = horiValue / (width / 2f)

            invalidate()
        }
        horOffsetAnimate.addListener(this)

        score?.also {
            // Start digits are half the score, zero-padded to its length: "86" starts at "43" and
            // "100" at "050".
            var x = (score.toInt()/2).toString();
            x = "0".repeat(score.length - x.length) + x
            fillTempNuberList(x)
        }

        // 当存在动画时执行
        if (isAnimateFlag){
            score?.also {
                var index = 0;
                for (animator in valueAnimateList){
                    animator.duration = if (animateType == "double") 800L else 800L;
                    animator.interpolator = LinearInterpolator()
                    if(animateType == "double"){
                        // 仅限于双色
                        val index1 = findNumberListIndex(index, score[index].toString());
                        // After "43" is swapped in, column 0 reads 4,1,2,3,0,5,…; target "8" is
                        // still in slot 8, so the column moves 8 * qheight upward.
                        animator.setFloatValues(0f, index1 * qheight * 1.0f)
                    } else if (animateType == "tmp_double"){
                        val index1 = findNumberListIndex(index, score[index].toString());
                        animator.setFloatValues(0f, index1 * qheight * 1.0f)
                    }
                    animator.startDelay = 500
                    animator.start();
                    index += 1;
                }
            }
        }

    }

    /**
     * Returns the slot of str in column i, or 0 when it is absent, which leaves the column at its
     * start position.
     */
    private fun findNumberListIndex(i: Int, str: String): Int{
        for ((index, value) in numberTempleList[i].withIndex()) {
            if (value == str) {
                return index
            }
        }
        return 0
    }

    /**
     * 重新填充数字集
     */
    private fun fillTempNuberList(str: String){
        //填补数据列表
        try {
            // For each column, swaps slot 0 with the slot holding the given digit, so that digit
            // shows on the baseline before scrolling; digit 4 swaps slots 0 and 4.
            for ((i, ch) in str.withIndex()) {
                var index = 0;
                val num = ch.toString();
                for ((j1, ch1) in numberTempleList[i].withIndex()) {
                    if (ch1 == num){
                        index = j1;
                    }
                }
                val temp = numberTempleList[i][0];
                numberTempleList[i][0] = numberTempleList[i][index]
                numberTempleList[i][index] = temp
            }
        } catch (s: Exception){
            // Fallback: writes the digit down to 0 into the first slots (3 gives 3,2,1,0), then
            // the second loop writes further values while slots remain.
            for ((i, ch) in str.withIndex()) {
                var num = ch.toString();
                var index = 0;
                // 表示第i个
                for (j in num.toInt() downTo 0){
                    numberTempleList[i][index] = j.toString();
                    index ++;
                }
                // 根据index然后缺少的补齐
                for (j in (9 - num.toInt()) until num.toInt()){
                    if(index < numberTempleList[i].size){
                        numberTempleList[i][index] = (9 - j).toString()
                    }
                    index += 1;
                }
            }
        }
    }

    /**
     * Chooses between per-column drawing and a single static string in onDraw; the static path of
     * setScore clears it.
     */
    private var isAnimateFlag: Boolean = false;
    /**
     * 设置分数时是否开启动画
     */
    fun setOpenIsAnimate(isOpen: Boolean){
        // Takes effect on the next setScore call that reaches initAnim.
        isAnimateFlag = isOpen
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isDrawDatumLine) {
            canvas?.drawLine(0f, drawTextHeightDatumLine.toFloat(), getWidth().toFloat(), drawTextHeightDatumLine.toFloat(), mTextDatumLinePaint)
            canvas?.drawLine(0f, textTop.toFloat(), getWidth().toFloat(), textTop.toFloat(), mTextDatumLinePaint);
        }
        drawRect.setEmpty();
         mLeftScorePaint.getTextBounds(mLeftScoreValue, 0, mLeftScoreValue.length, drawRect)
        val textWidth = drawRect.width();
        val textHeight = drawRect.height();

        // 静态的绘制字符串
        if (!isAnimateFlag) {
            // Static text ends at the horizontal centre, so the right string, drawn from centre +
            // 5, follows it.
            canvas?.drawText(mLeftScoreValue, (getWidth() / 2 - textWidth).toFloat(), drawTextHeightDatumLine.toFloat(), mLeftScorePaint);
        } else {
            // Draws every slot of every column, but skips a "0" in the first column when there are
            // several columns and the score has at least 3 characters; this hides the leading zero
            // of "050".
            numberTempleList.forEachIndexed { i, it ->
                it.forEachIndexed { i2, str ->
                    if (!(i == 0 && str == "0" && numberTempleList.size > 1 && mLeftScoreValue.length >= 3)) {
                        canvas?.drawText(str, numberPointList.get(i).get(i2).x, numberPointList.get(i).get(i2).y, mLeftScorePaint);
                    }
                }
            }
        }

        if (isAnimateFlag){
            // Alpha stays on the paint, so the static branch below reuses the last value set here.
            mRightSocrePaint.alpha = (horOffsetColorPercent * 255).toInt();

            canvas?.drawText(mRightScoreValue, getWidth() / 2f + 5, drawTextHeightDatumLine.toFloat() - 2, mRightSocrePaint);
        } else {
            canvas?.drawText(mRightScoreValue, getWidth() / 2f + 5, drawTextHeightDatumLine.toFloat() - 2, mRightSocrePaint);
        }

    }

    private var mContext: Context? = null

    /**
     * sp 转 px
     * @param context Context
     * @param spValue Float
     * @return Int
     */
    fun sp2px(context: Context, spValue: Float): Int {
        val scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Rounds to nearest: 13 sp at scaled density 1.5 gives 19.5 + 0.5, which truncates to 20.
        return (spValue * scaledDensity + 0.5f).toInt();
    }

    /**
     * 创建方法复制
     * @param mutableList MutableList<T>
     * @return MutableList<T>
     */
    fun <T> copyOf(mutableList: MutableList<T>): MutableList<T> {
        // Shallow copy: the new list holds the same elements.
        val result = mutableListOf<T>()
        mutableList.forEach {
            result.add(it)
        }
        return result
    }

    /**
     * 复制坐标集，每个坐标新建对象
     * @param mutableList MutableList<PointF>
     * @param index Int
     * @return MutableList<PointF>
     */
    fun copyOf2(mutableList: MutableList<PointF>, index: Int): MutableList<PointF> {
        // Each point is copied into a new PointF, so no two columns share point objects.
        val result = mutableListOf<PointF>()
        mutableList.forEach {
            if (index == 0) result.add(PointF(it.x, it.y)) else result.add(PointF(it.x, it.y))
        }
        return result
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        // With n columns, the n-th end starts the slide, and the slide's end (n + 1) completes the
        // first run; 1 s later, each column scrolls back from its target offset to 0.
        endAnimateLength ++;

        if (endAnimateLength == numberList.size) {
            horOffsetAnimate.start()
        } else if (endAnimateLength > numberList.size && endAnimateLength <= 999) {
            isFirst = false
            iAnimateEndListener?.onAnimateEnd();

            // 动画执行完毕，开始定格动画
            postDelayed({
                // After 999 is set here, the reverse ends count past it and match neither branch.
                // speedArray still holds the forward end values, so with "tmp_double" the digits
                // roll from 43 to 86 and back to 43.
                endAnimateLength = 999;
                var score = tempScore
                for ((index, animator) in valueAnimateList.withIndex()){
                    animator.duration = 850L;
                    animator.interpolator = LinearInterpolator();
                    val index1 = findNumberListIndex(index, score[index].toString());
                    animator.setFloatValues(index1 * qheight * 1.0f, 0f);
                    animator.startDelay = 500;
                    animator.start();
                }
            }, 1000L)
        }
    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {
    }

    /**
     * 设置左右分数文字颜色
     * @param leftColor Int
     * @param rightColor Int
     */
    fun setTextColor(leftColor: Int, rightColor: Int){
        mRightSocrePaint.color = rightColor;
        mLeftScoreTextColor = leftColor;
        mLeftScorePaint.color = leftColor;
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 2.1 s after attach, later setScore calls take the static path even if no animation ran.
        postDelayed({
            isFirst = false;
        }, 2100L);
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
