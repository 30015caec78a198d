// Stand-in for the Tencent LiteAV player SDK (not served by Maven Central): player settings (buffering, cache, retry).
package com.tencent.rtmp;

public class TXVodPlayConfig {

    private boolean autoRotate = true;
    private int connectRetryCount = 3;
    private String cacheFolderPath;
    private int maxCacheItems;
    private int firstStartPlayBufferTime;
    private int maxBufferSize;
    private int progressInterval;

    public boolean isAutoRotate() {
        return autoRotate;
    }

    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    public int getConnectRetryCount() {
        return connectRetryCount;
    }

    public void setConnectRetryCount(int connectRetryCount) {
        this.connectRetryCount = connectRetryCount;
    }

    public String getCacheFolderPath() {
        return cacheFolderPath;
    }

    public void setCacheFolderPath(String cacheFolderPath) {
        this.cacheFolderPath = cacheFolderPath;
    }

    public int getMaxCacheItems() {
        return maxCacheItems;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }

    public int getFirstStartPlayBufferTime() {
        return firstStartPlayBufferTime;
    }

    public void setFirstStartPlayBufferTime(int firstStartPlayBufferTime) {
        this.firstStartPlayBufferTime = firstStartPlayBufferTime;
    }

    public int getMaxBufferSize() {
        return maxBufferSize;
    }

    public void setMaxBufferSize(int maxBufferSize) {
        this.maxBufferSize = maxBufferSize;
    }

    public int getProgressInterval() {
        return progressInterval;
    }

    public void setProgressInterval(int progressInterval) {
        this.progressInterval = progressInterval;
    }
}
