/*
 * createType has a default but topicName follows it, so a one-argument call must name topicName.
 */
package com.bean.user.body

import com.bean.Entity

class CreateTalkAboutBody(var createType:String = "ct",
                          var topicName:String):Entity()
