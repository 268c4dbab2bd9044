// Stand-in for firebase-messaging's RemoteMessage: a push as the system hands it over, in a
// Bundle ("from", "gcm.notification.*" keys for the notification, every other key is data).
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private static final String N = "gcm.notification.";
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) { this.bundle = bundle; }

    public String getFrom() { return bundle.getString("from"); }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals("from") && !key.equals("message_type")
                    && !key.equals("collapse_key") && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /**
     * Only the gcm.notification. prefix is read here; the real class also accepts the shorter
     * gcm.n. keys.
     */
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith(N)) return new Notification(bundle);
        }
        return null;
    }

    public static class Notification {
        private final Bundle bundle;

        Notification(Bundle bundle) { this.bundle = bundle; }

        public String getTitle() { return bundle.getString(N + "title"); }
        public String getBody() { return bundle.getString(N + "body"); }
        public String getChannelId() { return bundle.getString(N + "android_channel_id"); }
        public String getClickAction() { return bundle.getString(N + "click_action"); }

        public Uri getImageUrl() {
            String image = bundle.getString(N + "image");
            return image == null ? null : Uri.parse(image);
        }
    }
}
