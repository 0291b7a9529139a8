/*
 * Tracks the app's activities through lifecycle callbacks, so other code can reach the foreground
 * activity or close screens. A weak reference follows the most recently created or resumed
 * activity. A strong list holds each activity from creation until destruction. The finish methods
 * work from that list.
 */
package com.raldetro.web3.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Only one instance exists, because the constructor is private and the companion builds it
 * eagerly.
 */
class ActivityLifecycleManager private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        @JvmField
        val instance: ActivityLifecycleManager = ActivityLifecycleManager()
        fun getInstance() = instance
    }

    private var currentActivityRef: WeakReference<Activity>? = null
    private val activityList: MutableList<Activity> = ArrayList()

    val currentActivity: Activity?
        get() = try {
            currentActivityRef?.get()
        } catch (e: Exception) {
            null
        }

    fun setCurrentActivity(activity: Activity) {
        try {
            // The reference is replaced only when a different activity arrives or the old referent
            // has been cleared.
            if (currentActivityRef == null || activity !== currentActivityRef!!.get()) {
                currentActivityRef = WeakReference(activity)
            }
        } catch (e: Exception) {
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        setCurrentActivity(activity)
        // Activities stay in this list until onActivityDestroyed removes them.
        activityList.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        activityList.remove(activity)
    }

    /**
     * Finishes every tracked activity; a copy is walked because finishing removes entries.
     */
    fun finishAllActivity() {
        activityList.toList().forEach { it.finish() }
    }

    fun finishActivityIfExists(activityClass: Class<out Activity>) {
        for (activity in activityList) {
            // The class must match exactly, so subclasses of activityClass are not finished.
            if (activity.javaClass == activityClass) {
                activity.finish()
                // Only the first matching activity is finished.
                break
            }
        }
    }
}
