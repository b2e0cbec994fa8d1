/*
 * String extensions that wrap the text in a new SpannableString. One applies colour plus typeface
 * to a range, one builds a price with a shrunken currency sign and fraction, and one makes the
 * whole text bold or normal. The receiver is never changed, and each call returns the styled copy.
 */
package com.alibaba.wireless.anchor.createlive.support

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

fun String.setSpanOfBoldAndColor(start: Int, end: Int,
                                 color: Int,
                                 style: Int //Typeface.NORMAL Typeface.BOLD
): CharSequence {
    val source = this
    // Each bound must lie within 0..length, so for "abc" an end of 3 is accepted and an end of 4
    // throws. The same range then gets both spans.
    if (start < 0 || start > source.length || end < 0 || end > source.length) {
        throw IllegalArgumentException("illegalArguments! source.length:${source.length},start:${start},end:${end}")
    }
    val stringBuilder = SpannableString(source)
    val colorSpan = ForegroundColorSpan(color)
    val styleSpan = StyleSpan(style)
    stringBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    stringBuilder.setSpan(styleSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    return stringBuilder
}
fun String.setYuanPriceStyle():CharSequence{
    val source = this
    // Prepends the ¥ sign at half size. For "12.50" the text becomes "¥12.50", and the span below
    // covers ".50" from index 3 at 0.8 size.
    val yuanStringBuilder = SpannableString("\u00a5$source")
    val yuanFlagContent = RelativeSizeSpan(0.5f)
    yuanStringBuilder.setSpan(yuanFlagContent, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    val smallStartPrice = RelativeSizeSpan(0.8f)
    if(source.contains(".")) {
        // Searches the prefixed text and takes the last dot, so the index already counts the added
        // sign.
        val smallPointIndex = yuanStringBuilder.lastIndexOf(".")
        yuanStringBuilder.setSpan(smallStartPrice, smallPointIndex, yuanStringBuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    return yuanStringBuilder
}

fun String.setBoldOrNormal(isBold:Boolean = true):CharSequence{
    val source = this

    val spannable = SpannableString(source)
    val styleSpan = if(isBold) {
        StyleSpan(Typeface.BOLD)
    }  else {
        StyleSpan(Typeface.NORMAL)
    }
    spannable.setSpan(styleSpan, 0, source.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return  spannable
}
