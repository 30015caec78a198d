/*
 * An empty Entity subclass that adds no fields or behavior.
 */
package com.android.jxr.message.bean

import com.bean.Entity

class NewTagBean : Entity()
