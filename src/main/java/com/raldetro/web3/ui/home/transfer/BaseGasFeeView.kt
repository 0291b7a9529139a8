/*
 * Holds the shared state of a fee panel inside a transfer form: the form's address and amount
 * fields, the token, a view model cast to T, and the fee, error, bandwidth and energy values the
 * form reads back. onCreate must run before anything else, since it fills the lateinit fields and
 * then calls initView, initData and setListener in that order.
 */
package com.raldetro.web3.ui.home.transfer

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ui.base.BaseViewModel

/**
 * @Description: 夹心UI布局基类
 */
abstract class BaseGasFeeView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    protected lateinit var lifecycleOwner: LifecycleOwner
    protected lateinit var etAddress: EditText
    protected lateinit var etAmount: EditText
    protected lateinit var token: Token

    protected var tvUsdAmount: TextView? = null

    //是token 真正的viewModel对象
    protected var viewModel: T ?= null

    //主币
    protected var chainToken: Token ?= null

    /**
     * Stays 0 unless a subclass sets it, as does useEnergy; the form reads both through bandwidth
     * and energy.
     */
    protected var useBandwidth: Long = 0

    protected var useEnergy: Long = 0

    //用于缓存并返回给外面 手续费
    protected var gasFee: String = "0"

    //业务逻辑检查  输入金额 转账地址 gas 等 没问题 才等于 ""
    protected var hasErrorMsg: String = ""

    abstract fun initView()
    abstract fun initData()
    abstract fun setListener()
    /**
     * Empty by default, so a subclass that does not override it sends nothing.
     */
    open fun sendTransaction(transferAmount: String, isGasPoolTransaction: Boolean = false, sendType: Int = 0) {

    }

    fun setChainTypeToken(token: Token){
        this.chainToken = token
    }

    val totalGasFee: String
        get() = gasFee

    val errorMsg: String
        get() = hasErrorMsg

    val bandwidth: Long
        get() = useBandwidth

    val energy: Long
        get() = useEnergy

    abstract fun onDestory()

    fun onCreate(etAddress: EditText, etAmount: EditText, token: Token,  baseCoinViewModel: BaseViewModel, tvUsdAmount: TextView?=null, lifecycleOwner: LifecycleOwner) {
        this.token = token
        // T is erased, so this cast is not checked here; a wrong view model type fails only where
        // the subclass first uses it.
        viewModel = baseCoinViewModel as T
        this.lifecycleOwner = lifecycleOwner
        this.etAmount = etAmount
        this.etAddress = etAddress
        this.tvUsdAmount = tvUsdAmount
        initView()
        initData()
        setListener()
    }


}
