/*
 * Single process-wide holder of journey state. The trip flow (points with x, y and pages) is
 * parsed from an asset JSON on first use and cached, and a failed load caches an empty flow.
 * navigateTo finds the point at the given coordinates, makes it current and reports it to the view
 * model, then looks up its page: it shows a window for templates starting with "H", or navigates
 * to the fragment mapped in PAGES. restart clears progress and navigates to the first point with
 * finishOthers set.
 */
package store

import android.content.Context
import android.os.Bundle
import app.image.ContextProvider
import app.image.Logger
import app.navigation.Navigator
import com.android.jxr.journey.base.BaseJourneyFragment
import com.android.jxr.journey.event.OnJoyFinishEvent
import com.android.jxr.journey.ui.JourneyFragmentA
import com.android.jxr.journey.ui.JourneyFragmentB
import com.android.jxr.journey.ui.JourneyFragmentC1
import com.android.jxr.journey.ui.JourneyFragmentC2
import com.android.jxr.journey.ui.JourneyFragmentD
import com.android.jxr.journey.ui.JourneyFragmentE
import com.android.jxr.journey.ui.JourneyFragmentF
import com.android.jxr.journey.ui.JourneyFragmentG
import com.android.jxr.journey.ui.JourneyFragmentI
import com.android.jxr.journey.ui.JourneyFragmentJ
import com.android.jxr.journey.ui.JourneyFragmentK
import com.android.jxr.journey.vm.JourneyVM
import com.android.jxr.journey.window.JourneyWindow
import com.bean.CoordinateBean
import com.bean.Entity
import com.bean.JourneyDataBean
import com.bean.JourneyPointsBean
import event.RxBus

/**
 * 旅程状态：旅程的节点（x, y 坐标）及各节点对应的页面，
 * 按节点打开下一页、当前节点、时间线上选中的节点、已走过的主节点
 * 旅程流程（节点与页面数据）定义在 assets/journey/trip.json
 */
class AppStore private constructor() {

    /**
     * Gson fills these fields by name from the JSON, so the keys must be points and pages.
     */
    private class TripFlow(
        var points: List<JourneyPointsBean>? = null,
        var pages: List<JourneyDataBean>? = null,
    )

    private var flow: TripFlow? = null

    /**
     * Set by navigateTo as soon as a point is found, even if no page opens afterwards.
     */
    private var currentNode: JourneyPointsBean? = null

    /**
     * 已走过的主节点，最新的在前
     */
    @JvmField
    val nodeList = ArrayList<CoordinateBean>()

    /**
     * restart resets this to 0.
     */
    @JvmField
    var currentDay = 0

    /**
     * 转场动画是否已播放
     */
    @JvmField
    var animPlayed = false

    /**
     * 时间线上选中的节点
     */
    var coordinate: CoordinateBean? = null

    /**
     * 用户在旅程中的起点
     */
    val location = CoordinateBean()

    /**
     * 时间线节点数
     */
    var journeyCount = 0

    private fun flow(): TripFlow {
        // Once cached, the asset is not read again.
        flow?.let { return it }
        val loaded = try {
            ContextProvider.context.assets.open(TRIP_FILE).bufferedReader().use {
                Entity.GSON.fromJson(it, TripFlow::class.java)
            }
        } catch (e: Exception) {
            Logger.errorWithTag(TAG, "load $TRIP_FILE failed: $e")
            null
        } ?: TripFlow()
        flow = loaded
        return loaded
    }

    fun getCurrentNode(): JourneyPointsBean? = currentNode

    /**
     * Returns the first page whose pageNum equals the argument; a null argument matches a page
     * with a null pageNum.
     */
    fun findJourneyData(pageNum: String?): JourneyDataBean? =
        flow().pages?.firstOrNull { it.pageNum == pageNum }

    fun getPoint(x: Int, y: Int): JourneyPointsBean? =
        flow().points?.firstOrNull { it.x == x && it.y == y }

    /**
     * 时间线上选中节点打开的页面
     */
    fun getSelectedValue(): String? {
        val selected = coordinate ?: return null
        // Looks among the current node's down-form entries for the one at the selected
        // coordinates; returns null when there is no current node or no match.
        return currentNode?.tripFlowDownFormVos
            ?.firstOrNull { it.x == selected.coordinateX && it.y == selected.coordinateY }?.clickToPage
    }

    /**
     * 打开节点 (x, y) 对应的页面，H 模板为弹窗；finishOthers 为 true 时关闭其它旅程页
     */
    @JvmOverloads
    fun navigateTo(context: Context?, vm: JourneyVM?, x: Int, y: Int, finishOthers: Boolean = false) {
        val point = getPoint(x, y)
        if (point == null) {
            Logger.errorWithTag(TAG, "no journey point ($x, $y)")
            return
        }
        // The point becomes current and is submitted before the page lookup, so both happen even
        // when no page opens.
        currentNode = point
        vm?.submitPoint(point.point())
        val data = findJourneyData(point.clickToPage) ?: return
        val template = data.pageTemplate ?: return
        // For example, template "H1" shows a window and returns, so finishOthers has no effect for
        // H templates.
        if (template.startsWith("H")) {
            JourneyWindow.show(context, vm, template, null)
            return
        }
        // A template missing from PAGES opens nothing.
        val page = PAGES[template] ?: return
        val bundle = Bundle()
        bundle.putString(BaseJourneyFragment.MAIN_NODE_NUM_KEY, data.pageNum)
        bundle.putInt(BaseJourneyFragment.POINT_X_KEY, x)
        bundle.putInt(BaseJourneyFragment.POINT_Y_KEY, y)
        Navigator.navigate(context, page, bundle)
        if (finishOthers) {
            // Posted after navigating and carries the new page's number, so receivers can close
            // the other journey pages.
            RxBus.instance.post(OnJoyFinishEvent(data.pageNum))
        }
    }

    /**
     * 开始新的旅程：清空走过的节点，从第一个节点重新开始
     */
    fun restart(context: Context?, vm: JourneyVM?) {
        nodeList.clear()
        currentDay = 0
        coordinate = null
        // Submits the now-empty node list.
        vm?.submitTripBranch(nodeList)
        // With no points loaded, restart stops after resetting, without navigating.
        val first = flow().points?.firstOrNull() ?: return
        navigateTo(context, vm, first.x, first.y, true)
    }

    companion object {
        private const val TAG = "AppStore"
        private const val TRIP_FILE = "journey/trip.json"

        private val PAGES: Map<String, Class<*>> = mapOf(
            "A" to JourneyFragmentA::class.java,
            "B" to JourneyFragmentB::class.java,
            "C1" to JourneyFragmentC1::class.java,
            "C2" to JourneyFragmentC2::class.java,
            "D" to JourneyFragmentD::class.java,
            "E" to JourneyFragmentE::class.java,
            "F" to JourneyFragmentF::class.java,
            "G" to JourneyFragmentG::class.java,
            "I" to JourneyFragmentI::class.java,
            "J" to JourneyFragmentJ::class.java,
            "K" to JourneyFragmentK::class.java,
        )

        /**
         * Synchronized lazy creation gives concurrent first callers the same instance.
         */
        private val sInstance: AppStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppStore() }

        @JvmStatic
        fun getInstance(): AppStore = sInstance
    }
}
