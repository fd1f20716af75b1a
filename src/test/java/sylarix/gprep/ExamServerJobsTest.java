/*
 * Drives the app's network jobs against an ExamServer that runs for the whole class, through the
 * real LoginActivity and JSONUtils calls. Before each test the globals are rebuilt and the cached
 * profile is cleared. login() types into a fresh activity and clicks. goOffline() removes the
 * active network so ConnectionDetector says no, and the list tests call once online and again
 * offline to show that the cached reply is served. Server data is shared by all tests, so changes
 * such as profile edits outlast the test that made them.
 */
package sylarix.gprep;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import examserver.ExamServer;
import sylarix.gprep.json.ExamTestDetail;
import sylarix.gprep.json.JSONUtils;
import sylarix.gprep.json.ProfileDetail;
import sylarix.gprep.json.ReportDetail;
import sylarix.gprep.utils.Constant;
import sylarix.gprep.utils.Global;

/** The jobs that go to the exam server, against the stand-in in stubs/server (seeded by its data.json). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the login's https runs on the JDK's TLS, which Conscrypt's EC parameters break
public class ExamServerJobsTest {
    /**
     * Started once before all tests and stopped after them, so its data persists between tests.
     */
    private static ExamServer server;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws IOException {
        server = ExamServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void start() {
        // Global is static and outlives a test, so it is pointed at this test's application and
        // profileDetail is emptied. Otherwise an earlier login would hide whether a failed one set
        // it.
        Global.AssignGlobalVariables(RuntimeEnvironment.getApplication());
        Global.profileDetail = null;
    }

    /**
     * performClick runs login() on the test thread, so its toast and stored values can be checked
     * as soon as this returns.
     */
    private static Activity login(String email, String password) {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    private static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network info, ConnectionDetector reports no internet.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static ProfileDetail serverProfile(String studentid) {
        // Asks the server directly, bypassing Global.profileDetail, to see what it actually
        // stored.
        return JSONUtils.getProfile(JSONUtils.retrieveStream(Constant.PROFILE_URL, "studentid=" + studentid));
    }

    /**
     * These helpers reduce the lists to one field, so assertArrayEquals checks both the values and
     * the server's order.
     */
    private static String[] names(ExamTestDetail[] tests) {
        return Arrays.stream(tests).map(test -> test.testname).toArray(String[]::new);
    }

    private static String[] scores(ReportDetail[] reports) {
        return Arrays.stream(reports).map(report -> report.score).toArray(String[]::new);
    }

    @Test
    public void loginKeepsTheStudent() {
        // A blank field gets an error and login returns before any request, so no toast appears.
        Activity activity = login("", "secret1");
        assertEquals(activity.getString(R.string.enter_email), ((EditText) activity.findViewById(R.id.email)).getError().toString());
        activity = login("asha@example.com", "");
        assertEquals(activity.getString(R.string.enter_password), ((EditText) activity.findViewById(R.id.password)).getError().toString());
        assertNull(ShadowToast.getLatestToast());

        // A refused login shows the server's message but stores no id, email or profile.
        login("asha@example.com", "wrong");
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
        assertEquals("", Global.sharedPreferences.getString(Constant.StudentID, ""));
        assertEquals("", Global.mPrefs.getEmail());
        assertNull(Global.profileDetail);

        // Success stores the id in preferences and in Global, remembers the email and loads the
        // profile; a new activity then prefills that email.
        login("asha@example.com", "secret1");
        assertEquals("Welcome Asha Patel", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Global.sharedPreferences.getString(Constant.StudentID, ""));
        assertEquals("1", Global.StudentID);
        assertEquals("asha@example.com", Global.mPrefs.getEmail());
        assertEquals("Asha Patel", Global.profileDetail.studentname);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("asha@example.com", ((EditText) activity.findViewById(R.id.email)).getText().toString());
    }

    @Test
    public void loginNeedsAConnection() {
        // Offline, login stops at the connection check with Constant.Neterror and stores nothing.
        goOffline();
        login("asha@example.com", "secret1");
        assertEquals(Constant.Neterror, ShadowToast.getTextOfLatestToast());
        assertEquals("", Global.sharedPreferences.getString(Constant.StudentID, ""));
    }

    @Test
    public void forgottenPasswordIsSentToAStudentsEmailOnly() {
        // The result is "1" for a known student's email and "0" for an unknown one.
        assertEquals("1", JSONUtils.ForgetPassword("asha@example.com").result);
        assertEquals("0", JSONUtils.ForgetPassword("nobody@example.com").result);
    }

    @Test
    public void testsComeFromTheServerThenFromTheCache() {
        String[] practice = {"Algebra practice", "Geometry practice"};
        String[] exams = {"Mid-term exam", "Final exam"};
        // Unknown student 99 gets empty arrays, not null, and its calls in between do not replace
        // what student 1 gets offline.
        assertArrayEquals(practice, names(JSONUtils.getPracticeTest("1")));
        assertArrayEquals(exams, names(JSONUtils.getExaminationTest("1")));
        assertEquals(0, JSONUtils.getPracticeTest("99").length);
        assertEquals(0, JSONUtils.getExaminationTest("99").length);
        goOffline();
        assertArrayEquals(practice, names(JSONUtils.getPracticeTest("1")));
        assertArrayEquals(exams, names(JSONUtils.getExaminationTest("1")));
    }

    @Test
    public void reportsComeFromTheServerThenFromTheCache() {
        assertArrayEquals(new String[]{"8", "6"}, scores(JSONUtils.getPractiseReportDetail("1")));
        assertArrayEquals(new String[]{"71", "64"}, scores(JSONUtils.getExaminationReportDetail("1")));
        assertEquals(0, JSONUtils.getPractiseReportDetail("99").length);
        assertEquals(0, JSONUtils.getExaminationReportDetail("99").length);
        goOffline();
        assertArrayEquals(new String[]{"8", "6"}, scores(JSONUtils.getPractiseReportDetail("1")));
        assertArrayEquals(new String[]{"71", "64"}, scores(JSONUtils.getExaminationReportDetail("1")));
    }

    @Test
    public void progressIsRecordedThenDeleted() {
        // The second delete finds nothing left and gets "0"; an unknown test id is refused too.
        assertEquals("1", JSONUtils.insertProgressTest("2", "20", "3").result);
        assertEquals("1", JSONUtils.DeleteProgressTest("2", "20").result);
        assertEquals("0", JSONUtils.DeleteProgressTest("2", "20").result);
        assertEquals("0", JSONUtils.insertProgressTest("2", "99", "3").result);
    }

    @Test
    public void pausedAnswersAreKeptForAKnownStudentAndTest() {
        // Only valid JSON naming a known student and test is accepted.
        assertEquals("1", JSONUtils.SubmitPauseTestAnswer("{\"studentid\":\"2\",\"testid\":\"21\",\"answer\":[\"A\"]}").result);
        assertEquals("0", JSONUtils.SubmitPauseTestAnswer("{\"studentid\":\"99\",\"testid\":\"21\"}").result);
        assertEquals("0", JSONUtils.SubmitPauseTestAnswer("not json").result);
    }

    @Test
    public void profileUpdateReachesTheServer() throws IOException {
        // The update call takes no student id, so it relies on this login to name the student.
        login("ravi@example.com", "secret2");
        File photo = folder.newFile("ravi.png");
        // The stored profile then names only the photo's file, not its full path.
        assertEquals("1", JSONUtils.updatestudentprofile("Ravi K. Shah", "9111111111", photo.getPath(), "male").result);
        ProfileDetail profile = serverProfile("2");
        assertEquals("Ravi K. Shah", profile.studentname);
        assertEquals("9111111111", profile.mobileno);
        assertEquals("ravi.png", profile.image);

        // An empty photo path keeps the image already stored.
        assertEquals("1", JSONUtils.updatestudentprofile("Ravi Shah", "9000000002", "", "male").result);
        profile = serverProfile("2");
        assertEquals("Ravi Shah", profile.studentname);
        assertEquals("ravi.png", profile.image);
    }
}
