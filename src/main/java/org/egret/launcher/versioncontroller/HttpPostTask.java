/*
 * Sends a form-encoded POST and reports the outcome once, through a NativeCallback, as a body
 * string plus a status code: 0 for HTTP 200, 1 for any other response, 2 when an exception is
 * thrown. As a Runnable, run does the whole exchange synchronously on whatever thread executes it.
 */
package org.egret.launcher.versioncontroller;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.egret.launcher.egret_android_launcher.NativeCallback;

final class HttpPostTask implements Runnable {
    final NativeCallback callback;
    final String postData;
    final String url;

    HttpPostTask(String url, String postData, NativeCallback callback) {
        this.url = url;
        this.postData = postData;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(this.url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Content-Length", "" + this.postData.length());
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(this.postData.getBytes());
            out.close();
            // Only exactly 200 counts as success; a 201 or 204, for example, falls through to the
            // code-1 path below.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                this.callback.onCallback(VersionController.readStream(connection.getInputStream()), 0);
                return;
            }
            // For 400 and above the body comes from the error stream, which can be null, so that
            // case sends an empty string.
            InputStream in = connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream() : connection.getInputStream();
            this.callback.onCallback(in == null ? "" : VersionController.readStream(in), 1);
        } catch (Exception e) {
            e.printStackTrace();
            this.callback.onCallback("", 2);
        } finally {
            // Runs on every exit from run, including the early return after a 200 and the
            // exception path.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
