package comment

/**
 * 评论输入框关闭时交回未发送的文字和光标位置；outside 为 true 表示点击输入框外关闭
 */
interface CommitListener {
    fun onCommit(outside: Boolean, text: String, selection: Int)
}
