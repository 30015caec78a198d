/*
 * Diary notebook fields, all nullable but with no defaults, so each must be passed.
 */
package com.bean.user.body

import com.bean.Entity

class AddDiaryBookBody(
  var diagnoseDate: String?,
  var diaryCoverUrl: String?,
  var diaryName: String?,
  var hospitalId: String?,//	系统医院id，非系统医保输入字符串
  var synopsis: String? //	基本病情
) :Entity()
