package emoji

/**
 * 一个表情, code 为 "[名称]"
 */
class EmojiItem(var code: String?)
