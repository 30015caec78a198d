/*
 * The implementer receives only the group's result type as an int, not its items.
 */
package listeners

/**
 * 综合搜索分组标题的"查看更多"回调：type 为该组的结果类型
 */
interface MoreClickListener {
    fun onMoreClick(type: Int)
}
