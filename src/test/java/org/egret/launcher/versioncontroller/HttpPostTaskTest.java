/*
 * Checks that HttpPostTask reports an empty result with code 2 when the server never answers.
 */
package org.egret.launcher.versioncontroller;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

public class HttpPostTaskTest {
    @Test(timeout = 20000)
    public void serverThatNeverAnswersEndsInFailure() throws Exception {
        // Port 0 picks a free port. With a backlog of 1 the connection is queued but never
        // accepted, so no reply comes.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Array slots are used because the lambda can only capture effectively final locals.
            final Object[] answer = new Object[2];
            new HttpPostTask("http://127.0.0.1:" + server.getLocalPort() + "/version", "v=1",
                    (result, code) -> {
                        answer[0] = result;
                        answer[1] = code;
                    }).run();
            assertEquals("", answer[0]);
            assertEquals(2, answer[1]);
        }
    }
}
