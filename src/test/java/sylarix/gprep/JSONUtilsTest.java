/*
 * Feeds hand-built JSON texts to each JSONUtils reader and checks both the filled case and the
 * missing-key case. A reply with two entries is checked at index 1 to show that order is kept.
 * Array readers give a zero-length array when the key is absent; wrapper readers give the wrapper
 * with a null field, and object readers give an object with null fields. Some readers also save
 * the raw text to the local cache, which is checked with cached().
 */
package sylarix.gprep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sylarix.gprep.json.JSONUtils;
import sylarix.gprep.json.ProfileDetail;
import sylarix.gprep.utils.Constant;
import sylarix.gprep.utils.Global;

/** The server's answers, as JSON texts in the schema of the models, read the way the app reads them. */
@RunWith(RobolectricTestRunner.class)
public class JSONUtilsTest {
    /**
     * A reply with result and message but none of the list keys, used as the missing-key input for
     * most readers.
     */
    private static final String EMPTY = "{\"result\":\"0\",\"message\":\"Nothing here\"}";

    @Before
    public void start() {
        // Points Global at this test's application before any reader or cache call runs.
        Global.AssignGlobalVariables(RuntimeEnvironment.getApplication());
    }

    /** {"key":[{"field":"v1"},{"field":"v2"}]} */
    private static String list(String key, String field, String v1, String v2) {
        // Values are pasted in raw, so they must not contain quotes or backslashes;
        // list("news","title","Results","Holiday") gives two news objects with those titles.
        return "{\"" + key + "\":[{\"" + field + "\":\"" + v1 + "\"},{\"" + field + "\":\"" + v2 + "\"}]}";
    }

    /**
     * Returns the text last saved under a cache name, or an empty string if nothing was saved.
     */
    private static String cached(String name) {
        return JSONUtils.readJsonData(Global.mcontext, name);
    }

    @Test
    public void tests() {
        String tests = list("test", "testname", "Algebra", "Physics");
        // getTest keeps the wrapper, and on EMPTY its test field stays null instead of becoming an
        // empty array.
        assertEquals("Physics", JSONUtils.getTest(tests).test[1].testname);
        assertNull(JSONUtils.getTest(EMPTY).test);
        String schedule = list("testschedule", "startdate", "2026-12-01", "2026-12-08");
        assertEquals("2026-12-08", JSONUtils.getTestSchedule(schedule).testschedule[1].startdate);
        // The schedule text is cached exactly as received, under Constant.getTestSchedule.
        assertEquals(schedule, cached(Constant.getTestSchedule));
        assertNull(JSONUtils.getTestSchedule(EMPTY).testschedule);
        // These readers return the array itself, with zero length when the key is missing.
        assertEquals("done", JSONUtils.getTestStatus(list("teststatus", "status", "open", "done"))[1].status);
        assertEquals(0, JSONUtils.getTestStatus(EMPTY).length);
        assertEquals("Maths", JSONUtils.getTestSubjectCategory(list("testsubjects", "subjectname", "Physics", "Maths"))[1].subjectname);
        assertEquals(0, JSONUtils.getTestSubjectCategory(EMPTY).length);
        assertEquals("Hindi", JSONUtils.getTestLanguage(list("testlanguages", "language", "English", "Hindi"))[1].language);
        assertEquals(0, JSONUtils.getTestLanguage(EMPTY).length);
        // getTestInstruction returns the inner object; with no getinstruction key it is still an
        // object, with a null instruction.
        assertEquals("Read all", JSONUtils.getTestInstruction("{\"getinstruction\":{\"id\":\"4\",\"instruction\":\"Read all\"}}").instruction);
        assertNull(JSONUtils.getTestInstruction(EMPTY).instruction);
    }

