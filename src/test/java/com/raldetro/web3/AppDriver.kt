package com.raldetro.web3

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.core.manager.StoredKeyManager
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.ui.SplashActivity
import com.raldetro.web3.ui.home.HomeViewModel
import com.raldetro.web3.utils.MMKVUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.StandIns
import java.io.File
import java.util.concurrent.TimeUnit

/** Runs the app as a user does: from the launcher activity, following every activity it starts. */
object AppDriver {

    /** The backend and chain node stand-ins, started once; the app's settings point at them. */
    val standIns: StandIns by lazy { StandIns().start() }

    /** The standard BIP39 test wallet, imported unless the database has it, passwords "abc12345", auto-lock off. */
    fun importWallet() {
        standIns
        val wallets = MyApp.appDatabase!!.walletDao().getWalletList()
        if (wallets.isEmpty()) {
            assertTrue(WalletManager.instance().createOrImportWallet(StoredKeyManager.getInstance().encrypt("abandon ".repeat(11) + "about"), true))
        } else {
            MMKVUtils.putWalletId(wallets[0].id)
        }
        MMKVUtils.putPassword("abc12345")
        MMKVUtils.putTransPassword("abc12345")
        MMKVUtils.putAutoLockAppTime(-1)
    }

    /** Starts SplashActivity and returns the screen the app lands on. */
    fun launch(): Activity {
        standIns
        return follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
    }

    /** Starts each activity that [from] (or the one after it) started, and returns the last one. */
    fun follow(from: Activity): Activity {
        var current = from
        ShadowLooper.idleMainLooper()
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return current
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            current = Robolectric.buildActivity(cls, intent).setup().get()
            ShadowLooper.idleMainLooper()
        }
    }

    /** Taps a view, then follows any activity the tap started. */
    fun tap(activity: Activity, view: View): Activity {
        // the app drops a tap within 200 ms of the clock's start (throttleClick); a device has been on longer
        if (android.os.SystemClock.uptimeMillis() <= 200) ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        view.performClick()
        return follow(activity)
    }

    /** The texts a user sees on the screen, top to bottom. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) {
                val text = (if (v is EditText && v.text.isEmpty()) v.hint else v.text)?.toString()?.trim()
                if (!text.isNullOrEmpty()) out.add(text)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws the screen into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Whether Home's first balance fetch has been stored: a refresh started before then is overwritten by its older balances. */
    fun homeBalancesFetched(main: Activity) = (main as AppCompatActivity).supportFragmentManager.findFragmentByTag("0")!!
        .let { ViewModelProvider(it)[HomeViewModel::class.java].balanceChangeNotify.value != null }

    /**
     * Waits until [held] holds for the balances Home stored, pulling Home down again after each balance fetch it stored,
     * as a user does while a balance is missing: the app gives each balance request 3 s and keeps the old balance after.
     */
    fun homeBalance(main: Activity, what: String, held: () -> Boolean) {
        val fetched = ViewModelProvider((main as AppCompatActivity).supportFragmentManager.findFragmentByTag("0")!!)[HomeViewModel::class.java].balanceChangeNotify
        var pulled: Any? = null
        waitFor(what) {
            if (!held()) fetched.value?.takeIf { it !== pulled && main.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh() }?.let { pulled = it }
            held()
        }
    }

    /** The row of Home's token list showing [symbol]. */
    fun homeRow(main: Activity, symbol: String): View? = main.findViewById<RecyclerView>(R.id.recyclerview).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_symbol).text.toString() == symbol }
    }

    /** Types 123456 on the password keypad of [a] (its popup, if one is open) and follows what opens. */
    fun walletPassword(a: Activity, follow: Boolean = true): Activity {
        val grid = (a.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }.findViewById<android.widget.GridView>(R.id.gv_keybord)
        "123456".forEach { val p = if (it == '0') 10 else it - '1'; grid.performItemClick(null, p, p.toLong()) }
        return if (follow) follow(a) else a
    }

    /** The view [id] in the topmost popup that has it (popups are added on top of the decor view). */
    fun <T : View> popup(a: Activity, id: Int): T =
        (a.window.decorView as ViewGroup).let { d -> (d.childCount - 1 downTo 0).firstNotNullOf { d.getChildAt(it).findViewById<T>(id) } }

    /** Goes on from the confirm popup of [a] and gives the transaction password [pwd]. */
    fun payWithPassword(a: Activity, pwd: String) {
        popup<View>(a, R.id.bnt_next).performClick()
        ShadowLooper.idleMainLooper()
        popup<EditText>(a, R.id.et_pwd).setText(pwd)
        popup<View>(a, R.id.bnt_confirm).performClick()
    }

    /** The text of the latest toast. */
    fun toast() = ShadowToast.getTextOfLatestToast()

    /** How long any wait of the tests gives its condition: one limit, which a slow, loaded machine meets. */
    const val WAIT_MS = 60_000L

    /** Idles the main looper, its clock moved on [stepMs] each time, until [value] is neither null nor false (at most [WAIT_MS]); returns it. */
    fun <T> waitFor(what: String, stepMs: Long = 20, value: () -> T?): T {
        val end = System.currentTimeMillis() + WAIT_MS
        while (true) {
            if (stepMs > 0) ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper()
            value()?.takeIf { it != false }?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; toast: ${toast()}" }
            Thread.sleep(20)
        }
    }

    /** [waitFor] with the main looper's clock standing still. */
    fun until(what: String, cond: () -> Boolean) { waitFor(what, 0, cond) }

    /** Lays [list] out on a phone-sized screen and returns its row at [position]. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
