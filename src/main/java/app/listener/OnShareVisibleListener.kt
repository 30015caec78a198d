package app.listener

/**
 * 固定分享回调（ShareBean 持有）
 */
interface OnShareVisibleListener
