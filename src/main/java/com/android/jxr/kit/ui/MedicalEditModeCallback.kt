/*
 * Runs the action that a MedicalEditFragment confirmation dialog asked for, chosen by the mode it
 * was built with; cancelling does nothing. Each mode works directly on the fragment's items list,
 * adapter, binding views and title bar, so every list change is followed by notifyDataSetChanged
 * to keep the recycler in step.
 */
package com.android.jxr.kit.ui

import dialog.DialogHelper
import com.android.jxr.R
import com.android.jxr.databinding.FragmentMedicalBinding
import com.android.jxr.kit.widgets.FoldView
import com.bean.ExaminationProjectVos
import com.bean.FoldBean

class MedicalEditModeCallback(private val mode: Int, private val binder: MedicalEditFragment) : DialogHelper.Listener {

    override fun onCancel() {

    }

    override fun onConfirm() {
        when (mode) {
            1 -> {
                binder.close()
            }
            2 -> {
                // The loop runs over the item count but reads the recycler's attached children, so
                // only rows attached at those child indexes are reset; a missing child is null and
                // fails the FoldView check.
                for (index in 0..binder.items.size - 1) {
                    val childAt = binder.binding.medicalRv.getChildAt(index)
                    if (childAt is FoldView && childAt.hasChanged()) {
                        childAt.reset()
                    }
                }
                // With items back to allItems there is nothing to submit, so reset dims and delete
                // becomes fully opaque again.
                binder.submittable = false
                binder.items.clear()
                binder.items.addAll(binder.allItems)
                binder.adapter.notifyDataSetChanged()
                binder.binding.resetView.alpha = 0.5f
                binder.binding.deleteView.alpha = 1f

                binder.getTitleBar().setRightBorderText(R.string.complete)
                binder.updateSubmitAlpha()
            }
            3 -> {
                // Rebuild every group with copies of its projects marked as not present
                val all = ArrayList<FoldBean>()
                binder.items.forEach {
                    val newone = ArrayList<ExaminationProjectVos>()

                    // Groups whose project list is null or empty get an empty list, never null.
                    if (it.project?.isNotEmpty() == true) {
                        it.project!!.forEach {
                            // Only the name and id are copied into the new project; its other
                            // fields keep the ExaminationProjectVos defaults.
                            ExaminationProjectVos().apply {
                                whetherHave = 0
                                healthExaminationProjectName = it.healthExaminationProjectName
                                id = it.id
                                newone.add(this)
                            }
                        }
                    }

                    // The group keeps its name, icon, type, typeId and id; only its project list
                    // is replaced.
                    FoldBean(it.name, it.icon, it.type, newone, it.typeId, it.id).apply { all.add(this) }
                }
                binder.items.clear()
                binder.items.addAll(all)
                binder.adapter.notifyDataSetChanged()
                binder.binding.deleteView.alpha = 0.5f


                // An existing record can submit the cleared state, and its right title text opens
                // confirm dialog mode 4, which saves; a new record cannot submit and loses that
                // listener.
                if (!binder.isNew) {
                    binder.binding.resetView.alpha = 1f
                    binder.submittable = true
                    binder.getTitleBar().setRightTextListener {
                        binder.showConfirmDialog(4)
                    }
                } else {
                    binder.binding.resetView.alpha = 0.5f
                    binder.submittable = false
                    binder.getTitleBar().setRightTextListener(null)
                }
            }
            4 -> {
                binder.save()
            }
        }
    }
}
