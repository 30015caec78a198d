/*
 * Exposes only a recording limit, 60 seconds, with no setter.
 */
package com.android.jxr.im.uikit.config;

/**
 * 通用配置：录音时长
 */
public class GeneralConfig {

    private int audioRecordMaxTime = 60;

    /**
     * 录音最长秒数
     */
    public int getAudioRecordMaxTime() {
        return audioRecordMaxTime;
    }
}
