/*
 * Subclasses FileProvider without adding or overriding anything, so all behaviour is
 * FileProvider's own.
 */
package com.android.jxr.im.uikit.utils;

import androidx.core.content.FileProvider;

public class TUIKitFileProvider extends FileProvider {

}
