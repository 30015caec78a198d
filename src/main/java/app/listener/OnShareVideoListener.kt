package app.listener

/**
 * 视频分享回调（ShareBean 持有）
 */
interface OnShareVideoListener
