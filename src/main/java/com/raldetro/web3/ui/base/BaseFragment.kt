package com.raldetro.web3.ui.base

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.raldetro.web3.utils.EventBusUtils
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses must extend this class directly with a concrete ViewBinding type, as with
 * BaseActivity: onCreateView inflates the first generic argument of the direct superclass.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {

    lateinit var binding: T

    /** lazyloadData runs on the first resume of each created view, i.e. when the page is first shown. */
    private var isLoaded = false

    abstract fun initView()
    abstract fun initData()
    abstract fun setListener()

    /** Loads the page's data the first time it becomes visible. The default does nothing. */
    open fun lazyloadData() {
    }

    /** Called whenever the fragment is resumed, i.e. shown to the user. */
    open fun onLifecycleResume() {
    }

    /** Called whenever the fragment leaves the resumed state (hidden tab, page swiped away). */
    open fun onLifecyclePause() {
    }

    open fun getRigisterEventBus() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val clazz = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val inflateMethod = clazz.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        binding = inflateMethod.invoke(null, inflater, container, false) as T
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setListener()
        // Registered once the views exist, because sticky events are delivered at once and the
        // handlers work on the binding.
        if (getRigisterEventBus())
            EventBusUtils.register(this)
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            lazyloadData()
        }
        onLifecycleResume()
    }

    override fun onPause() {
        super.onPause()
        onLifecyclePause()
    }

    override fun onDestroyView() {
        if (getRigisterEventBus())
            EventBusUtils.unregister(this)
        isLoaded = false
        super.onDestroyView()
    }

    /**
     * Sticky and delivered on the main thread, like BaseActivity's. The default does nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun getMessage(msg: Message) {
    }
}
