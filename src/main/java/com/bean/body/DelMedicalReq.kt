/*
 * Carries one nullable id, which each caller must pass explicitly.
 */
package com.bean.body

import com.bean.Entity

class DelMedicalReq(
    var id: String?
) : Entity()
