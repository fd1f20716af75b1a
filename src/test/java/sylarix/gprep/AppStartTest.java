/*
 * Launches LoginActivity under Robolectric and checks what its start leaves in Global:
 * preferences, fonts, the connection checker, the stored student id, a registration token saved in
 * the background, and storage folders. It also checks that notifications stack and clear, that web
 * text is wrapped in HTML, that TouchyWebView forwards touches, and that the stored email outlives
 * its MyPreference object.
 */
package sylarix.gprep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import sylarix.gprep.utils.Constant;
import sylarix.gprep.utils.Global;
import sylarix.gprep.utils.MyPreference;
import sylarix.gprep.utils.TouchyWebView;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Robolectric gives each test a fresh application, so preferences start empty.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup runs onCreate, which is where Global.AssignGlobalVariables gets called.
     */
    private void launch() {
        Robolectric.buildActivity(LoginActivity.class).setup();
    }

    @Test
    public void launchingLoginActivitySetsUpGlobal() throws InterruptedException {
        // Mounted storage and the stored id must be in place before launch, because Global reads
        // them during onCreate.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constant.StudentID, "7").commit();
        launch();

        assertNotNull(Global.mPrefs);
        assertNotNull(Global.AppsFont);
        assertNotNull(Global.GujFont);
        assertTrue(Global.ConnectionDetector.isInternetAvailble());
        assertEquals("7", Global.StudentID);
        // Registration saves on another thread, so this waits up to 100 times 50 ms, five seconds
        // in all, for a token.
        for (int i = 0; i < 100 && Global.myFirebaseInstanceIDService.getRegistrationId().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertFalse(Global.sharedPreferences.getString(Constant.RegisterId, "").isEmpty());
        assertTrue(Global.SDCard);
        assertTrue(new File(Global.SDCARD_DOCUMENT_LOCATION).isDirectory());
        assertTrue(new File(Global.SDCARD_VIDEO_LOCATION).isDirectory());
        assertTrue(Global.SDCARD_VIDEO_LOCATION.endsWith("/GPrep/.video/"));
    }

    @Test
    public void notificationsStackUntilCleared() {
        launch();
        // Both calls use the same NOTIFICATION_ID, so the second updates the one notification
        // instead of adding another.
        Global.sendNotification("Exam", "first", 3);
        Global.sendNotification("News", "second", 5);

        ShadowNotificationManager manager = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, manager.size());
        Notification notification = manager.getNotification(Global.NOTIFICATION_ID);
        assertEquals(2, notification.number);
        // Count and summary follow the number of calls, and the lines run newest first. A tap
        // opens LoginActivity with the latest call's fragment number, 5.
        assertEquals("2 new messages", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        CharSequence[] lines = notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        assertEquals("News : second", lines[0].toString());
        assertEquals("Exam : first", lines[1].toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(5, opens.getIntExtra("fragmentnumber", 0));

        // Clearing resets the count, so the next message is number 1 again.
        Global.ClearNotification(context);
        assertEquals(0, manager.size());
        Global.sendNotification("Exam", "third", 3);
        assertEquals(1, manager.getNotification(Global.NOTIFICATION_ID).number);
    }

    @Test
    public void webTextIsLoadedInsideThePage() {
        launch();
        TouchyWebView web = new TouchyWebView(context);
        // The text goes into an HTML page with a head and a body, loaded as text/html.
        new Global().loadWebData(web, "<b>Question 1</b>");
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page.startsWith("<html><head>"));
        assertTrue(page.endsWith("<body><b>Question 1</b></body></html>"));

        new Global().loadSolutionWebData(web, "<i>Solution</i>");
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.endsWith("<body><i>Solution</i></body></html>"));
        assertEquals("text/html", shadowOf(web).getLastLoadDataWithBaseURL().mimeType);
    }

    @Test
    public void webViewKeepsTheTouchesOfItsScrollingParent() {
        final boolean[] disallowed = {false};
        // Records the flag the web view forwards up to its parent when touched.
        ScrollView parent = new ScrollView(context) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed[0] = disallow;
            }
        };
        TouchyWebView web = new TouchyWebView(context);
        parent.addView(web);
        web.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(disallowed[0]);
    }

    @Test
    public void loginEmailIsRemembered() {
        // Fresh storage gives an empty email, and a new MyPreference reads back what another one
        // saved.
        assertEquals("", new MyPreference(context).getEmail());
        new MyPreference(context).setEmail("asha@example.com");
        assertEquals("asha@example.com", new MyPreference(context).getEmail());
    }
}
