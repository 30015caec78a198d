package com.zenvinex

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.orange.framework_library.R

/**
 * Fragment that builds its error screen in code: a frame with a dark background and one centred
 * button labelled with the error string. Tapping the button calls close(). No view is made when
 * there is no container or the container has no context.
 */
class ErrorFragment : PageFragment() {
    companion object Factory {
        fun create(): ErrorFragment = ErrorFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        container?.let {
            // The view is built only from the container's context. Without a container, or without
            // a context, null is returned and the fragment shows nothing.
            if (it.getContext() == null) {
                return null
            }
            val context: Context = it.getContext()
            val frameLayout = FrameLayout(context)
            // If resources are null, the background is skipped and the frame keeps its default
            // background.
            context.getResources()?.let { resources ->
                frameLayout.setBackgroundColor(resources.getColor(R.color.c_333333))
            }
            val buttonView = Button(context)
            buttonView.setText(
                it.getContext().getResources()
                    ?.getString(R.string.error)
            )
            buttonView.setTextSize(22f)
            buttonView.setOnClickListener {
                close()
            }
            // The button wraps its text in both directions and sits in the middle of the frame.
            // The frame itself gets its size from the container.
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            buttonView.setLayoutParams(params)
            frameLayout.addView(buttonView, params)

            return frameLayout
        }
        return null
    }

}
