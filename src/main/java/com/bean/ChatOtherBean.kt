/*
 * Chat entity subtype with no added members, distinct from ChatMineBean only by class.
 */
package com.bean

class ChatOtherBean : ChatEntity() {
}