    @Test
    public void questions() {
        String questions = list("result", "question", "2+2?", "3+3?");
        assertEquals("3+3?", JSONUtils.getQuestions(questions)[1].question);
        // The question text is cached verbatim under Constant.getQuestions.
        assertEquals(questions, cached(Constant.getQuestions));
        // A reply with only a message and no result key gives an empty array.
        assertEquals(0, JSONUtils.getQuestions("{\"message\":\"none\"}").length);
        String questionTypes = list("result", "questiontype", "single", "matrix");
        assertEquals("matrix", JSONUtils.getQuestionsResponse(questionTypes).result[1].questiontype);
        // getQuestionsResponse writes the same cache name, replacing the text that getQuestions
        // stored.
        assertEquals(questionTypes, cached(Constant.getQuestions));
        // Even an empty object gives a wrapper, with result null.
        assertNull(JSONUtils.getQuestionsResponse("{}").result);
        // Matrix options share the generic result key with questions.
        assertEquals("B", JSONUtils.getMatrixOption(list("result", "option", "A", "B"))[1].option);
        assertEquals(0, JSONUtils.getMatrixOption("{}").length);
        // getmatrixanswers reads matrixanswer and getMatrixData reads matrixanswerdata; the two
        // keys differ only by a suffix.
        assertEquals("q", JSONUtils.getmatrixanswers(list("matrixanswer", "answer", "p", "q"))[1].answer);
        assertEquals(0, JSONUtils.getmatrixanswers(EMPTY).length);
        assertEquals("s", JSONUtils.getMatrixData(list("matrixanswerdata", "answer", "r", "s"))[1].answer);
        assertEquals(0, JSONUtils.getMatrixData(EMPTY).length);
        assertEquals("9", JSONUtils.getQuestionData(list("questiondata", "id", "8", "9"))[1].id);
        assertEquals(0, JSONUtils.getQuestionData(EMPTY).length);
        // The solution comes from the single object under getquestionsolution.
        assertEquals("x=2", JSONUtils.getQuestionExplanation("{\"getquestionsolution\":{\"questionid\":\"8\",\"solution\":\"x=2\"}}").solution);
        assertNull(JSONUtils.getQuestionExplanation(EMPTY).solution);
    }

