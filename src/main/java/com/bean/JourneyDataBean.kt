/*
 * Holds page data keyed by a pageTemplate string and turns it into a JourneyWindowBean popup
 * description. getTemplateForHData calls six private helpers, each branching on the pageTemplate
 * values H1 to H4, to fill the popup's type, title, text, text list, button label and close-icon
 * flag. It also passes this bean along as journeyBean. The other fields are carried as they are.
 */
package com.bean

data class JourneyDataBean(
    var aboutContent: String? = null,
    var aboutList: List<String>? = null,
    var allNotOk: ArrayList<DiscomfortBean>? = null,
    var buttons: List<Button>? = null,
    var commonNotOk: List<DiscomfortBean>? = null,
    var custom: List<Custom>? = null,
    var pageNum: String? = null,
    var pageTemplate: String? = null,
    var possible: List<Possible>? = null,
    var remember: String? = null,
    var title: String? = null,
) : Entity() {

    fun getTemplateForHData(): JourneyWindowBean {

        return JourneyWindowBean(
            type = getHPopType(),
            title = getHPopTitle(),
            content = getHPopContent(),
            contentList = getHPopContents(),
            submit = getHPopButtonLabel(),
            isShowCloseIcon = visibleClose(),
            journeyBean = this
        )

    }

    private fun getHPopType(): Int {
        // Only H3 yields type 1; every other template, including null, gives 0.
        if (pageTemplate == "H3")
            return 1
        else
            return 0
    }

    /**
     * Any template other than H1, H2 or H4 falls through to the new-cycle title, so H3 and null
     * share it.
     */
    private fun getHPopTitle(): String? {
        if (pageTemplate == "H1")
            return "您确定吗？"
        else if (pageTemplate == "H2")
            return "抱歉"
        else if (pageTemplate == "H4")
            return "您是否确定？"
        else
            return "开始新的治疗周期"
    }

    private fun visibleClose(): Boolean {
        // The close icon is hidden only for H2; a null template still shows it.
        return pageTemplate != "H2"
    }

    private fun getHPopContent(): String? {
        if (pageTemplate == "H1") {
            return "您确定要回到当前治疗周期的开始阶段？"
        } else if (pageTemplate == "H2") {
            return "您已经处于治疗周期的初始阶段，因此无法返回上一步"
        } else if (pageTemplate == "H4") {
            return "您确定要返回上一步吗？"
        }
        // H3 and other templates get null here; H3's text comes instead as a list from
        // getHPopContents.
        return null
    }

    private fun getHPopContents(): List<String>? {
        if (pageTemplate == "H3") {
            val result = mutableListOf<String>()
            result.add("开始新的治疗将使您重新开始并进入新的治疗周期。")
            result.add("您当前的进程数据仍将安全地存储在您的账户中，您将能够随时查看所有历史数据。")
            result.add("您确定现在就要开始一个新的治疗周期吗？")
            return result

        }
        return null
    }

    private fun getHPopButtonLabel(): String {
        if (pageTemplate == "H3") {
            return "是的，开始一个新的治疗周期"
        } else if (pageTemplate == "H4") {
            return "是的，返回上一步"
        } else {
            return "好"
        }
    }
}
