/*
 * Keeps one slot per tab, each holding that tab's root PageFragment, so each tab keeps its own
 * fragment while another tab is shown. onCreate picks the starting index (restored or from
 * getStartTab), and setupTabs builds the slots and puts that tab's fragment in the container.
 * showTab hides the current fragment, then adds or shows the target one, committing at once. The
 * slot list must exist before showTab or getCurrentFragment can find fragments; onDestroy empties
 * it.
 */
package com.zenvinex

import android.os.Bundle
import app.fragment.BundleCodec

/**
 * 带有 Tab 栏的 [TabActivity]，切换 Tab 会切换不同栈的 Fragment，保持不同栈的独立性。
 */
abstract class TabActivity : BaseActivity() {

    /**
     * A null fragment means this tab's page has not been created yet.
     */
    class TabSlot {
        var fragment: PageFragment? = null
    }

    /**
     * Null before setupTabs and after clearTabs; the safe calls then yield null slots instead of
     * throwing.
     */
    private var tabs: MutableList<TabSlot>? = null

    /**
     * Saved in onSaveInstanceState so a recreated activity reopens the same tab.
     */
    private var currentTabIndex = 0

    /**
     * @return 总共多少 Tab
     */
    abstract fun getTabCount(): Int

    /**
     * @return 默认初始化到第几个 Tab
     */
    abstract fun getStartTab(): Int

    /** 切换 Tab 时候的 Fragment 容器 */
    abstract fun getContainerId(): Int

    /** 负责创建每一个 tab 的首页 Fragment */
    abstract fun onNotInflate(index: Int): PageFragment

    /**
     * 过滤/处理/调整需要展示的 Fragment。
     * 将在切换 tab 时被调用。返回传入的 Fragment 本身。
     * @return 需要被展示的 Fragment
     */
    fun filterFragment(fragment: PageFragment?, pageIndex: Int): PageFragment? {
        // Returns its input, so updateTabFragment reports false whenever the slot already holds
        // that fragment, and showTab takes its show branch.
        return fragment
    }

    private fun setupTabs() {
        val tabCount = getTabCount()
        if (tabs == null) {
            tabs = ArrayList(tabCount)
        }

        for (i in 0 until tabCount) {
            tabs?.add(TabSlot())
        }

        // Only the starting tab is created here; for example with start tab 2, slots 0 and 1 stay
        // empty until first shown.
        val fragment = getOrCreateFragment(currentTabIndex)

        val transaction = supportFragmentManager.beginTransaction()
        // 无动画添加
        if (fragment != null) {
            transaction.replace(getContainerId(), fragment)
        }
        transaction.commitAllowingStateLoss()
        // Runs the commit synchronously, so the fragment is attached before onCreate returns.
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * 获取或创建某一个 Tab 下的首页 Fragment
     * @param tabIndex 在第几个 Tab
     * @return 首页 Fragment
     */
    private fun getOrCreateFragment(tabIndex: Int): PageFragment? {
        var tab = tabs?.get(tabIndex)
        // When tabs is null, onNotInflate still runs but its result is not stored and null is
        // returned.
        if (tab?.fragment == null) {
            val created = onNotInflate(tabIndex)
            tab?.fragment = created
        }
        return tab?.fragment
    }

    private fun updateTabFragment(nextTab: TabSlot, newFragment: PageFragment?, tabIndex: Int): Boolean {
        var filteredFragment: PageFragment? = filterFragment(newFragment, tabIndex)
        // Stores the filtered fragment only when it is non-null and differs from the slot's
        // current one.
        if (filteredFragment != null && filteredFragment != nextTab.fragment) {
            nextTab.fragment = filteredFragment
            return true
        }
        return false
    }

    private fun clearTabs() {
        if (tabs != null) {
            for (tab in tabs!!) {
                if (tab.fragment != null) {
                    tab.fragment = null
                }
            }
            tabs?.clear()
            tabs = null
        }
    }

    /**
     * 切换底部 Tab
     */
    fun showTab(tabIndex: Int) {
        // Selecting the already shown tab does nothing.
        if (currentTabIndex != tabIndex) {
            BundleCodec.mode = tabIndex
            // 历史 Fragment
            val nextTab = tabs?.get(tabIndex)
            val currentTab = tabs?.get(currentTabIndex)
            val transaction = supportFragmentManager.beginTransaction()
            // Zero resources turn off enter and exit animations for this switch.
            transaction.setCustomAnimations(0, 0)

            // 1. 先隐藏当前活跃的 Fragment
            if (currentTab != null && currentTab.fragment != null) {
                transaction.hide(currentTab.fragment!!)
            }

            // 2. 添加或显示 Fragment
            if (nextTab?.fragment == null) { // fragment 尚未添加
                // 创建 fragment
                val fragment = getOrCreateFragment(tabIndex)
                nextTab?.fragment = fragment
                if (nextTab != null) {
                    updateTabFragment(nextTab, fragment, tabIndex)
                }
                // 添加并展示
                if (nextTab?.fragment != null) {
                    // The fragment is tagged with its class name.
                    transaction.add(getContainerId(), nextTab.fragment!!, fragment?.javaClass?.name)
                }
            } else if (nextTab != null && nextTab.fragment != null) { // fragment 已经添加，展示即可
                val previousFragment = nextTab.fragment
                // 替换为过滤后的 Fragment
                if (updateTabFragment(nextTab, nextTab.fragment, tabIndex)) {
                    // 移除历史
                    if (previousFragment != null) {
                        // The old fragment is removed before its replacement is added, so the
                        // container holds one fragment for this tab.
                        transaction.remove(previousFragment)
                    }
                    // 添加新的 Fragment
                    transaction.add(getContainerId(), nextTab.fragment!!, nextTab.fragment!!.javaClass.name)
                } else { // 展示历史
                    if (nextTab.fragment != null) {
                        transaction.show(nextTab.fragment!!)
                    }
                }
            }
            transaction.commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
            // Updated only after the commit, so the next switch hides this tab's fragment.
            currentTabIndex = tabIndex
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Falls back to getStartTab when the saved bundle lacks the key.
            currentTabIndex = savedInstanceState.getInt(savedIndexKey, getStartTab())
        } else {
            currentTabIndex = getStartTab()
        }
        setupTabs()
    }

    override fun onDestroy() {
        clearTabs()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(savedIndexKey, currentTabIndex)
    }

    /**
     * 获取当前正在显示的 Fragment
     */
    fun getCurrentFragment(): PageFragment? {
        // May create the fragment through onNotInflate, but does not add it to the container.
        return getOrCreateFragment(currentTabIndex)
    }

    fun getCurrentTab(): Int {
        return currentTabIndex
    }

    companion object {
        private const val savedIndexKey = "mCurrentTabIndexKey"
    }
}
