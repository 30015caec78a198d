/*
 * Empty view model that ChatActivity creates, handing its nullable context to BaseViewModel.
 */
package com.android.jxr.chat.vm

import android.content.Context
import com.android.jxr.common.base.BaseViewModel

class ChatVM(context: Context?) : BaseViewModel(context){

}
