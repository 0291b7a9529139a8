package com.raldetro.web3

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.raldetro.web3.ui.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandIns
import java.io.File

/** Runs the app as a user does: from the launcher activity, following every activity it starts. */
object AppDriver {

    /** The backend and chain node stand-ins, started once; the app's settings point at them. */
    val standIns: StandIns by lazy { StandIns().start() }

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
}
