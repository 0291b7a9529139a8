/*
 * Switches between tab fragments in one transaction. The chosen fragment is found by tag, or
 * created if it is missing. It is then added or shown and allowed up to RESUMED. Every other added
 * fragment in the list is hidden and capped at STARTED.
 */
package com.raldetro.web3.manager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class FragmentTabManager(
    private val fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
    private val containerId: Int
) {
    /**
     * The tag must parse as an integer index into fragments, or toInt throws.
     */
    fun switchToFragment(tag: String, createFragment: () -> Fragment) {
        fragmentManager.beginTransaction().apply {
            // 获取或创建Fragment
            var targetFragment = fragmentManager.findFragmentByTag(tag)
            if (targetFragment == null) {
                targetFragment = createFragment()
            }

            // 添加或显示目标Fragment
            if (!targetFragment.isAdded) {
                add(containerId, targetFragment, tag)
            } else {
                show(targetFragment)
            }

            // 设置目标Fragment为RESUMED状态
            setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)


            // 隐藏其他Fragment并设置为STARTED状态
            fragments.filterIndexed { index, _ ->
                index != tag.toInt()
            }.forEach { fragment ->
                if (fragment.isAdded) {
                    hide(fragment)
                    setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                }
            }

            // commit schedules the transaction rather than running it immediately.
            commit()
        }
    }
}
