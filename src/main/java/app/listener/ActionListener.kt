package app.listener

/**
 * 列表项操作回调：position 为位置，payloads 为该项数据或操作类型
 */
fun interface ActionListener {
    fun onItemClick(position: Int, payloads: Any?)
}
