/*
 * A lazily created, process-wide config holder whose SDK, face and general sections are each
 * created on the first get unless a setter supplied them. Setting a section to null makes the next
 * get create a fresh default.
 */
package com.android.jxr.im.uikit.config;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * TUIKit 的配置：IM SDK、表情、通用
 */
public class TUIKitConfigs {

    private static TUIKitConfigs sConfigs;

    private V2TIMSDKConfig sdkConfig;
    private FaceConfig faceConfig;
    private GeneralConfig generalConfig;

    public static TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }

    public V2TIMSDKConfig getSdkConfig() {
        // Example: getSdkConfig before any set returns a new V2TIMSDKConfig, and later calls
        // return that same object, so changes made to it persist.
        if (sdkConfig == null) {
            sdkConfig = new V2TIMSDKConfig();
        }
        return sdkConfig;
    }

    public void setSdkConfig(V2TIMSDKConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    public FaceConfig getFaceConfig() {
        if (faceConfig == null) {
            faceConfig = new FaceConfig();
        }
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public GeneralConfig getGeneralConfig() {
        if (generalConfig == null) {
            generalConfig = new GeneralConfig();
        }
        return generalConfig;
    }

    public void setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
    }
}
