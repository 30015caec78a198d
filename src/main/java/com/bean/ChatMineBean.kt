/*
 * Chat entity subtype with no added members, distinct from ChatOtherBean only by class.
 */
package com.bean

class ChatMineBean : ChatEntity() {
}
