/*
 * Lists websocket message kinds; each constant name is the exact JSON string matched.
 */
package com.dorvolia.src.model.network.websocket.event;

enum EventMessageType {
    reply_to_livecomment_post,
    livecomment_post,
    interaction
}
