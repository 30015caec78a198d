/*
 * Either the loaded hospital data list or an error description is delivered.
 */
package listener

import com.bean.body.HospitalListBody

/**
 * 医院列表加载结果
 */
interface HospitalCallback {
    fun onSuccess(hospitalsList: ArrayList<HospitalListBody.HospitalData>)

    fun onError(desMsg: String)
}
