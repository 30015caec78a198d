/*
 * Handles the archive result for the patient data window. It stores the archive, asks for its
 * first page of up to 50 images, and switches the window's views by whether an archive exists. The
 * nested ImageCallback refills window.imagePaths and updates the image adapter. It then passes the
 * stored archive together with the image response to buildArchiveBody.
 */
package com.android.jxr.im.patientdata.window

import android.view.View
import com.android.jxr.databinding.WindowPatientDataHintBinding
import com.android.jxr.im.patientdata.viewmodel.PatientDataWindowVm
import com.bean.body.ArchiveBody
import com.bean.body.ImageBody
import com.bean.body.ImageRspBody
import com.network.callback.BaseCallBack
import toast.ToastHelper
import app.manager.ImManager

class ArchiveCallback(private val window: PatientDataWindow) : BaseCallBack<ArchiveBody> {
    /**
     * Holds the last archive received by success and is read later by ImageCallback; it stays an
     * empty ArchiveBody until a result arrives.
     */
    var archive: ArchiveBody = ArchiveBody()

    override fun success(d: ArchiveBody) {

        d ?: return
        window.status = d.userStatus
        // Set before the image request so ImageCallback finds this archive when it calls
        // buildArchiveBody.
        archive = d
        (window.viewModel as PatientDataWindowVm?)?.getImages2(
            ImageBody(
                d.id,
                ImManager.instance.doctorId,
                1,
                50,
                ImManager.instance.userId

            ),
            ImageCallback(window, this)
        )
        // editView shows only when the flag is exactly 1, so 0 and any other value hide it.
        val whetherThereIsArchives = d.whetherThereIsArchives
        val binding = window.mBinding as WindowPatientDataHintBinding?
        if (whetherThereIsArchives != 1) {
            binding?.editView?.visibility = View.GONE
        } else {
            binding?.editView?.visibility = View.VISIBLE
        }
        window.bindArchive (d)


        // Without an archive only the center content is shown
        when (d.whetherThereIsArchives) {
            0                                      -> {
                binding?.centerContentLayout?.visibility = View.VISIBLE
                binding?.mainContentLayout?.visibility = View.GONE
            }
            else                                   -> {
                binding?.centerContentLayout?.visibility = View.GONE
                binding?.mainContentLayout?.visibility = View.VISIBLE
            }
        }


    }

    /**
     * A failure only shows the message and leaves the views and the stored archive as they were.
     */
    override fun failed(e: String) {
        ToastHelper.show(e)
    }

    class ImageCallback(
        private val window: PatientDataWindow,
        private val archiveCallback: ArchiveCallback
    ) : BaseCallBack<ImageRspBody> {


        override fun success(d: ImageRspBody) {
            // Cleared first so each response replaces the previous paths instead of adding to
            // them.
            window.imagePaths.clear()
            for (records in d?.records!!) {
                // Records with a null or empty imgUrl are skipped, so imagePaths can be shorter
                // than records.
                if (records.imgUrl != null && records.imgUrl != "") {
                    window.imagePaths.add(records.imgUrl!!)
                }
            }
            val binding = window.mBinding as WindowPatientDataHintBinding?
            if (window.imagePaths.size > 0) {
                binding?.noImageView?.visibility = View.GONE
                binding?.chooseView?.visibility = View.VISIBLE
            } else {
                binding?.chooseView?.visibility = View.GONE
            }
            window.mShowImageAdapter.setItems(
                (window.viewModel as PatientDataWindowVm?)?.getImageBeans(
                    window.imagePaths
                )
            )

            window.mShowImageAdapter.notifyDataSetChanged()
            // Runs after the adapter refresh and combines the outer callback's archive with this
            // image response.
            window.buildArchiveBody(archiveCallback.archive, d)

        }

        override fun failed(e: String) {
            ToastHelper.show(e)
        }

    }

}