    @Test
    public void reportsAndAnalysis() {
        String reports = list("report", "score", "40", "55");
        assertEquals("55", JSONUtils.getReportDetail(reports)[1].score);
        // Report rows are cached verbatim under Constant.getReportDetail.
        assertEquals(reports, cached(Constant.getReportDetail));
        assertEquals(0, JSONUtils.getReportDetail(EMPTY).length);
        // Each remaining report reader follows the array pattern: the second entry is at index 1,
        // and the length is zero on EMPTY.
        assertEquals("B", JSONUtils.getMissedTestReportDetail(list("missedtest", "testname", "A", "B"))[1].testname);
        assertEquals(0, JSONUtils.getMissedTestReportDetail(EMPTY).length);
        assertEquals("91", JSONUtils.getPercentiles(list("percentile", "percentile", "80", "91"))[1].percentile);
        assertEquals(0, JSONUtils.getPercentiles(EMPTY).length);
        // getTestAnalyses reads fields at the top level, not under a key, and a null input gives
        // an object with null fields instead of an exception.
        assertEquals("12", JSONUtils.getTestAnalyses("{\"testname\":\"A\",\"correct\":\"12\"}").correct);
        assertNull(JSONUtils.getTestAnalyses(null).correct);
        assertEquals("30", JSONUtils.getTimeTakenInSubject(list("timetakeninsubject", "timetaken", "20", "30"))[1].timetaken);
        assertEquals(0, JSONUtils.getTimeTakenInSubject(EMPTY).length);
        assertEquals("Optics", JSONUtils.getTimeTakenInTopic(list("timetakenintopic", "topicname", "Motion", "Optics"))[1].topicname);
        assertEquals(0, JSONUtils.getTimeTakenInTopic(EMPTY).length);
        assertEquals("hard", JSONUtils.getDifficultyLevelReport(list("getdifficultylevel", "level", "easy", "hard"))[1].level);
        assertEquals(0, JSONUtils.getDifficultyLevelReport(EMPTY).length);
        assertEquals("C", JSONUtils.getQuestionAnswerReport(list("getquestionanswer", "correctanswer", "A", "C"))[1].correctanswer);
        assertEquals(0, JSONUtils.getQuestionAnswerReport(EMPTY).length);
        assertEquals("D", JSONUtils.getSolutionReport(list("getsolutionreport", "answer", "B", "D"))[1].answer);
        assertEquals(0, JSONUtils.getSolutionReport(EMPTY).length);
        assertEquals("E", JSONUtils.getTestMissedSolutionReport(list("missedtestsolution", "answer", "F", "E"))[1].answer);
        assertEquals(0, JSONUtils.getTestMissedSolutionReport(EMPTY).length);
        assertEquals("Ravi", JSONUtils.getStudentCompareReport(list("studentcomparereport", "studentname", "Asha", "Ravi"))[1].studentname);
        assertEquals(0, JSONUtils.getStudentCompareReport(EMPTY).length);
        assertEquals("97", JSONUtils.getstudentbytopper(list("gettopper", "percentage", "99", "97"))[1].percentage);
        assertEquals(0, JSONUtils.getstudentbytopper(EMPTY).length);
        assertEquals("61", JSONUtils.getDashChartData(list("performanceanalysis", "score", "48", "61"))[1].score);
        assertEquals(0, JSONUtils.getDashChartData(EMPTY).length);
        assertEquals("Well done", JSONUtils.getCustomMessage(list("practicepercentage", "message", "Try again", "Well done"))[1].message);
        assertEquals(0, JSONUtils.getCustomMessage(EMPTY).length);
        // getLikes and getTestAnalitycisDetail both read testfeedback, one as likes and dislikes,
        // the other as testid and feedback.
        assertEquals("3", JSONUtils.getLikes("{\"testfeedback\":{\"likes\":\"5\",\"dislikes\":\"3\"}}").dislikes);
        assertNull(JSONUtils.getLikes(EMPTY).likes);
        assertEquals("Good", JSONUtils.getTestAnalitycisDetail("{\"testfeedback\":{\"testid\":\"2\",\"feedback\":\"Good\"}}").feedback);
        assertNull(JSONUtils.getTestAnalitycisDetail(EMPTY).feedback);
    }

    @Test
    public void studyMaterialAndMessages() {
        // The Course and Subjects keys are capitalised, matching the field names of their
        // wrappers.
        String courses = list("Course", "coursename", "JEE", "NEET");
        assertEquals("NEET", JSONUtils.getCourse(courses)[1].coursename);
        // Course text is cached verbatim under Constant.GetCourse.
        assertEquals(courses, cached(Constant.GetCourse));
        assertEquals(0, JSONUtils.getCourse(EMPTY).length);
        assertEquals("Maths", JSONUtils.getSubjects(list("Subjects", "subjectname", "Physics", "Maths"))[1].subjectname);
        assertEquals(0, JSONUtils.getSubjects(EMPTY).length);
        // The study material, admin, inbox and news readers follow the same array pattern.
        assertEquals("b.pdf", JSONUtils.getDocumentDashboard(list("document", "file", "a.pdf", "b.pdf"))[1].file);
        assertEquals(0, JSONUtils.getDocumentDashboard(EMPTY).length);
        assertEquals("b.mp4", JSONUtils.getVideo(list("video", "file", "a.mp4", "b.mp4"))[1].file);
        assertEquals(0, JSONUtils.getVideo(EMPTY).length);
        assertEquals("Office", JSONUtils.getAdmin(list("admin", "name", "Principal", "Office"))[1].name);
        assertEquals(0, JSONUtils.getAdmin(EMPTY).length);
        assertEquals("Fees", JSONUtils.getInbox(list("mail", "subject", "Welcome", "Fees"))[1].subject);
        assertEquals(0, JSONUtils.getInbox(EMPTY).length);
        assertEquals("Holiday", JSONUtils.getNews(list("news", "title", "Results", "Holiday"))[1].title);
        assertEquals(0, JSONUtils.getNews(EMPTY).length);
    }

