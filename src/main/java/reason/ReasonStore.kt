package reason

/**
 * 举报: 原因列表、被举报内容、选中的原因
 */
class ReasonStore private constructor() {

    companion object {
        private val instance: ReasonStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ReasonStore() }

        @JvmStatic
        fun get(): ReasonStore = instance
    }

    private var reasons: List<Any>? = null

    private var contentId: String? = null

    private var selectedId: String? = null

    fun reasons(): List<Any>? = reasons

    fun contentId(): String? = contentId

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
