/*
 * Sets up process-wide state for the app. The init block loads the TrustWalletCore native library
 * and registers default SmartRefreshLayout header and footer factories when the Application object
 * is constructed, which is before onCreate. onCreate then configures the UI libraries, activity
 * tracking, MMKV, the database, language and RPC URLs in a fixed sequence. The companion object
 * gives static access to the application, the database and the activity currently being tracked.
 */
package com.raldetro.web3

import android.app.Activity
import android.app.Application
import android.content.Context
import com.raldetro.web3.core.rpc.RpcUrlManager
import com.raldetro.web3.db.AppDatabase
import com.raldetro.web3.db.DatabaseData
import com.raldetro.web3.manager.ActivityLifecycleManager
import com.raldetro.web3.utils.LanguageUtils
import com.drake.brv.utils.BRV
import com.drake.statelayout.StateConfig
import com.hjq.language.MultiLanguages
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.tencent.mmkv.MMKV

class MyApp : Application() {

    companion object {
        /**
         * Assigned in onCreate, so it is null before the application has been created.
         */
        var instance: MyApp? = null
        /**
         * Assigned by initdb during onCreate; any read before that returns null.
         */
        var appDatabase: AppDatabase? = null
        /**
         * Java callers see this getter under the name appDatabase rather than getAppDatabase.
         */
        @JvmName("appDatabase") fun getAppDatabase() = appDatabase
        /**
         * Reads the activity tracked by ActivityLifecycleManager, which onCreate registers for
         * lifecycle callbacks; the !! throws when no activity is current.
         */
        fun getCurrentActivity(): Activity = ActivityLifecycleManager.getInstance().currentActivity!!
    }

    /**
     * Runs during construction of the Application, ahead of attachBaseContext and onCreate, so the
     * native library and the refresh defaults exist before any activity builds a layout.
     */
    init {
        //TrustWalletCore动态库
        System.loadLibrary("TrustWalletCore")
        // 全局设置下拉刷新
        SmartRefreshLayout.setDefaultRefreshInitializer { _, _ ->
        }

        // 全局设置刷新风格
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MaterialHeader(context).setColorSchemeColors(context.getColor(R.color.color_C3FB04))
        }
        // 全局设置加载更多风格
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate)
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        BRV.modelId = 1
        StateConfig.apply {
            emptyLayout = R.layout.layout_empty
            errorLayout = R.layout.layout_error
            loadingLayout = R.layout.layout_loading
        }
        Toaster.init(this)
        initPop()
        registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance())
        MMKV.initialize(this)
        initdb()
        // 多语言配置
        MultiLanguages.init(this)
        LanguageUtils.defaultLanguage(this)

        // 初始化 RPC URL 管理器
        RpcUrlManager.initialize()
    }

    /**
     * Wraps the base context with MultiLanguages.attach so that resources resolve in the selected
     * language from the first context the app receives. This runs before onCreate.
     */
    override fun attachBaseContext(base: Context?) {
        // 绑定语种
        super.attachBaseContext(MultiLanguages.attach(base))
    }


    private fun initPop() {
        XPopup.setShadowBgColor(getColor(R.color.color_99000000))
    }

    /**
     * The database reference is stored before DatabaseData.initChainData is called.
     */
    private fun initdb() {
        appDatabase = AppDatabase.getInstance(this)
        DatabaseData.initChainData()
    }
}
