/*
 * Request body for PushService: an action string plus its data map.
 */
package nl.vi.feature.sns;

import java.util.Map;

class PushRequest {
    final String action;
    final Map<String, Object> data;

    PushRequest(String action, Map<String, Object> data) {
        this.action = action;
        this.data = data;
    }
}
