/*
 * Shows the signed-in user's QR code and offers a save button. The save button stores a bundled QR
 * image in the gallery, not the downloaded one. Saving runs a storage permission check, then a
 * Glide bitmap load, then a gallery write that reports the outcome in a toast.
 */
package com.android.jxr.journey.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.android.jxr.R
import com.android.jxr.journey.base.BaseJourneyFragment
import com.android.jxr.databinding.FragmentJourneyJoinBinding
import com.android.jxr.journey.vm.JourneyVM
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.util.ClickDebouncer
import app.account.UserSession
import app.image.ImageLoader
import app.image.BitmapUtils

class JourneyJoinFragment : BaseJourneyFragment<FragmentJourneyJoinBinding, JourneyVM>() {
    override fun createViewModel(): JourneyVM {
        return JourneyVM(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_journey_join
    }

    override fun getPageId(): Int {
        return 11
    }

    override fun initView() {
        setupBinding()
        getTitleBar().setTitleText(R.string.joy_hint9)
        binding.saveImg.setOnClickListener {
            // A click that comes within 3000 ms of the last one on this view is ignored. This
            // keeps repeated taps from starting several saves.
            if (ClickDebouncer.isFastClick(it, 3000L)) {
                return@setOnClickListener
            }
            saveQrCode()
        }
        ImageLoader.loadUrlWithDefaultHolder(
            binding.qrIcon,
            UserSession.instance.doctorUser?.qrCode
        )
    }

    private fun saveQrCode() {
        // If the permission check returns false, nothing is loaded or saved.
        if (!checkStoragePermission(R.string.permission_31)) {
            return
        }
        // If requestManager returns null, the safe calls skip the whole load silently.
        ImageLoader.requestManager(context)?.asBitmap()?.load(R.mipmap.official_qr_icon)
            ?.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Without a context, for example after the fragment has detached, neither the
                    // save nor the toast happens.
                    context?.let {
                        showToast(
                            getStringRes(
                                if (BitmapUtils.saveToGallery(
                                        it,
                                        resource
                                    )
                                ) R.string.save_image_gallery else R.string.save_image_gallery_error
                            )
                        )
                    }
                }

                // The bitmap is used only inside onResourceReady, so clearing has nothing to
                // release.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}