    @Test
    public void bookmarks() {
        // The language key is bookmarklanguege, spelled exactly as the reader expects.
        assertEquals("Hindi", JSONUtils.getBookmarkLanguage(list("bookmarklanguege", "language", "English", "Hindi"))[1].language);
        assertEquals(0, JSONUtils.getBookmarkLanguage(EMPTY).length);
        assertEquals("Bookmarked", JSONUtils.bookmarkQuestion("{\"result\":\"1\",\"message\":\"Bookmarked\"}").message);
        // An empty string gives a reply object with a null result, not null itself; the other
        // result readers below behave the same way.
        assertNull(JSONUtils.bookmarkQuestion("").result);
        assertEquals("1", JSONUtils.unBookmarkQuestion("{\"result\":\"1\",\"message\":\"Removed\"}").result);
        assertNull(JSONUtils.unBookmarkQuestion("").result);
        assertEquals("Why?", JSONUtils.getBookmarkQuestion(list("bookmarkquestion", "question", "What?", "Why?"))[1].question);
        assertEquals(0, JSONUtils.getBookmarkQuestion(EMPTY).length);
    }

    @Test
    public void packagesAndPaymentAnswers() {
        String packages = list("packages", "packagename", "Basic", "Gold");
        assertEquals("Gold", JSONUtils.getPackages(packages)[1].packagename);
        assertEquals(0, JSONUtils.getPackages(EMPTY).length);
        // The same packages text is read two ways: as an array, and as a wrapper whose field is
        // null on EMPTY.
        assertEquals("Gold", JSONUtils.getDashboardPackages(packages).packages[1].packagename);
        assertNull(JSONUtils.getDashboardPackages(EMPTY).packages);
        assertEquals("All tests", JSONUtils.getPackageDetails(list("packagedetail", "description", "Two tests", "All tests"))[1].description);
        assertEquals(0, JSONUtils.getPackageDetails(EMPTY).length);
        // One result and message shape serves the coupon, payment and charge readers.
        String paid = "{\"result\":\"1\",\"message\":\"Paid\"}";
        assertEquals("Paid", JSONUtils.getCouponVerification(paid).message);
        assertNull(JSONUtils.getCouponVerification("").result);
        assertEquals("1", JSONUtils.getPaymentData(paid).result);
        assertNull(JSONUtils.getPaymentData("").result);
        assertEquals("Paid", JSONUtils.getStripeCharge(paid).message);
        assertNull(JSONUtils.getStripeCharge("").result);
        // Keys are matched exactly as written, CHECKSUMHASH in capitals, and the trailing = is
        // kept as text.
        assertEquals("abc=", JSONUtils.getPaytmResponse("{\"CHECKSUMHASH\":\"abc=\"}").CHECKSUMHASH);
        assertNull(JSONUtils.getPaytmResponse(EMPTY).CHECKSUMHASH);
        assertEquals("t0k", JSONUtils.getAccessToken("{\"accesstoken\":\"t0k\"}").accesstoken);
        assertNull(JSONUtils.getAccessToken(EMPTY).accesstoken);
    }

