/*
 * Keeps the last started video id and a list of played ids, each stored once, in memory; report
 * only writes the event id and properties to the log.
 */
package stats

import android.content.Context
import app.image.Logger
import org.json.JSONObject

/**
 * 播放统计与事件上报
 */
object PlayStatsReporter {

    private const val TAG = "PlayStatsReporter"

    // 最近开始播放的视频
    var lastFileId: String? = null
        private set

    // 已播放的视频
    private val playRecords = ArrayList<String>()

    fun onVideoPlay(fileId: String?) {
        lastFileId = fileId
    }

    fun recordPlayRecord(fileId: String?) {
        // Null ids are ignored and a repeated id is stored once; contains scans the whole list.
        if (fileId != null && !playRecords.contains(fileId)) {
            playRecords.add(fileId)
        }
    }

    @JvmStatic
    fun report(eventId: Int, context: Context?, props: JSONObject?) {
        Logger.infoWithTag(TAG, "event $eventId: $props")
    }
}
