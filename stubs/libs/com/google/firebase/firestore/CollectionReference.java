// Stand-in for firebase-firestore's CollectionReference: add() sends the record (as JSON) to the
// backend replacement on a background thread; when the backend cannot be reached the record is
// appended to files/firestore/<collection>.jsonl in the app's storage, as an offline write;
// a refusal by the backend fails the Task.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) { this.path = path; }

    public String getPath() { return path; }

    public Task<DocumentReference> add(Object data) {
        final TaskCompletionSource<DocumentReference> source = new TaskCompletionSource<>();
        // Ids here are 20 hex characters; real auto-ids draw from letters and digits.
        final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        final byte[] json = new Gson().toJson(data).getBytes(StandardCharsets.UTF_8);
        new Thread(() -> {
            try {
                try {
                    post(json);
                } catch (IOException offline) {
                    File dir = new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firestore");
                    dir.mkdirs();
                    try (FileWriter out = new FileWriter(new File(dir, path + ".jsonl"), true)) {
                        out.write(new String(json, StandardCharsets.UTF_8) + "\n");
                    }
                }
                // Resolves even when the record only reached the file; the real Task waits for the
                // server to acknowledge the write.
                source.setResult(new DocumentReference(path, id));
            } catch (Exception e) {
                source.setException(e);
            }
        }, "firestore-add").start();
        return source.getTask();
    }

    private void post(byte[] json) throws IOException {
        String host = System.getProperty("stubs.backend.host", "127.0.0.1:8765");
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + host + "/firestore/" + path).openConnection();
        try {
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json);
            }
            int code = c.getResponseCode();
            if (code / 100 != 2) throw new IllegalStateException("backend answered HTTP " + code);
        } finally {
            c.disconnect();
        }
    }
}
