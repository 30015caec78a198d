/*
 * Holds a mutable, initially empty list of face groups; callers add to the returned list itself.
 */
package com.android.jxr.im.uikit.config;

import com.android.jxr.im.uikit.component.face.FaceGroup;

import java.util.ArrayList;

/**
 * 表情配置：自定义表情组
 */
public class FaceConfig {

    private final ArrayList<FaceGroup> faceGroups = new ArrayList<>();

    public ArrayList<FaceGroup> getFaceGroups() {
        return faceGroups;
    }
}
