/*
 * Joins strings in order, using either a StringBuffer or a StringBuilder, and checks whether text
 * is made up only of Han characters.
 */
package app.image

object StringUtils {
    fun concatWithBuffer(vararg strings: String): String {
        val stringBuffer = StringBuffer()
        for (str in strings) {
            stringBuffer.append(str)
        }
        return stringBuffer.toString()
    }


    fun concatWithBuilder(vararg strings: String): String {
        val builder = StringBuilder()
        for (str in strings) {
            builder.append(str)
        }
        return builder.toString()
    }

    /**
     * 是否全是中文
     */
    fun isChinese(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        // Each UTF-16 char is tested on its own, so Han characters stored as surrogate pairs fail
        // the check.
        return text.all { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.HAN }
    }
}
