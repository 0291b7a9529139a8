/*
 * Provides data-binding adapters that load token and chain icons, format transaction times, and
 * set up MPAndroidChart line charts for price trends and balance history. Each chart adapter turns
 * off the axes it does not use, the legend, the description, dragging and zooming. It plots list
 * index as x and the numeric value as y, then colors the line through showChartLineColor or
 * showLineFullColor. The price chart stores its prices in a view tag and skips the rebuild when
 * they have not changed. Both balance charts rebuild on every bind.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.raldetro.web3.R
import com.raldetro.web3.db.model.BalanceSum
import com.raldetro.web3.db.model.TokenTrend
import com.raldetro.web3.ext.color
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.utils.DateUtils
import com.raldetro.web3.view.MaxMinValueFormatter
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.jvm.JvmStatic

object BindAdapter {
    /**
     * 賦予image的url
     */
    @JvmStatic
    @BindingAdapter("imageToken")
    fun imageUrl(image: ImageView, imageUrl: String) {
        image.loadTokenIcon(imageUrl)
    }

    @JvmStatic
    @BindingAdapter("chainIndex", "imageChain")
    fun imageChain(image: ImageView, chainIndex: Int, imageChain: String) {
        image.loadChainIcon(chainIndex, imageChain)
    }

    @JvmStatic
    @BindingAdapter("transactionTime")
    fun transactionTime(tv: TextView, transactionTime: Long) {
        tv.text = DateUtils.getTime(transactionTime)
    }


    @JvmStatic
    @BindingAdapter("chartReTimeData", "isDetail")
    fun chartReTimeData(
        mLineChart: LineChart, chartReTimeData: TokenTrend?, isDetail: Boolean = false
    ) {
        // A missing or unparsable 24h change becomes 0, which the color logic treats as a good
        // trend, since the check is >= 0.
        val changePercent = (chartReTimeData?.usd_24h_change?.toFloatOrNull() ?: 0f)

        // INVISIBLE rather than GONE keeps the chart's layout space when there are no prices.
        mLineChart.visibility = if (chartReTimeData?.prices.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        // Compares the new prices with the ones stored in the view tag. When they are equal, the
        // chart keeps its current data and only the visibility above changes. If prices is null on
        // the first bind, the tag is already null, so nothing is built.
        if (mLineChart.getTag(R.id.view_index_tag) != chartReTimeData?.prices) {
            mLineChart.setTag(R.id.view_index_tag, chartReTimeData?.prices)

            // 設定左右圖
            mLineChart.axisLeft?.isEnabled = false
            mLineChart.axisRight?.isEnabled = false
            mLineChart.xAxis?.isEnabled = false
            mLineChart.legend?.isEnabled = false
            mLineChart.description?.isEnabled = false

            mLineChart.setTouchEnabled(true)     // 設定表狀圖是否可以滑動
            mLineChart.isDragEnabled = false     // 設定是否可以拖曳表格
            mLineChart.setScaleEnabled(false)  // 設定是否可以縮放
            mLineChart.setPinchZoom(false)       // 設定是否可雙指縮放

            val coordinates = arrayListOf<Entry>()
            // Each price entry's element at index 1 is parsed as the y value, and the entry's
            // position becomes x, so timestamps do not affect spacing. For example,
            // [[t0,"1.5"],[t1,"abc"]] gives the points (0,1.5) and (1,0). Every entry needs at
            // least two elements.
            chartReTimeData?.prices?.forEachIndexed { index, value ->
                coordinates.add(Entry(index.toFloat(), value[1].toFloatOrNull() ?: 0f))
            }
            val lineDataSet = LineDataSet(coordinates, "line chart")
            lineDataSet.lineWidth = 1.2f                        // 設定折線的寬度
            lineDataSet.setDrawFilled(isDetail)                 // 設定是否開啟填充範圍顏色
            lineDataSet.setDrawHighlightIndicators(false)       // 設定是否開啟線被點擊後，繪製出縱軸及橫軸的線
            lineDataSet.setDrawCircleHole(false)                // 設定圓圈是否不填滿顏色（空心圈）
            lineDataSet.setDrawCircles(false)                   // 設定折線上數值的圈圈是否開啟
            lineDataSet.setDrawValues(false)                    // 設定折線上是否開啟數值
            lineDataSet.setDrawIcons(false)                     // 設定折線上是否開啟icon
            // Detail charts draw a smoothed bezier curve. Compact charts use straight segments.
            lineDataSet.mode = if (isDetail) LineDataSet.Mode.HORIZONTAL_BEZIER else LineDataSet.Mode.LINEAR
            lineDataSet.disableDashedLine()

            // The line's look depends on both the trend sign and isDetail. See showChartLineColor.
            showChartLineColor(mLineChart.context, lineDataSet, changePercent, isDetail)

            val lineData = LineData(lineDataSet)
            lineData.setDrawValues(false)
            mLineChart.data = lineData
        }
    }

    /**
     * Builds the compact balance chart from scratch on every call, with no tag check. A null list
     * gives an empty data set.
     */
    @JvmStatic
    @BindingAdapter("chartHomeBalanceSumData", "isDetail")
    fun chartSmallHomeBalanceSumData(
        mLineChart: LineChart,
        balanceData: List<BalanceSum>?,
        isDetail: Boolean = false
    ) {
        // 設定左右圖
        mLineChart.axisLeft?.isEnabled = false
        mLineChart.axisRight?.isEnabled = false
        mLineChart.xAxis?.isEnabled = false
        mLineChart.legend?.isEnabled = false
        mLineChart.description?.isEnabled = false

        mLineChart.setTouchEnabled(true)     // 設定表狀圖是否可以滑動
        mLineChart.isDragEnabled = false     // 設定是否可以拖曳表格
        mLineChart.setScaleEnabled(false)    // 設定是否可以縮放
        mLineChart.setPinchZoom(false)       // 設定是否可雙指縮放
        // Zero viewport and extra offsets remove the chart's inner padding, so the line runs to
        // the edges of the view.
        mLineChart.setViewPortOffsets(0f, 0f, 0f, 0f)
        mLineChart.setExtraOffsets(0f, 0f, 0f, 0f)

        val coordinates = arrayListOf<Entry>()
        balanceData?.forEachIndexed { index, balanceSum ->
            coordinates.add(Entry(index.toFloat(), balanceSum.balance.toFloat()))
        }
        val lineDataSet = LineDataSet(coordinates, "line chart")
        lineDataSet.lineWidth = 1.2f                        // 設定折線的寬度
        lineDataSet.setDrawFilled(isDetail)                 // 設定是否開啟填充範圍顏色
        lineDataSet.setDrawHighlightIndicators(false)       // 設定是否開啟線被點擊後，繪製出縱軸及橫軸的線
        lineDataSet.setDrawCircleHole(false)                // 設定圓圈是否不填滿顏色（空心圈）
        lineDataSet.setDrawCircles(false)                   // 設定折線上數值的圈圈是否開啟
        lineDataSet.setDrawValues(false)                    // 設定折線上是否開啟數值
        lineDataSet.setDrawIcons(false)                     // 設定折線上是否開啟icon
        lineDataSet.mode = if (isDetail) LineDataSet.Mode.HORIZONTAL_BEZIER else LineDataSet.Mode.LINEAR
        lineDataSet.disableDashedLine()

        // Always passes true, so the balance chart uses the good-trend colors whichever way the
        // balance moved. The fill itself is drawn only when isDetail is true.
        showLineFullColor(mLineChart.context, lineDataSet, true)

        val lineData = LineData(lineDataSet)
        lineData.setDrawValues(false)
        mLineChart.data = lineData
        mLineChart.invalidate()
    }

    /**
     * A larger balance chart that, unlike the compact one, shows date labels on a bottom x axis,
     * draws point values and animates in.
     */
    @JvmStatic
    @BindingAdapter("chartBigHomeBalanceSumData", "isDetail")
    fun chartBigHomeBalanceSumData(mLineChart: LineChart, balanceData: List<BalanceSum>?, isDetail: Boolean = false) {
        // 設定左右圖
        mLineChart.axisLeft?.isEnabled = false
        mLineChart.axisRight?.isEnabled = false
        mLineChart.xAxis?.isEnabled = true
        mLineChart.legend?.isEnabled = false
        mLineChart.description?.isEnabled = false

        mLineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        mLineChart.xAxis?.setDrawGridLines(false)
        mLineChart.xAxis?.setDrawAxisLine(false)
        // With a granularity of 1, labels fall only on whole indexes, so each label matches
        // exactly one balanceData entry.
        mLineChart.xAxis.granularity = 1f
        mLineChart.xAxis.isGranularityEnabled = true // make sure every element gets a label
        mLineChart.xAxis?.textSize = 12f
        mLineChart.xAxis?.textColor = ContextCompat.getColor(mLineChart.context, R.color.black_30)

        mLineChart.setTouchEnabled(true)     // 設定表狀圖是否可以滑動
        mLineChart.isDragEnabled = false     // 設定是否可以拖曳表格
        mLineChart.setScaleEnabled(false)    // 設定是否可以縮放
        mLineChart.setPinchZoom(false)       // 設定是否可雙指縮放
        // Runs the 1.5-second x animation on every bind, not only the first.
        mLineChart.animateX(1500, Easing.EaseInOutSine)

        mLineChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Turns the axis value back into a list index by truncating it. A label at x = 2.0
                // reads balanceData[2].date. A null list gives an empty string to
                // DateUtils.getMMDD2.
                return DateUtils.getMMDD2(balanceData?.get(value.toInt())?.date ?: "")
            }
        }

        val coordinates = arrayListOf<Entry>()
        balanceData?.forEachIndexed { index, balanceSum ->
            coordinates.add(Entry(index.toFloat(), balanceSum.balance.toFloat()))
        }
        val lineDataSet = LineDataSet(coordinates, "line chart")
        lineDataSet.lineWidth = 1.2f                                                 // 設定折線的寬度
        lineDataSet.setDrawFilled(isDetail)                                          // 設定是否開啟填充範圍顏色
        lineDataSet.setDrawHighlightIndicators(false)                                // 設定是否開啟線被點擊後，繪製出縱軸及橫軸的線
        lineDataSet.setDrawCircleHole(false)                                         // 設定圓圈是否不填滿顏色（空心圈）
        lineDataSet.setDrawCircles(false)                                            // 設定折線上數值的圈圈是否開啟
        // Point values are turned on here. The text for each one comes from MaxMinValueFormatter,
        // which is set below and built from this same coordinates list.
        lineDataSet.setDrawValues(true)                                              // 設定折線上是否開啟數值
        lineDataSet.disableDashedLine()                                              // 不設定虛線
        lineDataSet.valueTextColor = ContextCompat.getColor(mLineChart.context, R.color.black_50)
        lineDataSet.valueTextSize = 12f                                             // 字體大小
        lineDataSet.setDrawIcons(false)                                              // 設定折線上是否開啟icon
        lineDataSet.mode = if (isDetail) LineDataSet.Mode.HORIZONTAL_BEZIER else LineDataSet.Mode.LINEAR
        lineDataSet.disableDashedLine()

        showLineFullColor(mLineChart.context, lineDataSet, true)
        lineDataSet.valueFormatter = MaxMinValueFormatter(coordinates)

        val lineData = LineData(lineDataSet)
        mLineChart.data = lineData

        // Adds half a unit of padding on each side so the first and last points and their labels
        // sit inside the chart. With 7 entries, xMax is 6 and the axis spans -0.5 to 6.5.
        mLineChart.xAxis.axisMinimum = -0.5f
        mLineChart.xAxis.axisMaximum = (mLineChart.data as LineData).xMax + 0.5f

        // Redraws straight away so the new data, axis range and formatter take effect.
        mLineChart.invalidate()

    }


    /**
     * 設定折線圖的顏色
     */
    @JvmStatic
    fun showChartLineColor(
        context: Context,
        lineDataSet: LineDataSet,
        changePercent: Float,
        isDetail: Boolean = false
    ) {
        // A change of exactly 0 counts as a good trend. Detail charts get a fill drawable plus
        // colors. Compact charts only get a line color.
        if (isDetail) {
            showLineFullColor(context, lineDataSet, changePercent >= 0f)
        } else {
            showLineColor(context, lineDataSet, changePercent >= 0f)
        }
    }

    @JvmStatic
    fun showLineColor(context: Context, lineDataSet: LineDataSet, isTrendGood: Boolean) {
        if (isTrendGood) {
            lineDataSet.color = color(R.color.color_trend_good)
        } else {
            lineDataSet.color = color(R.color.color_trend_fail)
        }
    }

    @JvmStatic
    fun showLineFullColor(context: Context, lineDataSet: LineDataSet, isTrendGood: Boolean) {
        // Each branch picks a gradient fill drawable and two line colors. setColors with 255
        // applies full opacity to every color, replacing any alpha given in the hex strings.
        if (isTrendGood) {
            lineDataSet.fillDrawable = context.getDrawable(R.drawable.chart_bg_good_trend)
            lineDataSet.setColors(intArrayOf(Color.parseColor("#7EF300"), Color.parseColor("#7EF300")), 255)
        } else {
            lineDataSet.fillDrawable = context.getDrawable(R.drawable.chart_bg_fail_trend)
            lineDataSet.setColors(intArrayOf(Color.parseColor("#66FF0540"), Color.parseColor("#FF0540")), 255)
        }
    }
}
