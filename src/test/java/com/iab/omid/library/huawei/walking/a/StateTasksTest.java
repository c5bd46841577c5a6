/*
 * Runs the state tasks of this package on the queue c against two ad sessions, each with its own
 * WebView, then reads the JavaScript each WebView last evaluated. run() queues the tasks and then
 * a marker task. It polls until the marker's state is cleared, idling the main looper so that work
 * posted there runs too.
 */
package com.iab.omid.library.huawei.walking.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class StateTasksTest {
    /** The tree walker's side: it keeps the last state published. */
    static class Source implements b.StateSource {
        /**
         * Volatile because run() polls this field while queued tasks may write it from another
         * thread.
         */
        volatile JSONObject state;

        Source(JSONObject state) {
            this.state = state;
        }

        @Override
        public JSONObject b() {
            return state;
        }

        @Override
        public void a(JSONObject json) {
            state = json;
        }
    }

    /**
     * Sessions are added straight into the collection this call returns, and tearDown clears it so
     * they don't reach the next test.
     */
    private final Collection<com.iab.omid.library.huawei.adsession.a> sessions = com.iab.omid.library.huawei.b.a.a().b();
    private WebView listed;
    private WebView other;

    @Before
    public void setUp() {
        listed = new WebView(RuntimeEnvironment.getApplication());
        other = new WebView(RuntimeEnvironment.getApplication());
        // Task ids pick the WebView: "s1" is listed and "s2" is other.
        sessions.add(new com.iab.omid.library.huawei.adsession.a("s1", listed));
        sessions.add(new com.iab.omid.library.huawei.adsession.a("s2", other));
    }

    @After
    public void tearDown() {
        sessions.clear();
    }

    private static HashSet<String> ids(String id) {
        return new HashSet<>(Collections.singleton(id));
    }

    /** Queues the tasks on c, then waits until a marker task queued after them has run. */
    private static void run(b... tasks) throws InterruptedException {
        c queue = new c();
        for (b task : tasks) {
            queue.b(task);
        }
        Source marker = new Source(new JSONObject());
        queue.b(new d(marker));
        // The test expects d to clear the marker's state. The loop waits at most 100 rounds of 20
        // ms, about 2 s, and the final assert fails if the state was never cleared.
        for (int i = 0; i < 100 && marker.state != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(marker.state);
    }

    private static String published(WebView webView) {
        // Null when the WebView was never asked to evaluate anything.
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void queueRunsTasksInTurnAndChangedStateReachesMatchingSessions() throws Exception {
        Source source = new Source(null);
        // The test expects f to send {"x":1} at time 5 to s1's WebView only, in the bridge-call
        // format that AdSessionStatePublisher.a builds. It also expects the d queued after it to
        // leave the source's state null.
        run(new f(source, ids("s1"), new JSONObject("{\"x\":1}"), 5), new d(source));
        assertEquals("omidBridge.setNativeViewState({\"x\":1},5)", published(listed));
        assertNull(published(other));
        assertNull(source.state);
    }

    @Test
    public void unchangedStateIsNotPublished() throws Exception {
        Source source = new Source(new JSONObject("{\"x\":1}"));
        run(new f(source, ids("s1"), new JSONObject("{\"x\":1}"), 5));
        assertNull(published(listed));
    }

    @Test
    public void eSendsTheStateToTheSessionsNamedOnly() throws Exception {
        JSONObject last = new JSONObject("{\"x\":1}");
        Source source = new Source(last);
        run(new e(source, ids("s2"), new JSONObject("{\"y\":2}"), 7));
        assertEquals("omidBridge.setNativeViewState({\"y\":2},7)", published(other));
        assertNull(published(listed));
        // JSONObject does not override equals, so this checks that the source still holds the very
        // same object it started with.
        assertEquals(last, source.state);
    }
}
