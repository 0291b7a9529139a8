/*
 * Shows one token's market screen: a candlestick chart with period tabs and indicator switches, a
 * price summary, a watchlist toggle, and four paged detail fragments. On start the activity loads
 * candles for the chosen period and the exchange rate through MarketViewModel, and subscribes to a
 * per-token push topic. Pushes are applied only after candles have loaded. Each push updates the
 * shared Market object, then either rewrites the newest candle or appends a new one.
 * Pull-to-refresh and tab changes reload candles, taking the time range from the clock again.
 */
package com.raldetro.web3.ui.market

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityKlineBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.ext.toast
import com.raldetro.web3.model.KChartData
import com.raldetro.web3.model.Market
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseViewModel
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.BitmapUtils
import com.raldetro.web3.utils.CoinConvertUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.EventBusUtils
import com.raldetro.web3.utils.KlineUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.nordaza.klinelib.adapter.KLineChartAdapter
import com.nordaza.klinelib.formatter.DateFormatter
import com.nordaza.klinelib.formatter.ValueFormatter
import com.nordaza.klinelib.utils.DateUtil
import com.nordaza.klinelib.view.KChartView
import com.lxj.xpopup.widget.LoadingView
import org.json.JSONObject
import wallet.core.jni.CoinType
import java.util.Date
import kotlin.math.abs

class KlineActivity : BaseActivity<ActivityKlineBinding>() {

    /**
     * Working copy of the candles shown. It is replaced whenever a load arrives and grows as
     * pushes add candles; resetData gets this same list.
     */
    private val kChartList: MutableList<KChartData> = ArrayList()
    /**
     * Holds the id of the checked main-type and index radio buttons, or -1 when none is checked. A
     * click on the button whose id matches is treated as a re-tap.
     */
    private var lastCheckedMainTypeId = -1
    private var lastCheckedIndexDrawId = -1

    private val marketViewModel: MarketViewModel by viewModels()

    private var mBitmap: Bitmap? = null
    private var market: Market? = null
    private var rate = 0.0
    /**
     * Fixed for the activity's life and passed to both subTopic and unSubTopic, so the two calls
     * refer to the same subscription id.
     */
    private val topicId: Long = System.currentTimeMillis()

    private var symbol = ""
    /**
     * Starts as "1m" and is later set to a tab's title text, so the titles must be period strings
     * accepted by KlineUtils and getKLineData.
     */
    private var period = "1m"
    /**
     * Gates parseJson: pushes are dropped while false. It becomes true when candle data arrives
     * and false again when a pull-to-refresh starts.
     */
    private var loadDataComplete = false

    private var fromTime: Long = 0L
    private var toTime: Long = 0L

    private var startX = 0f
    private var startY = 0f
    /**
     * Keeps the latest push so it can be applied once candles finish loading, even if the push
     * arrived first.
     */
    private var websocketPushJson = ""

    private val klineTitles: MutableList<String> = ArrayList()

    private lateinit var poolFragment: PoolFragment
    private lateinit var tradeFragment: TradeFragment
    private lateinit var tokenInfoFragment: TokenInfoFragment
    private lateinit var dataInfoFragment: DataInfoFragment

    private val kLineChartAdapter: KLineChartAdapter<KChartData> by lazy {
        KLineChartAdapter()
    }

    override fun initView() {
        // The "market" parcelable extra is required; without it the !! throws and the screen
        // cannot start.
        market = intent.extras?.getParcelable<Market>("market")!!

        binding.smartRefreshLayout.setEnableLoadMore(false)

        // Tab and chart setup run in a posted message, after initView has returned, not inline.
        binding.llRoot.post {
            initTab()
            initKline()

        }
    }

