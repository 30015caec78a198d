package com.android.jxr.im.uikit.component.face;

/**
 * 一组自定义表情（由 FaceConfig 配置）
 */
public class FaceGroup {
}
