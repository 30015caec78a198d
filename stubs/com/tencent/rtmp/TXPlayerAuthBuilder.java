// Stand-in for the Tencent LiteAV player SDK (not served by Maven Central): plays a VOD file by app id and file id.
package com.tencent.rtmp;

public class TXPlayerAuthBuilder {

    int appId;
    String fileId;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
