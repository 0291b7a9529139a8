/*
 * A generic base for screens built from a ViewBinding. onCreate reads the binding class from the
 * subclass's type argument, inflates it and sets it as content. It optionally applies the
 * immersive bars, then calls initView, initData and setListener in that order. Subclasses opt into
 * event delivery and immersive bars by overriding the flag methods, which onStart, onDestroy and
 * onCreate consult. It also wraps the base context for the chosen app language, hides the keyboard
 * on outside taps, and offers shared title-bar setup and a wallet backup popup.
 */
package com.raldetro.web3.ui.base

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.ext.jump
import com.raldetro.web3.helper.DialogHelper
import com.raldetro.web3.ui.dialog.BackUpDialog
import com.raldetro.web3.ui.login.ProtectWalletActivity
import com.raldetro.web3.utils.EventBusUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.fitsTitleBarMarginTop
import com.hjq.language.MultiLanguages
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import java.io.IOException
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * onCreate reads T from the type argument of the direct superclass, so a subclass should name a
 * concrete binding class when it extends BaseActivity.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned only inside onCreate; reading it before then, or when the reflective block is
     * skipped, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    /**
     * First of the three setup hooks; it runs after setContentView, so the views in binding
     * already exist.
     */
    @Throws(IOException::class)
    abstract fun initView()
    /**
     * Runs after initView, so data can be put into views that are already set up.
     */
    @Throws(JSONException::class)
    abstract fun initData()
    /**
     * Runs last, once views and data are in place.
     */
    abstract fun setListener()

    /**
     * When true, onCreate calls initImmersionBar with the rl_title view, if the layout has one.
     */
    open fun isUseImmersionBar() = false
    /**
     * When true, onStart registers the activity with EventBusUtils and onDestroy unregisters it.
     */
    open fun getRigisterEventBus() = false

    /**
     * Color resource IDs used as default arguments of initImmersionBar; both are transparent
     * unless overridden.
     */
    open fun getNavigationBarColor() = android.R.color.transparent
    open fun getStatusBarColor() = android.R.color.transparent


    /**
     * If the runtime superclass is not parameterized, the whole let block is skipped, including
     * the three setup hooks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the ViewBinding type given as the generic argument via its static inflate method
        (this.javaClass.genericSuperclass as? ParameterizedType)?.let { parameterizedType ->
            val clazz = parameterizedType.actualTypeArguments[0] as Class<*>
            // Generated binding classes have a public static inflate(LayoutInflater), so invoke
            // gets null as its receiver.
            val inflateMethod = clazz.getMethod("inflate", LayoutInflater::class.java)
            binding = inflateMethod.invoke(null, layoutInflater) as T
            // Must come before the findViewById below, which searches the content view set here.
            setContentView(binding.root)

            // Null when the layout has no rl_title; initImmersionBar then skips the top-margin
            // adjustment.
            val title: RelativeLayout? = findViewById(R.id.rl_title)
            if (isUseImmersionBar()) {
                initImmersionBar(title)
            }

            initView()
            initData()
            setListener()
        }
    }


    /**
     * Defaults read the overridable color getters at call time, so a subclass can also call this
     * later with explicit colors.
     */
    fun initImmersionBar(
        titleView: View? = null,
        navigationBarColor:Int = getNavigationBarColor(),
        statusBarColor:Int=getStatusBarColor(),
    ) {
        val immersionBar = ImmersionBar.with(this, false)
        // Dark status-bar icons, suited to light backgrounds.
        immersionBar.statusBarDarkFont(true)
        titleView?.let {
            // Pushes the title's parent down by the status-bar height; the parent must be a
            // FrameLayout or the cast throws ClassCastException.
            fitsTitleBarMarginTop(it.parent as FrameLayout)
        }
        immersionBar.statusBarColor(statusBarColor)
        immersionBar.navigationBarColor(navigationBarColor)
        // The settings chained above take effect through this call.
        immersionBar.init()
    }

    override fun onStart() {
        super.onStart()
        // Only subclasses that return true from getRigisterEventBus receive events through getMessage.
        if (getRigisterEventBus())
            EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same flag decides unregistering, so the registration in onStart and the removal here
        // stay paired when the flag returns a constant.
        if (getRigisterEventBus())
            EventBusUtils.unregister(this)
    }

    /**
     * Sticky on the main thread: once registered, a subclass also gets the last sticky Message
     * posted before registration. The base body does nothing, so subclasses override it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun getMessage(msg: Message) {
    }


    /**
     * tv_title is null-checked, but iv_back must be in the layout or setOnClickListener throws
     * NullPointerException.
     */
    fun initTitle(title: String) {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val back = findViewById<ImageView>(R.id.iv_back)
        back.setOnClickListener {
            finish()
        }
        tvTitle?.text = title
    }

    /**
     * Expects tv_small_title, rightIv, iv_back and tv_title in the layout, none of them
     * null-checked. An empty smallTitle hides the subtitle line.
     */
    fun initTitle(title: String,rightId:Int, smallTitle: String = "") {

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val back = findViewById<ImageView>(R.id.iv_back)

        val rightIv = findViewById<ImageView>(R.id.rightIv)

        findViewById<TextView>(R.id.tv_small_title)!!.apply {
            visibility = if(smallTitle.isEmpty()) View.GONE else View.VISIBLE
            text = smallTitle
        }

        // rightId is a drawable resource shown in rightIv; no click handling is attached here.
        rightIv.setImageResource(rightId)

        back.setOnClickListener {
            finish()
        }
        tvTitle.text = title
    }

    /**
     * Chain of steps: confirm in BackUpDialog opens the wallet password dialog, and its callback
     * opens ProtectWalletActivity with the stored mnemonic.
     */
    fun showBackupWalletPop() {
        val dialog = BackUpDialog(this)
        dialog.setOnItemClickListener(object : BackUpDialog.OnItemClickListener {
            override fun onConfirm() {
                DialogHelper.showWalletPwDialog(this@BaseActivity) {
                    jump(this@BaseActivity, ProtectWalletActivity::class.java, Bundle().apply {
                        // The mnemonic is read from the wallet DAO when the password callback
                        // runs, not when the popup opens, and is passed under the key "mnemonic".
                        putString("mnemonic", MyApp.appDatabase?.walletDao()?.getWalletInfoById()!!.mnemonic)
                    })
                }
            }
        })
        // dismissOnTouchOutside(false) keeps outside taps from closing the popup.
        // isDestroyOnDismiss(true) releases it after dismissal, which triggers
        // BackUpDialog.onDestroy and stops its countdown.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : XPopupCallback {
                override fun onShow(popupView: BasePopupView?) {
                }

                override fun onDismiss(popupView: BasePopupView?) {
                }

                override fun beforeShow(popupView: BasePopupView?) {
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                }

                // Returning true consumes the back press, so only the popup's own buttons close
                // it.
                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return true
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                }

                override fun onDrag(
                    popupView: BasePopupView?,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {
                }

                override fun onClickOutside(popupView: BasePopupView?) {
                }

                override fun onCreated(popupView: BasePopupView?) {
                }
            })
            .isDestroyOnDismiss(true)
            .asCustom(dialog).show()

    }

    override fun onResume() {
        super.onResume()
        // 把当前 Activity 所依附的 ApplicationContext 设置成语言发生变化
        MultiLanguages.updateAppLanguage(this)
    }

    /**
     * Wraps the base context with the saved app language before resources load, so this activity's
     * strings follow it.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    override fun onNewIntent(intent: Intent?) {
        // Reattaches the language before the superclass handles the new intent.
        MultiLanguages.attach(this)
        super.onNewIntent(intent)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Hide the soft keyboard when touching outside the focused EditText
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                // getGlobalVisibleRect gives screen coordinates, the same space as rawX and rawY,
                // so the check holds whatever the window offset.
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    val inputMethodManager: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the touched view still gets the tap that closed the
        // keyboard.
        return super.dispatchTouchEvent(ev)
    }


}
