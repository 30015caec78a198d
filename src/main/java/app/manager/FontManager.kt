/*
 * Reads three font files from the app's assets into shared Typeface fields on BaseApplication, so
 * loadFonts must run before anything reads those fields.
 */
package app.manager

import android.content.Context
import android.graphics.Typeface

import com.BaseApplication

object FontManager {

    /**
     * 加载字体
     */
    fun loadFonts(context: Context) {
        // Asset names are case-sensitive, and a missing file makes createFromAsset throw.
        BaseApplication.typefaceLight = Typeface.createFromAsset(context.assets, "regular.TTF")
        BaseApplication.typefaceRegular = Typeface.createFromAsset(context.assets, "bold.TTF")
        BaseApplication.typefaceMedium = Typeface.createFromAsset(context.assets, "medium.TTF")
    }
}
