/*
 * Wraps a type code and a WebVideoBean, exposing its fields and deriving paging values from page,
 * pageSize and index.
 */
package com.bean

import java.io.Serializable

class WebNativeBean(var type: Int = 0,
                    var params: WebVideoBean = WebVideoBean()): Entity(), Serializable{

    fun getCollectionId(): String? = params.collectionId
    fun getVideoType(): String? = params.type
    fun getDoctorId(): String? = params.doctorId
    fun getHospitalId(): String? = params.hospitalId
    fun getPageSize(): Int = params.pageSize

    /**
     * Collection requests always start at page 1.
     */
    fun getPageNo(): Int = if(isAlbum()) 1 else params.page

    fun isAlbum(): Boolean{
        return params.type=="collection"
    }

    fun getVideoIndex(): Int{
        // Turns the 1-based index within a page into a 0-based overall position, e.g. page 3,
        // pageSize 10, index 4 gives 23.
        val index  = if(params.page==1){
            params.index
        }else{
            (params.page-1)*params.pageSize+params.index
        }
        return index-1
    }

    /**
     * 总数量
     */
    fun getFirstPageSize(): Int{
        // For example, page 2, pageSize 10 and index 4 give 24, while page 1 or lower gives
        // pageSize.
        return if(params.page>1){
            params.page*params.pageSize+params.index
        }else{
            params.pageSize
        }
    }
}
