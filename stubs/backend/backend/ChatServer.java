/*
 * Stand-in for the company's backend (the app's server, which can't be had): the chat WebSocket,
 * ws://127.0.0.1:8766/chat?auth=<token>. It takes the app's "sendmessage" frames, checks that the
 * sender belongs to the chat, stores each message and sends it, shaped as Entity.ChatMessage, to
 * every connected member; members not connected get it as a pending message.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import static backend.Store.arr;
import static backend.Store.find;
import static backend.Store.str;

/**
 * Each socket carries its user's control number as its attachment. onOpen sets it from the auth
 * query parameter through the store's session lookup, and closes the socket with code 1008 when
 * the path or the session fails. onMessage holds the store's lock for all its work, the same lock
 * onOpen takes, so the chats and message collections change as one step. A "block" frame skips the
 * block check and then records a chat block. A "leaveGroup" frame removes the sender only after
 * delivery, so the sender still receives it. awaitStart waits until onStart has run.
 */
final class ChatServer extends WebSocketServer {
    private final Store store;
    private final CountDownLatch started = new CountDownLatch(1);

    ChatServer(InetSocketAddress address, Store store) {
        super(address);
        this.store = store;
        setReuseAddr(true);
        setConnectionLostTimeout(0);
    }

    void awaitStart() throws InterruptedException { started.await(); }

    @Override public void onStart() { started.countDown(); }

    @Override public void onOpen(WebSocket conn, ClientHandshake handshake) {
        URI uri = URI.create(handshake.getResourceDescriptor());
        String token = null;
        if (uri.getRawQuery() != null)
            for (String pair : uri.getRawQuery().split("&"))
                if (pair.startsWith("auth=")) token = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
        String cn;
        synchronized (store) { cn = store.session(token); }
        if (!"/chat".equals(uri.getPath()) || cn == null) { conn.close(1008, "The session is not valid"); return; }
        conn.setAttachment(cn);
    }

    @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) {}

    @Override public void onError(WebSocket conn, Exception ex) { ex.printStackTrace(); }

    private static boolean member(JsonObject chat, String cn) {
        for (JsonElement m : arr(chat, "members"))
            if (cn.equals(m.isJsonObject() ? str(m.getAsJsonObject(), "controlNumber") : m.getAsString())) return true;
        return false;
    }

    /** A single chat one of whose members blocked the other (chat REST's block). */
    private boolean blocked(JsonObject chat) {
        if (!"single".equals(str(chat, "chatType"))) return false;
        for (JsonElement b : store.coll("chatUserBlocks"))
            if (member(chat, str(b.getAsJsonObject(), "controlNumber")) && member(chat, str(b.getAsJsonObject(), "userBlocked"))) return true;
        return false;
    }

    private static String refuse(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "CHAT01");
        o.addProperty("message", message);
        return o.toString();
    }

    @Override public void onMessage(WebSocket conn, String text) {
        String cn = conn.getAttachment();
        synchronized (store) {
            JsonObject f;
            try { f = JsonParser.parseString(text).getAsJsonObject(); }
            catch (Exception e) { conn.send(refuse("The frame is not a JSON object")); return; }
            if (!"sendmessage".equals(str(f, "action"))) { conn.send(refuse("Unknown action")); return; }
            String chatId = str(f, "chatId"), type = str(f, "type"), to = str(f, "to");
            JsonObject chat = find(store.coll("chats"), "chatId", chatId);
            if (chat == null && "single".equals(str(f, "chatType")) && to != null && store.user(to) != null) {
                chat = new JsonObject();
                chat.addProperty("chatId", chatId == null || chatId.isEmpty() ? store.nextId() : chatId);
                chat.addProperty("chatType", "single");
                chat.addProperty("status", "active");
                chat.addProperty("createdAt", Store.now());
                JsonArray members = arr(chat, "members");
                // the one who writes first asks; the other sees a request until accepting it
                for (String m : new String[]{cn, to}) { JsonObject o = new JsonObject(); o.addProperty("controlNumber", m); o.addProperty("status", m.equals(cn) ? "accepted" : "waiting"); members.add(o); }
                store.coll("chats").add(chat);
            }
            if (chat == null) { conn.send(refuse("Unknown chat " + chatId)); return; }
            if (!member(chat, cn)) { conn.send(refuse("Not a member of chat " + chatId)); return; }
            if (!"block".equals(type) && (find(store.coll("chatBlocks"), "chatId", str(chat, "chatId")) != null || blocked(chat))) { conn.send(refuse("This chat is blocked")); return; }
            JsonObject user = store.user(cn), msg = new JsonObject();
            msg.add("chatId", chat.get("chatId"));
            msg.addProperty("chatType", type);
            msg.addProperty("message", str(f, "data"));
            msg.addProperty("messageSentAt", Store.now());
            msg.addProperty("fromControl", cn);
            msg.addProperty("from", user == null ? cn : str(user, "name"));
            store.coll("chatMessages").add(msg);
            chat.addProperty("lastMessage", str(f, "data"));
            if ("block".equals(type)) {
                JsonObject block = new JsonObject();
                block.add("chatId", chat.get("chatId"));
                block.addProperty("controlNumber", cn);
                store.coll("chatBlocks").add(block);
            }
            for (JsonElement m : arr(chat, "members").deepCopy()) {
                String mcn = m.isJsonObject() ? str(m.getAsJsonObject(), "controlNumber") : m.getAsString();
                boolean delivered = false;
                for (WebSocket c : getConnections())
                    if (mcn.equals(c.getAttachment()) && c.isOpen()) { c.send(msg.toString()); delivered = true; }
                if (!delivered && !mcn.equals(cn)) {
                    JsonObject pending = new JsonObject();
                    pending.addProperty("controlNumber", mcn);
                    pending.add("timeStamp", msg.get("messageSentAt"));
                    pending.addProperty("fromControlNumber", cn);
                    pending.add("message", msg.get("message"));
                    pending.addProperty("type", type);
                    pending.add("chatId", chat.get("chatId"));
                    pending.addProperty("alreadyRead", false);
                    store.coll("pendingMessages").add(pending);
                }
            }
            if ("leaveGroup".equals(type)) Store.removeIf(arr(chat, "members"), o -> cn.equals(str(o, "controlNumber")));
        }
    }
}
