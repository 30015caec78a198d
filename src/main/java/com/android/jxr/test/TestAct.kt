/*
 * A fragment screen that tries out several UI helpers: it logs every edit to a text field, opens
 * another activity, shows an options menu and toasts a 20-character slice of a fixed text that
 * ends at a keyword. A date picker is built once in initView and kept in a field, so the finish
 * and cancel buttons in its custom layout can reach it when clicked. The fragment also receives QQ
 * share callbacks and location updates, only logging them, and stops the shared location helper
 * when it is destroyed.
 */
package com.android.jxr.test

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.android.jxr.R
import com.android.jxr.common.base.BaseCommonFragment
import com.android.jxr.common.window.MoreFuncWindow
import com.android.jxr.databinding.FragmentTestBinding
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import app.image.LocationHelper
import app.image.Logger
import click.bindClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import photo.SelectorConfig
import photo.PhotoSelector

class TestAct : BaseCommonFragment<FragmentTestBinding, Nothing>(), IUiListener,
    LocationHelper.ShareListener {
    private var picker: TimePickerView? = null
    /**
     * Passed to the photo selector in shareFiles as the already-selected paths.
     */
    private var selectedPaths = ArrayList<String>()
    /**
     * The view-model type is Nothing, so null is the only value this can return.
     */
    override fun createViewModel(): Nothing? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_test
    }

    override fun getVariableId(): Int {
        return 0
    }

    override fun initView() {
        getTitleBar().titleTextView.text = "1.0.0"
        initTimePicker()

        // Each stage of an edit is logged together with the field's current tag, so the three
        // callbacks can be compared in the log.
        binding.editText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                Logger.errorWithTag(tagName,"beforeTextChanged:${s}、tag:${binding.editText.tag}")
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                Logger.errorWithTag(tagName,"onTextChanged:${s?.toString()}、tag:${binding.editText.tag}")
            }

            override fun afterTextChanged(s: Editable?) {
                Logger.errorWithTag(tagName,"afterTextChanged:${s?.toString()}、tag:${binding.editText.tag}")
            }
        })

        val pathList = ArrayList<String>()
        binding.diaryView.bindClick {
            context?.let { it1 -> it1.startActivity(Intent(context, TestActivity::class.java)) }
        }
        binding.funView.bindClick {
        }
        binding.piker3.bindClick {
            openMoreMenu()
        }
        binding.piker2.bindClick {
            val str =
                "第一次故障：\n" +
                        "上午突然开不起机，心想是没电了，充电后线所有按键失灵，下午的时候又突然能用了。\n" +
                        "第二次故障：\n" +
                        "刚开始开不起机，以为没电，过了10分钟左右后，又连上了，正常使用十分钟左右，出现自动关机，手动重启后，显示并非电量不足「还有40%」。\n" +
                        "第三次故障：\n" +
                        "充电时指示灯闪烁，后按钮再次失灵，无法关机，但可以连接手机，音量键，暂停键等均无法正常使用，app设置的2min自动关机也不管用，长时间处于开机状态。"


            val key = "没电"
            // The key first occurs at index 19, after the first heading, its newline and 12 more
            // characters, so endIndex is 21 and the toast shows characters 1 to 20. If the key
            // were missing, indexOf gives -1, endIndex becomes 1, and the whole text is shown.
            val endIndex = str.indexOf(key) + key.length
            val length = 20
            // Show the text ending at the key, or the whole text when it is too close to the start
            var text = str
            if (endIndex >= length) {
                text = str.substring(endIndex - length, endIndex)
            }
            showToast(text)
        }
    }

    /**
     * A new formatter is made on each call and uses the device's default locale and time zone.
     */
    private fun formatDate(clickTime: Date): String {
        Logger.debugWithTag("getTime()", "choice date millis: ${clickTime.time}")
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        //简单的转换格式
        return simpleDateFormat.format(clickTime);
    }

    private fun initTimePicker() {
//        选中的时间
        val calendar = Calendar.getInstance()
        //时间选择器 ，自定义布局
//开始时间
        val startDate = Calendar.getInstance()
        // Kotlin's indexed assignment calls Calendar.set(year, month, day); months count from
        // zero, so 6 is July.
        startDate[2021, 6] = 21
//结束时间
        val endDate = Calendar.getInstance()
        endDate[2031, 6] = 21
        // The picker is stored in the field only after build returns; the button lambdas read the
        // field when clicked, so by then it is set. Pressing finish calls returnData, which runs
        // this selection callback before the dialog is dismissed.
        picker = TimePickerBuilder(context) { date, v -> showToast(date.toString()) } //选中事件回调
            .setDate(calendar)
            .setRangDate(startDate, endDate) // 起始终止年月日设定
            .setLayoutRes(R.layout.picker_pharmacy) { v ->
                v.findViewById<View>(R.id.tv_finish)
                    .bindClick { picker?.returnData();picker?.dismiss() }
                v.findViewById<View>(R.id.iv_cancel).bindClick { picker?.dismiss() }
            }
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, true, false, false))
            .setLabel("年", "月", "日", "", "", "")
            .setLineSpacingMultiplier(1.6f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(resources.getColor(R.color.c_eeeeee))
            .build()
    }

    private fun shareFiles() {
        val builder =
            SelectorConfig.ShareParamsBuilder()
        val config = builder
            .setCamera().setMaxCount(1).
                setSelectedPaths(selectedPaths).setRequestCode(1002).build()

        PhotoSelector.open(context,config)
    }

    private fun openMoreMenu() {
        // The two items are shown in this order; each supplies its text through the "name" entry
        // of its options bundle.
        val opers: Array<MoreFuncWindow.FuncItem> = arrayOf(SaveDraftItem(),DiscardItem())
        MoreFuncWindow.show(context,opers).show()
    }

    /**
     * QQ share callbacks are only logged under the "share" tag; a cancel is ignored.
     */
    override fun onWarning(code: Int) {
        Logger.errorWithTag("share","qq onWarning:"+code)
    }

    override fun onError(p0: UiError?) {
        Logger.errorWithTag("share", "qq error:"+p0)
    }

    override fun onCancel() {
    }

    override fun onComplete(p0: Any?) {
        Logger.errorWithTag("share", "qq onComplete:"+p0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The location helper is a shared instance, so it is stopped here rather than left running
        // after the screen is gone.
        LocationHelper.getInstance().stop()
    }

    override fun onLocation(location: Location?) {
        Logger.errorWithTag(tagName,"onLocation-latitude:${location?.latitude}、longitude:${location?.longitude}")
    }

    class SaveDraftItem :MoreFuncWindow.FuncItem(){

        override fun getOptions(): Bundle {
            return Bundle().apply {
                putString("name","保存到草稿箱")
            }
        }

        override fun onSelect() {
        }
    }

    class DiscardItem :MoreFuncWindow.FuncItem(){

        override fun getOptions(): Bundle {
            return Bundle().apply {
                putString("name","不保存退出")
            }
        }

        override fun onSelect() {
        }
    }
}