    @Test
    public void accountAnswers() {
        // One login text feeds four readers, and each picks its own fields from it.
        String login = "{\"result\":\"1\",\"message\":\"Welcome\",\"studentid\":\"5\"}";
        assertEquals("5", JSONUtils.Login(login).studentid);
        assertNull(JSONUtils.Login("").result);
        assertEquals("Welcome", JSONUtils.Logout(login).message);
        assertNull(JSONUtils.Logout("").result);
        assertEquals("5", JSONUtils.LoginSocial(login).studentid);
        assertNull(JSONUtils.LoginSocial("").result);
        assertEquals("1", JSONUtils.UpdateGCM(login).result);
        assertNull(JSONUtils.UpdateGCM("").result);
        String done = "{\"result\":\"1\",\"message\":\"Done\"}";
        // InsertAppUser, Updatepassword, UpdateCourseResponse and SendEmailResponse share the
        // result and message shape.
        assertEquals("Done", JSONUtils.InsertAppUser(done).message);
        assertNull(JSONUtils.InsertAppUser("").result);
        assertEquals("sent", JSONUtils.getForgetPassword("{\"forgotpasswordrequest\":\"sent\"}").forgotpasswordrequest);
        // A reply without forgotpasswordrequest leaves that field null.
        assertNull(JSONUtils.getForgetPassword(done).forgotpasswordrequest);
        assertEquals("1", JSONUtils.Updatepassword(done).result);
        assertNull(JSONUtils.Updatepassword("").result);
        assertEquals("Done", JSONUtils.UpdateCourseResponse(done).message);
        assertNull(JSONUtils.UpdateCourseResponse("").result);
        assertEquals("Done", JSONUtils.SendEmailResponse(done).message);
        // A null input, like an empty one, gives an object with a null result.
        assertNull(JSONUtils.SendEmailResponse(null).result);
        String profile = "{\"id\":\"5\",\"studentname\":\"Asha\",\"email\":\"asha@example.com\",\"gender\":\"female\"}";
        // The profile is read from the top-level object and cached verbatim under
        // Constant.getProfile.
        ProfileDetail detail = JSONUtils.getProfile(profile);
        assertEquals("Asha", detail.studentname);
        assertEquals("female", detail.gender);
        assertEquals(profile, cached(Constant.getProfile));
        // A null input still returns a profile, with a null id.
        assertNull(JSONUtils.getProfile(null).id);
    }

    @Test
    public void testTakingAndMailAnswers() {
        String done = "{\"result\":\"1\",\"message\":\"Done\"}";
        // The test submission, progress, mail and feedback readers share the result and message
        // shape, with a null result on empty input.
        assertEquals("Done", JSONUtils.SubmitTestAnswer(done).message);
        assertNull(JSONUtils.SubmitTestAnswer("").result);
        // Surrounding spaces and newlines are tolerated, as the padded inputs here and for
        // InsertMail show.
        assertEquals("1", JSONUtils.getProgressTest(" " + done + " ").result);
        assertNull(JSONUtils.getProgressTest("").result);
        assertEquals("Done", JSONUtils.getCompletetest(done).message);
        assertNull(JSONUtils.getCompletetest("").result);
        // This one-argument DeleteProgressTest only reads a reply; the two-argument form talks to
        // the server.
        assertEquals("1", JSONUtils.DeleteProgressTest(done).result);
        assertNull(JSONUtils.DeleteProgressTest("").result);
        // allanswer holds JSON as an escaped string and comes back unescaped but unparsed:
        // {"q1":"A"}.
        assertEquals("{\"q1\":\"A\"}", JSONUtils.getPauseTestAnswer("{\"allanswer\":\"{\\\"q1\\\":\\\"A\\\"}\"}").allanswer);
        assertNull(JSONUtils.getPauseTestAnswer(done).allanswer);
        assertEquals("Done", JSONUtils.InsertMail(" " + done + "\n").message);
        assertNull(JSONUtils.InsertMail("").result);
        assertEquals("1", JSONUtils.InsertFeedback(done).result);
        assertNull(JSONUtils.InsertFeedback("").result);
        assertEquals("Done", JSONUtils.InsertTestFeedback(done).message);
        assertNull(JSONUtils.InsertTestFeedback("").result);
    }

    /**
     * saveJsonData and readJsonData form the local cache that cached() reads.
     */
    @Test
    public void localCacheGivesBackWhatWasSaved() {
        // A second save under the same name replaces the first rather than appending to it.
        JSONUtils.saveJsonData(Global.mcontext, Constant.getNews, "{\"news\":[]}");
        assertEquals("{\"news\":[]}", JSONUtils.readJsonData(Global.mcontext, Constant.getNews));
        JSONUtils.saveJsonData(Global.mcontext, Constant.getNews, "{\"news\":[1]}");
        assertEquals("{\"news\":[1]}", JSONUtils.readJsonData(Global.mcontext, Constant.getNews));
        // A name that was never saved reads as an empty string, not null.
        assertEquals("", JSONUtils.readJsonData(Global.mcontext, "neverSaved"));
    }
}
