// Stand-in for the Sina Weibo SDK (a vendor sharing service needing the Weibo app): a share message.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public WebpageObject mediaObject;
}
