/*
 * Groups six optional text fields, such as title and worry, all defaulting to null.
 */
package com.bean.body

import com.bean.Entity

class DiscomfortBean(var about: String? = null, var doSomething: String ? = null,
                     var name: String ? = null, var normal: String? = null, var title: String? = null,
                     var worry: String ? = null) : Entity()
