package app.listener

/**
 * 网页分享回调（ShareBean 持有）
 */
interface OnShareWebListener