    private fun initTab() {

        klineTitles.addAll(resources.getStringArray(R.array.kline_time_tab))
        for (str in klineTitles) {
            val tab = binding.klineTab.newTab()
            tab.text = str
            binding.klineTab.addTab(tab)
        }

        (0 until binding.klineTab.tabCount).forEach {
            // Returning true consumes every long press on a tab, so it has no effect beyond that.
            binding.klineTab.getTabAt(it)?.view?.setOnLongClickListener {
                true
            }
        }

        poolFragment = PoolFragment.newInstance(market?.chainId!!, market?.contractAddress!!)
        tradeFragment =
            TradeFragment.newInstance(market?.chainId!!, market?.contractAddress!!, market!!.chainIndex)
        tokenInfoFragment =
            TokenInfoFragment.newInstance(market?.chainId!!, market?.contractAddress!!, market?.currencyShortName!!)
        dataInfoFragment =
            DataInfoFragment.newInstance(market?.chainId!!, market?.contractAddress!!, market?.currencyShortName!!)

        // Array order fixes page indexes 0 to 3, which the radio buttons rb1 to rb4 and
        // onPageSelected map one to one.
        val fragments = arrayOf(
            dataInfoFragment,
            poolFragment,
            tradeFragment,
            tokenInfoFragment,
        )

        // With this behavior only the visible page's fragment is resumed; the others stay at most
        // started.
        val adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size

        }
        // The limit covers all four pages, so fragments are not destroyed as the user swipes
        // between them.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter = adapter

    }

    override fun initData() {
        initTokenInfo()

        // Each load replaces the whole candle list, marks loading done and replays the last stored
        // push. That push may have arrived before the data, or during a refresh while pushes were
        // blocked.
        marketViewModel.klineData.observe(this) {
            binding.kLineChartView.hideLoading()
            kChartList.clear()
            kChartList.addAll(it)
            kLineChartAdapter.resetData(kChartList)
            loadDataComplete = true
            if (websocketPushJson.isNotEmpty()) {
                parseJson(websocketPushJson)
            }
        }

        marketViewModel.observeReceivedMessage().observe(this) {
            websocketPushJson = it
            parseJson(it)
        }

        // The star is re-enabled on any state. On SUCCESS the local collectd flag flips (0 becomes
        // 1, anything else becomes 0) and the icon and toast follow, then the market list is told
        // to refresh.
        marketViewModel.state.observe(this) {
            binding.toolbar.collectIv.isEnabled = true
            if (it == BaseViewModel.LiveDataStatus.SUCCESS) {
                if (market != null && market!!.collectd == 0) {
                    market?.collectd = 1
                    toast(getString(R.string.add_collect_success))
                    binding.toolbar.collectIv.setImageResource(R.mipmap.collect_black_icon2)
                } else {
                    market?.collectd = 0
                    toast(getString(R.string.cancle_collect_success))
                    binding.toolbar.collectIv.setImageResource(R.mipmap.collect_black_icon)
                }
                EventBusUtils.refreshMarketList()
            }
        }

        // The rate feeds only the "≈" converted price, so the summary is redrawn whenever the rate
        // arrives.
        marketViewModel.rate.observe(this) {
            rate = it
            refreshLatestPrice()
        }

        // toTime is set here and taken again from the clock on every reload from refresh or a tab
        // change; fromTime is recomputed from the period.
        toTime = System.currentTimeMillis()
        getKlineData()
        getExchangeRate()
    }


    private fun getKlineData() {
        // Shows the chart's loading state and requests the range from now back to a
        // period-dependent start. For example, toTime = T with period "1m" asks for
        // KlineUtils.getKlineStartTime(T, "1m") to T.
        binding.kLineChartView.justShowLoading()
        toTime = System.currentTimeMillis()
        fromTime = KlineUtils.getKlineStartTime(toTime, period)
        marketViewModel.getKLineData(fromTime, toTime, symbol, period)
    }

    private fun getExchangeRate() {
        marketViewModel.queryExchangeRate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the push subscription made in initTokenInfo, using the same topicId.
        marketViewModel.unSubTopic("/topic/messages", topicId)
    }

    private fun initTokenInfo() {

        initTitle(market?.showName!!)

        // The kline query key joins chain id and contract address with an underscore. For example,
        // chain 1 and address 0xab gives "1_0xab".
        symbol = "${market!!.chainId}_${market!!.contractAddress}"

        binding.toolbar.tvChainName.text = market?.chainName
        binding.toolbar.symbolLogo.loadTokenIcon(market?.icon)
        binding.tvContractAddress.text = market?.address


        if (market?.collectd == 0) {
            binding.toolbar.collectIv.setImageResource(R.mipmap.collect_black_icon)
        } else {
            binding.toolbar.collectIv.setImageResource(R.mipmap.collect_black_icon2)
        }

        refreshLatestPrice()
        // Pushes for this token come on a path built from chain id and contract address, for
        // example "/topic/messages/1/0xab".
        val topic =
            String.format("/topic/messages/%s/%s", market!!.chainId.toString(), market!!.contractAddress)
        marketViewModel.subTopic(topic, topicId)

    }

    /**
     * Applies one pushed message to the shared market and the chart. It returns at once until
     * candle data has loaded, so a push can never create the first candles ahead of the real
     * history.
     */
    private fun parseJson(result: String) {

        if (!loadDataComplete) {
            return
        }

        val pushJson = JSONObject(result)
        // Only type 1 messages are handled; they carry a "token" object that is parsed as a
        // Market. Any other type is ignored.
        if (pushJson.optInt("type") == 1) {
            val marketNew =
                Gson().fromJson<Market>(pushJson.getJSONObject("token").toString(), Market::class.java)
            market?.also {
                it.usd = marketNew.usd
                // The pushed timestamp is multiplied by 1000 before it is stored. It is then
                // compared with item.id, which is divided by 1000 for getDiffTime, so both sides
                // are treated as milliseconds.
                it.last_updated_at = marketNew.last_updated_at * 1000
                it.usd_24h_vol = marketNew.usd_24h_vol
                it.usd_24h_change = marketNew.usd_24h_change

            }
            refreshLatestPrice()
            // If the load returned no candles, the first push seeds a flat candle: open, high, low
            // and close are all the pushed price, and its id is the push time.
            if (kChartList.isEmpty()) {
                val item = KChartData(
                    market!!.usd,
                    market!!.usd,
                    market!!.usd,
                    market!!.usd,
                    market!!.usd_24h_vol,
                    market!!.last_updated_at,
                )
                kChartList.add(item)
                kLineChartAdapter.resetData(kChartList)
            } else {
                val item = kChartList[kChartList.size - 1]

                // If the push falls inside the current candle's window, that candle is updated;
                // otherwise a new one is appended. item.id keeps the candle's open time, so the
                // window is measured from the candle's open.
                if ((market!!.last_updated_at - item.id) <= KlineUtils.getDiffTime((item.id / 1000), period) * 1000) {
                    item.close = market!!.usd

                    // Example: with high 10 and low 8, a close of 11 raises the high to 11 and a
                    // close of 7 lowers the low to 7. A close of 9 leaves both unchanged.
                    if (item.close >= item.high) {
                        item.high = item.close
                    } else if (item.close <= item.low) {
                        item.low = item.close
                    }

                    item.vol = market!!.usd_24h_vol - market!!.usd_last_24h_vol
                    kLineChartAdapter.changeItem(kLineChartAdapter.count - 1, item)
                } else {
                    // The new candle opens at the previous close, and its high and low span open
                    // and close. For example, a previous close of 5 and a push of 6 give open 5,
                    // close 6, low 5 and high 6.
                    val nextItem = KChartData()
                    nextItem.open = item.close
                    nextItem.close = market!!.usd
                    if (nextItem.close >= nextItem.open) {
                        nextItem.high = nextItem.close
                        nextItem.low = nextItem.open
                    } else {
                        nextItem.low = nextItem.close
                        nextItem.high = nextItem.open
                    }
                    nextItem.vol = market!!.usd_24h_vol - market!!.usd_last_24h_vol
                    // The push time becomes the candle's id, so later pushes measure their window
                    // from this moment.
                    nextItem.id = market!!.last_updated_at
                    kChartList.add(nextItem)
                    kLineChartAdapter.addLast(nextItem, false)

                }
            }

        }

    }


    /**
     * Redraws the summary from the current market and rate. Both usd and change must be non-null
     * here, or the !! throws.
     */
    private fun refreshLatestPrice() {
        binding.tvSymbolPrice.text = market?.price
        binding.tv24hVol.text = market?.get24Vol()
        binding.tv24hAmount.text = market?.get24TransAmount()
        binding.tv24hTransferAddress.text = market?.watchlist_portfolio_users
        binding.tv24LowPrice.text = market?.get24LowPrice()
        binding.tv24hHighPrice.text = market?.get24HighPrice()
        binding.tvMarketValue.text = market?.marketCap
        binding.tvUsdPrice.text = StringBuilder("≈").append(CoinConvertUtils.getExchangeRateToAmt(market?.usd!!, rate))
        // The sign comes from the numeric value and the digits from abs(). So 0 shows "+0%" in
        // green, and -2.5 shows "-2.5%" in red.
        val diff = market?.change!!
        if (diff.toDouble() >= 0) {
            binding.tvChange.text = StringBuilder("+").append(diff.abs()).append("%")
            binding.tvChange.setTextColor(ContextCompat.getColor(this, R.color.kline_color_green))
        } else {
            binding.tvChange.text = StringBuilder("-").append(diff.abs()).append("%")
            binding.tvChange.setTextColor(ContextCompat.getColor(this, R.color.kline_color_red))
        }
    }

    private fun initKline() {

        binding.kLineChartView.apply {
            setAdapter(kLineChartAdapter)
            setLoadingView(LoadingView(this@KlineActivity))
            //设置右方留白
            setOverScrollRange(DensityUtils.getScreenWidth(this@KlineActivity).toFloat() / 4)
            // set SelectedTouchModel
            setSelectedTouchModel(KChartView.SELECTED_PRESS)
            setBetterX(true)
            setVolIncreaseColor(ContextCompat.getColor(this@KlineActivity, R.color.kline_color_green_50))
            setVolDecreaseColor(ContextCompat.getColor(this@KlineActivity, R.color.kline_color_red_50))
            setLogoMargin(
                DensityUtils.dp2px(this@KlineActivity, 14f),
                DensityUtils.dp2px(this@KlineActivity, 14f)
            )
            setSelectedInfoLabels(resources.getStringArray(R.array.kline_select_lable))
            setKlineState(KChartView.KLINE_STATE_CANDLE)

            // 设置空心K线
            setCandleHollow(KChartView.ALL_HOLLOW)
            setYLabelState(KChartView.Y_LABEL_RIGHT)
            // 设置主图value格式化
            setMainValueFormatter(object : ValueFormatter() {
                // Axis and selection values are formatted through a temporary Market, so chart
                // labels match the price text above the chart.
                override fun format(value: Double): String {
                    return Market().also {
                        it.usd = value
                    }.price
                }

            })
            // 设置副图value格式化
            setVolFormatter(object : ValueFormatter() {
                // Volume labels reuse Market.get24Vol in the same way, by loading the value into
                // usd_24h_vol.
                override fun format(value: Double): String {
                    return Market().also {
                        it.usd_24h_vol = value
                    }.get24Vol()
                }

            })
            // 设置时间格式化
            setDateTimeFormatter(object : DateFormatter() {
                override fun format(date: Date): String {
                    return DateUtil.MMddHHmmTimeFormat.format(date)
                }
            })


        }


    }

    override fun setListener() {
        // Marks MA as the current main type before listeners are attached, so the first tap on MA
        // counts as a re-tap.
        lastCheckedMainTypeId = binding.rbMa.id
        changeMainDrawType()
        setIndexDraw()

        binding.toolbar.shareIv.setOnClickListener {
            val scrollViewBitmap = BitmapUtils.getScrollViewBitmap2(binding.scrollView)
            EventBusUtils.shareBitmap(scrollViewBitmap)
            val bundle = Bundle()
            bundle.putParcelable("data", market)
            jump(MarketShareActivity::class.java, bundle)

        }

        binding.tvContractAddress.setOnClickListener {
            AppUtils.copyText(this, market?.contractAddress!!)
        }

        // 下拉刷新
        binding.smartRefreshLayout.setOnRefreshListener {
            // The refresh indicator is closed at once; the chart shows its own loading view while
            // data reloads.
            it.finishRefresh()
            loadDataComplete = false
            getKlineData()
            poolFragment.getPoolList()
            tradeFragment.refreshTradeList()
            getExchangeRate()
        }

        binding.toolbar.collectIv.setOnClickListener {
            // Disabled until the state observer answers, so repeated taps cannot send overlapping
            // collect or uncollect requests. Which call is made depends on the current collectd
            // flag.
            binding.toolbar.collectIv.isEnabled = false
            if (market?.collectd == 0) {
                marketViewModel.marketCollect(market?.chainIndex!!, market?.contractAddress!!)
            } else {
                marketViewModel.marketUnCollect(market?.chainIndex!!, market?.contractAddress!!)
            }
        }
        // 解决滑动冲突, 竖直滑动时拦截事件，给scrollview滚动
        binding.kLineChartView.setOnTouchListener { v, event ->

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.y
                    startX = event.x
                    // 按下时不允许上级布局拦截事件
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val endY = event.y
                    val endX = event.x
                    // 竖直方向移动的距离大于水平方向移动的距离，说明用户正在竖直滑动,让上级布局拦截事件，让 scrollView 处理滑动事件
                    if ((abs(endY - startY)) > (abs(endX - startX))) {
                        // 竖直时，允许上级拦截事件，交给scrollview滚动
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // 水平时，不允许上级拦截事件，内部处理k线滚动
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }

                }
                else -> {
                }
            }


            // Returning false lets the chart still receive every event and handle its own
            // gestures.
            false
        }


        binding.klineTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Old candles are dropped and the chart count reset before loading, so the
                // previous period's candles are not shown with the new one.
                kChartList.clear()
                binding.kLineChartView.setItemsCount(0)
                // The selected tab's title becomes the period string used in the next request.
                period = klineTitles[tab?.position!!]
                getKlineData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Each radio button selects its page by index and keeps the swipe animation.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (group.checkedRadioButtonId) {
                R.id.rb1 -> {
                    binding.viewPager.setCurrentItem(0, true)
                }
                R.id.rb2 -> {
                    binding.viewPager.setCurrentItem(1, true)
                }
                R.id.rb3 -> {
                    binding.viewPager.setCurrentItem(2, true)
                }
                R.id.rb4 -> {
                    binding.viewPager.setCurrentItem(3, true)
                }
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the radio buttons in step with swipes. Checking the matching button runs the
            // group listener, which asks for the page already shown.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.radioGroup.check(R.id.rb1)
                    }
                    1 -> {
                        binding.radioGroup.check(R.id.rb2)
                    }
                    2 -> {
                        binding.radioGroup.check(R.id.rb3)
                    }
                    3 -> {
                        binding.radioGroup.check(R.id.rb4)
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

    }

    /**
     * Attaches click handling to each radio button in rgMainType. Selection hides any shown data
     * point, and choosing MA or BOLL switches the chart's main overlay. Buttons that are neither
     * leave the overlay as it was.
     */
    private fun changeMainDrawType() {
        for (i in 0 until binding.rgMainType.childCount) {
            val radioButton = binding.rgMainType.getChildAt(i)
            if (radioButton is RadioButton) {
                radioButton.setOnClickListener {
                    binding.kLineChartView.hideSelectData()
                    when (radioButton.id) {
                        // Tapping the current option again toggles its checked state. Either way,
                        // MAIN_DRAW_NONE is sent.
                        lastCheckedMainTypeId -> {
                            //再次点击同一项，切换选中状态
                            if (radioButton.isChecked) {
                                radioButton.isChecked = false
                                lastCheckedMainTypeId = -1
                            } else {
                                radioButton.isChecked = true
                                lastCheckedMainTypeId = radioButton.id
                            }
                            binding.kLineChartView.changeMainDrawType(KChartView.MAIN_DRAW_NONE)
                        }
                        else -> {
                            lastCheckedMainTypeId = radioButton.id
                            when (radioButton.id) {
                                R.id.rb_ma -> {
                                    binding.kLineChartView.changeMainDrawType(KChartView.MAIN_DRAW_MA)
                                }
                                R.id.rb_boll -> {
                                    binding.kLineChartView.changeMainDrawType(KChartView.MAIN_DRAW_BOLL)
                                }
                            }
                        }
                    }
                }
            }
        }

        CoinType.ETHEREUM
    }

    /**
     * Works like the main-type handling for the index pane. A re-tap always clears the choice
     * instead of toggling it, and MACD, KDJ, RSI and WR each pick their matching index.
     */
    private fun setIndexDraw() {
        for (i in 0 until binding.rgIndexDraw.childCount) {
            val radioButton = binding.rgIndexDraw.getChildAt(i)
            if (radioButton is RadioButton) {
                radioButton.setOnClickListener {
                    binding.kLineChartView.hideSelectData()
                    when (radioButton.id) {
                        // Tapping the current index option again unchecks it and resets the index
                        // draw to INDEX_NONE.
                        lastCheckedIndexDrawId -> {
                            radioButton.isChecked = false
                            lastCheckedIndexDrawId = -1
                            binding.kLineChartView.setIndexDraw(KChartView.INDEX_NONE)
                        }
                        else -> {
                            // A new pick is recorded before it is drawn, so the next tap on the
                            // same button is seen as a re-tap.
                            lastCheckedIndexDrawId = radioButton.id
                            when (radioButton.id) {
                                R.id.rb_macd -> {
                                    binding.kLineChartView.setIndexDraw(KChartView.INDEX_MACD)
                                }
                                R.id.rb_kdj -> {
                                    binding.kLineChartView.setIndexDraw(KChartView.INDEX_KDJ)
                                }
                                R.id.rb_rsi -> {
                                    binding.kLineChartView.setIndexDraw(KChartView.INDEX_RSI)
                                }
                                R.id.rb_wr -> {
                                    binding.kLineChartView.setIndexDraw(KChartView.INDEX_WR)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
