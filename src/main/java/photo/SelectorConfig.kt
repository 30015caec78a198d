/*
 * Mutable parameter bag for the picker screen, read through PhotoSelector.getConfig;
 * ShareParamsBuilder fills a fresh instance for the camera, count, selection and request-code
 * cases.
 */
package photo

/**
 * 图片选择参数
 */
class SelectorConfig {
    // 裁剪图片保存目录(外部存储下)
    var filePath = "/jxr/image/"

    var selectedImages = ArrayList<String>()

    var maxCount = 9

    var isCrop = false

    var aspectX = 1

    var aspectY = 1

    var outputX = 500

    var outputY = 500

    // 是否显示拍照
    var isCamera = false

    /**
     * -1 is the default when no request code has been set.
     */
    var requestCode = -1

    class ShareParamsBuilder {
        private val config = SelectorConfig()

        fun setCamera(): ShareParamsBuilder {
            config.isCamera = true
            return this
        }

        fun setMaxCount(maxCount: Int): ShareParamsBuilder {
            config.maxCount = maxCount
            return this
        }

        fun setSelectedPaths(paths: List<String>?): ShareParamsBuilder {
            // Copies the list, so later changes to the caller's list do not reach the config; null
            // becomes an empty list.
            config.selectedImages = ArrayList(paths ?: emptyList())
            return this
        }

        fun setRequestCode(requestCode: Int): ShareParamsBuilder {
            config.requestCode = requestCode
            return this
        }

        /**
         * Returns the same instance each time, so two build calls on one builder share a single
         * config.
         */
        fun build(): SelectorConfig = config
    }
}
