/*
 * Callback for a tap on a hospital icon; the hospital data may be null.
 */
package listener

import com.bean.body.HospitalListBody

/**
 * 点击地图上的医院图标
 */
interface HospitalClickListener {
    fun onIconClick(hospital: HospitalListBody.HospitalData?)
}
