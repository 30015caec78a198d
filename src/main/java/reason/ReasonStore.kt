/*
 * Single process-wide holder that carries report data between screens: the reason list, the
 * reported content id, and the chosen reason id. load replaces the list and content id and clears
 * any earlier selection.
 */
package reason

/**
 * 举报: 原因列表、被举报内容、选中的原因
 */
class ReasonStore private constructor() {

    companion object {
        /**
         * Synchronized lazy creation gives concurrent first callers the same instance.
         */
        private val instance: ReasonStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ReasonStore() }

        @JvmStatic
        fun get(): ReasonStore = instance
    }

    private var reasons: List<Any>? = null

    private var contentId: String? = null

    private var selectedId: String? = null

    fun reasons(): List<Any>? = reasons

    /**
     * 打开举报页前设置：原因列表（类型标题和原因）与被举报内容
     */
    fun load(reasons: List<Any>, contentId: String?) {
        this.reasons = reasons
        this.contentId = contentId
        selectedId = null
    }

    fun contentId(): String? = contentId

    /**
     * The selection persists until the next load or reset.
     */
    fun select(id: String?) {
        selectedId = id
    }

    /**
     * 选中的举报原因 id
     */
    fun reasonText(): String? = selectedId

    fun reset() {
        selectedId = null
    }
}
