/*
 * Turns the server's JSON replies into model objects with Gson, and for a few endpoints also sends
 * the HTTP POST itself. Most parsers take a raw response string and check that it contains a
 * marker key. If it does, they deserialize it; if not, they return an empty default object or a
 * zero-length array. retrieveStream sends form-encoded POSTs, and updatestudentprofile sends a
 * multipart POST. Several parsers also save the raw text through saveJsonData into an app-private
 * file named by a Constant. The test and report fetchers read those files back through
 * readJsonData when ConnectionDetector reports no network, so an online call must have succeeded
 * once before any offline data exists.
 */
package sylarix.gprep.json;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import sylarix.gprep.utils.Constant;
import sylarix.gprep.utils.Global;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class JSONUtils {
    /**
     * Shared by retrieveStream and updatestudentprofile. 180000 ms is three minutes, allowed once
     * for connecting and again for each blocking read.
     */
    private static final int NET_CONNECT_TIMEOUT_MILLIS = 180000;
    private static final int NET_READ_TIMEOUT_MILLIS = 180000;
    public static final String PORTAL_URL = "http://portal.example";
    /**
     * Every network call below appends an endpoint script name to this base, e.g. WEB_SERVICE +
     * "getpractisetest.php".
     */
    public static final String WEB_SERVICE = PORTAL_URL + "/admin/json/";
    public static final String UPLOAD = PORTAL_URL + "/uploaded/";
    /**
     * The media locations are built by plain concatenation, so VIDEO_LOCATION is PORTAL_URL
     * followed by "/uploaded/video/". Each one keeps a trailing slash, so callers append only a
     * file name.
     */
    public static final String VIDEO_LOCATION = UPLOAD + "video/";
    public static final String DOCUMENT_LOCATION = UPLOAD + "document/";
    public static final String STUDENT_LOCATION = UPLOAD + "studenprofile/";
    public static final String SYSTEM_LOCATION = UPLOAD + "systemconfig/";


    /**
     * The marker test is a substring search over the whole text, so "result" anywhere, even inside
     * a value, lets parsing go ahead. A null DATA throws NullPointerException. Malformed JSON that
     * contains the marker makes Gson throw, and this method does not catch it, so the exception
     * reaches the caller. Without the marker, the caller gets a LoginResponse from its no-argument
     * constructor.
     */
    public static LoginResponse Login(String DATA) {
        if (DATA.contains("result")) {
            Gson gson = new Gson();
            LoginResponse Model = gson.fromJson(DATA, LoginResponse.class);
            return Model;
        }
        return new LoginResponse();
    }

    /**
     * Same marker check and parse as Login, applied to the logout reply. An uncaught Gson
     * exception also reaches the caller here.
     */
    public static LoginResponse Logout(String DATA) {
        if (DATA.contains("result")) {
            Gson gson = new Gson();
            LoginResponse Model = gson.fromJson(DATA, LoginResponse.class);
            return Model;
        }
        return new LoginResponse();
    }

    /**
     * Same parse as Login, for the social-login reply.
     */
    public static LoginResponse LoginSocial(String DATA) {
        if (DATA.contains("result")) {
            Gson gson = new Gson();
            LoginResponse Model = gson.fromJson(DATA, LoginResponse.class);
            return Model;
        }
        return new LoginResponse();
    }

    /**
     * Same parse as Login. The GCM update reply is read into a LoginResponse as well.
     */
    public static LoginResponse UpdateGCM(String DATA) {
        if (DATA.contains("result")) {
            Gson gson = new Gson();
            LoginResponse Model = gson.fromJson(DATA, LoginResponse.class);
            return Model;
        }
        return new LoginResponse();
    }

    /**
     * This method performs the request itself. The email is URL-encoded as UTF-8 so that
     * characters such as '&' or '+' cannot split or corrupt the form body. If the network fails,
     * retrieveStream returns "", which lacks "result", so an empty RegisterResponse comes back.
     * Encoding and Gson errors are caught and give the same empty result.
     */
    public static RegisterResponse ForgetPassword(String email) {
        try {
            String DATA = retrieveStream(WEB_SERVICE + "forgetpassword.php", "Email=" + URLEncoder.encode(email, "UTF-8"));
            if (DATA.contains("result")) {
                Gson gson = new Gson();
                RegisterResponse Model = gson.fromJson(DATA, RegisterResponse.class);
                return Model;
            }
        } catch (Exception e) {
        }
        return new RegisterResponse();
    }

    /**
     * Marker check and Gson parse into UpdateCourse. With no marker, an UpdateCourse from the
     * no-argument constructor is returned.
     */
    public static UpdateCourse UpdateCourseResponse(String DATA) {
        if (DATA.contains("result")) {
            Gson gson = new Gson();
            UpdateCourse Model = gson.fromJson(DATA, UpdateCourse.class);
            return Model;
        }
        return new UpdateCourse();
    }

    /**
     * Trims the reply before both the marker check and the parse, so leading or trailing
     * whitespace around the server's output does not matter.
     */
    public static RegisterResponse InsertMail(String DATA) {
        if (DATA.trim().contains("result")) {
            Gson gson = new Gson();
            RegisterResponse Model = gson.fromJson(DATA.trim(), RegisterResponse.class);
            return Model;
        }
        return new RegisterResponse();
    }

    /**
     * The raw text is written to the Constant.getQuestions file before parsing. That file is
     * therefore overwritten even if Gson then throws. getQuestions writes to the same file, so
     * whichever of the two runs last decides its contents.
     */
    public static QuestionsResponse getQuestionsResponse(String DATA) {
        QuestionsResponse Model;
        if (DATA.contains("result")) {
            saveJsonData(Global.mcontext, Constant.getQuestions, DATA);
            Gson gson = new Gson();
            Model = gson.fromJson(DATA, QuestionsResponse.class);
        } else {
            Model = new QuestionsResponse();
        }
        return Model;
    }

    /**
     * Unlike InsertTestFeedback, every exception here is caught. A null or malformed reply still
     * yields an empty RegisterResponse instead of throwing.
     */
    public static RegisterResponse InsertFeedback(String DATA) {
        try {
            if (DATA.trim().contains("result")) {

                Gson gson = new Gson();
                RegisterResponse Model = gson.fromJson(DATA.trim(), RegisterResponse.class);
                return Model;
            }
        } catch (Exception e) {
        }

        return new RegisterResponse();
    }

    /**
     * Same trimmed parse as InsertFeedback, but without a try block, so a Gson failure or a null
     * DATA reaches the caller.
     */
    public static RegisterResponse InsertTestFeedback(String DATA) {
        if (DATA.trim().contains("result")) {
            Gson gson = new Gson();
            RegisterResponse Model = gson.fromJson(DATA.trim(), RegisterResponse.class);
            return Model;
        }
        return new RegisterResponse();
    }

    /**
     * Returns the nested testfeedback object, not the wrapper. If the key is present but its JSON
     * value is null, Gson leaves the field null and this method returns null.
     */
    public static TestFeedbackLikes getLikes(String DATA) {
        if (DATA.contains("testfeedback")) {
            Gson gson = new Gson();
            TestFeedbackLikeResponce Model = gson.fromJson(DATA, TestFeedbackLikeResponce.class);
            return Model.testfeedback;
        }
        return new TestFeedbackLikes();
    }

    /**
     * Uses the same "testfeedback" marker as getLikes but reads the text into a different wrapper
     * type. The marker alone therefore cannot tell these two replies apart.
     */
    public static TestAnalitycisDetail getTestAnalitycisDetail(String DATA) {
        if (DATA.contains("testfeedback")) {
            Gson gson = new Gson();
            TestAnalitycisResponse Model = gson.fromJson(DATA, TestAnalitycisResponse.class);
            return Model.testfeedback;
        }
        return new TestAnalitycisDetail();
    }

    /**
     * Marker check and parse into RegisterResponse for the app-user insert reply.
     */
    public static RegisterResponse InsertAppUser(String DATA) {
        if (DATA.contains("result")) {
            Gson gson = new Gson();
            RegisterResponse Model = gson.fromJson(DATA, RegisterResponse.class);
            return Model;
        }
        return new RegisterResponse();
    }

    /**
     * The marker here is "forgotpasswordrequest", so a reply carrying only "result" yields a
     * default ForgotPasswordRequest.
     */
    public static ForgotPasswordRequest getForgetPassword(String DATA) {
        if (DATA.contains("forgotpasswordrequest")) {
            Gson gson = new Gson();
            ForgotPasswordRequest Model = gson.fromJson(DATA, ForgotPasswordRequest.class);
            return Model;
        }
        return new ForgotPasswordRequest();
    }

    /**
     * Any exception, including a NullPointerException on null DATA, is caught and turned into an
     * empty RegisterResponse.
     */
    public static RegisterResponse Updatepassword(String DATA) {
        try {
            if (DATA.contains("result")) {
                Gson gson = new Gson();
                RegisterResponse Model = gson.fromJson(DATA, RegisterResponse.class);
                return Model;
            }
        } catch (Exception e) {
        }
        return new RegisterResponse();
    }

    /**
     * Marker check and parse of the submit-answer reply. Exceptions are not caught.
     */
    public static RegisterResponse SubmitTestAnswer(String DATA) {
        if (DATA.contains("result")) {
            Gson gson = new Gson();

            RegisterResponse Model = gson.fromJson(DATA, RegisterResponse.class);
            return Model;
        }
        return new RegisterResponse();
    }

    /**
     * Checks the untrimmed text but parses the trimmed text. The marker test is unaffected by
     * whitespace either way.
     */
    public static RegisterResponse getProgressTest(String DATA) {
        if (DATA.contains("result")) {
            Gson gson = new Gson();
            RegisterResponse Model = gson.fromJson(DATA.trim(), RegisterResponse.class);
            return Model;
        }
        return new RegisterResponse();
    }

    /**
     * Marker check and parse into RegisterResponse for the complete-test reply.
     */
    public static RegisterResponse getCompletetest(String DATA) {
        if (DATA.contains("result")) {
            Gson gson = new Gson();
            RegisterResponse Model = gson.fromJson(DATA, RegisterResponse.class);
            return Model;
        }
        return new RegisterResponse();
    }

    /**
     * The three ids are joined into the form body without URL encoding, so callers must pass
     * values that contain no '&', '=' or '%'. An empty reply from a failed request lacks "result"
     * and gives an empty RegisterResponse.
     */
    public static RegisterResponse insertProgressTest(String studentid, String testid,
                                                      String sequenceid) {
        try {
            String DATA = retrieveStream(WEB_SERVICE + "insertprogresstest.php",
                    "studentid=" + studentid + "&testid=" + testid + "&sequenceid=" + sequenceid);
            if (DATA.contains("result")) {
                Gson gson = new Gson();
                RegisterResponse Model = gson.fromJson(DATA, RegisterResponse.class);
                return Model;
            }
        } catch (Exception e) {
        }
        return new RegisterResponse();
    }

    /**
     * This overload only parses a reply the caller already has. The two-argument overload further
     * down sends the delete request itself.
     */
    public static RegisterResponse DeleteProgressTest(String DATA) {
        if (DATA.contains("result")) {
            Gson gson = new Gson();
            RegisterResponse Model = gson.fromJson(DATA, RegisterResponse.class);
            return Model;
        }
        return new RegisterResponse();
    }

    /**
     * The whole answer payload is URL-encoded as the single form field allanswer, so separators
     * inside it survive the form encoding. Any failure gives an empty RegisterResponse.
     */
    public static RegisterResponse SubmitPauseTestAnswer(String testanser) {

        try {
            String DATA = retrieveStream(WEB_SERVICE + "pausetest.php", "allanswer=" + URLEncoder.encode(testanser, "UTF-8"));
            if (DATA.contains("result")) {
                Gson gson = new Gson();

                RegisterResponse Model = gson.fromJson(DATA, RegisterResponse.class);
                return Model;
            }
        } catch (Exception e) {
        }
        return new RegisterResponse();
    }

    /**
     * Logs the full reply at error level before the marker check. The logging happens even when
     * the reply lacks "allanswer" and a default PauseTest is returned.
     */
    public static PauseTest getPauseTestAnswer(String DATA) {
        Log.e("pausetest", DATA);
        if (DATA.contains("allanswer")) {
            Gson gson = new Gson();
            PauseTest Model = gson.fromJson(DATA, PauseTest.class);
            return Model;
        }
        return new PauseTest();
    }

    /**
     * With a connection, this method fetches and refreshes the cache, but only when the reply
     * contains "test". A failed fetch returns "" and leaves the previous cache file untouched.
     * Without a connection, it reads the Constant.getPracticeTest file, which is "" if never
     * written, so an empty array comes back. Every exception ends in a zero-length array.
     */
    public static ExamTestDetail[] getPracticeTest(String studentid) {
        try {
            if (Global.ConnectionDetector.isInternetAvailble()) {
                String DATA = retrieveStream(WEB_SERVICE + "getpractisetest.php",
                        "studentid=" + studentid);
                if (DATA.contains("test")) {
                    saveJsonData(Global.mcontext, Constant.getPracticeTest, DATA);
                    Gson gson = new Gson();
                    ExamTestResponse Model = gson.fromJson(DATA, ExamTestResponse.class);
                    return Model.test;
                }
            } else {
                String DATA = readJsonData(Global.mcontext, Constant.getPracticeTest);
                if (DATA.contains("test")) {
                    Gson gson = new Gson();
                    ExamTestResponse Model = gson.fromJson(DATA, ExamTestResponse.class);
                    return Model.test;
                }
            }
        } catch (Exception e) {
        }
        return new ExamTestDetail[0];
    }

    /**
     * Returns the whole ExamTestResponse wrapper, unlike the fetchers, which return only its test
     * array.
     */
    public static ExamTestResponse getTest(String DATA) {
        if (DATA.contains("test")) {
            Gson gson = new Gson();
            ExamTestResponse Model = gson.fromJson(DATA, ExamTestResponse.class);
            return Model;
        }
        return new ExamTestResponse();
    }

    /**
     * Marker "testsubjects" and returns the wrapper's testsubjects array. Without the marker, a
     * zero-length array is returned.
     */
    public static TestSubjectCategory[] getTestSubjectCategory(String DATA) {
        if (DATA.contains("testsubjects")) {
            Gson gson = new Gson();
            TestsubjectResponce Model = gson.fromJson(DATA, TestsubjectResponce.class);
            return Model.testsubjects;
        }
        return new TestSubjectCategory[0];
    }

    /**
     * Same online-then-cache and offline-from-cache flow as getPracticeTest, using its own
     * endpoint and the Constant.getExaminationTest file.
     */
    public static ExamTestDetail[] getExaminationTest(String studentid) {
        try {
            if (Global.ConnectionDetector.isInternetAvailble()) {
                String DATA = retrieveStream(WEB_SERVICE + "getexaminationtest.php",
                        "studentid=" + studentid);
                if (DATA.contains("test")) {
                    saveJsonData(Global.mcontext, Constant.getExaminationTest, DATA);
                    Gson gson = new Gson();
                    ExamTestResponse Model = gson.fromJson(DATA, ExamTestResponse.class);
                    return Model.test;
                }
            } else {
                String DATA = readJsonData(Global.mcontext, Constant.getExaminationTest);
                if (DATA.contains("test")) {
                    Gson gson = new Gson();
                    ExamTestResponse Model = gson.fromJson(DATA, ExamTestResponse.class);
                    return Model.test;
                }
            }
        } catch (Exception e) {
        }
        return new ExamTestDetail[0];
    }

    /**
     * The marker test is case-sensitive, so it must match the capitalised "Course" key, which is
     * also the wrapper field's name. A matching reply is cached under Constant.GetCourse before
     * parsing.
     */
    public static Course[] getCourse(String DATA) {
        if (DATA.contains("Course")) {
            saveJsonData(Global.mcontext, Constant.GetCourse, DATA);
            Gson gson = new Gson();
            CourseResponse Model = gson.fromJson(DATA, CourseResponse.class);
            return Model.Course;
        }
        return new Course[0];
    }

    /**
     * Marker "practicepercentage", which is also the field returned from CustomMassageResponse.
     */
    public static CustomMassages[] getCustomMessage(String DATA) {
        if (DATA.contains("practicepercentage")) {
            Gson gson = new Gson();
            CustomMassageResponse Model = gson
                    .fromJson(DATA, CustomMassageResponse.class);
            return Model.practicepercentage;
        }

        return new CustomMassages[0];
    }

    /**
     * Sends the delete request itself. studentid and testid go into the body unencoded, and every
     * failure gives an empty RegisterResponse.
     */
    public static RegisterResponse DeleteProgressTest(String studentid, String testid) {

        try {
            String DATA = retrieveStream(WEB_SERVICE + "deleteprogresstest.php",
                    "studentid=" + studentid + "&testid=" + testid);
            if (DATA.contains("result")) {

                Gson gson = new Gson();
                RegisterResponse Model = gson.fromJson(DATA, RegisterResponse.class);
                return Model;
            }
        } catch (Exception e) {
        }
        return new RegisterResponse();
    }

    /**
     * Marker "Subjects" is case-sensitive and matches the wrapper field returned.
     */
    public static Subjects[] getSubjects(String DATA) {
        if (DATA.contains("Subjects")) {
            Gson gson = new Gson();
            SubjectsResponse Model = gson.fromJson(DATA, SubjectsResponse.class);
            return Model.Subjects;
        }
        return new Subjects[0];
    }

    /**
     * Checks only for null, not for a marker, so any non-null text is cached under
     * Constant.getProfile and parsed. For "", Gson returns null, so this method can return null
     * even though DATA was not null.
     */
    public static ProfileDetail getProfile(String DATA) {
        ProfileDetail Model;
        if (DATA != null) {
            saveJsonData(Global.mcontext, Constant.getProfile, DATA);
            Gson gson = new Gson();
            Model = gson.fromJson(DATA, ProfileDetail.class);
        } else {
            Model = new ProfileDetail();
        }
        return Model;
    }

    /**
     * Marker "document" and returns the wrapper's document array.
     */
    public static DocumentDetail[] getDocumentDashboard(String DATA) {
        if (DATA.contains("document")) {
            Gson gson = new Gson();
            DocumentResponse Model = gson.fromJson(DATA, DocumentResponse.class);
            return Model.document;
        }
        return new DocumentDetail[0];
    }

    /**
     * Marker "video" and returns the wrapper's video array.
     */
    public static VideoDetail[] getVideo(String DATA) {
        if (DATA.contains("video")) {
            Gson gson = new Gson();
            VideoResponse Model = gson.fromJson(DATA, VideoResponse.class);
            return Model.video;
        }
        return new VideoDetail[0];
    }

    /**
     * Marker "admin" and returns the wrapper's admin array.
     */
    public static Admin[] getAdmin(String DATA) {
        if (DATA.contains("admin")) {
            Gson gson = new Gson();
            AdminResponse Model = gson.fromJson(DATA, AdminResponse.class);
            return Model.admin;
        }
        return new Admin[0];
    }

    /**
     * The marker here is "mail", which is the JSON key mapped to InboxResponse.mail.
     */
    public static Inbox[] getInbox(String DATA) {
        if (DATA.contains("mail")) {
            Gson gson = new Gson();
            InboxResponse Model = gson.fromJson(DATA, InboxResponse.class);
            return Model.mail;
        }
        return new Inbox[0];
    }

    /**
     * Marker "news" and returns the wrapper's news array.
     */
    public static News[] getNews(String DATA) {
        if (DATA.contains("news")) {
            Gson gson = new Gson();
            NewsResponse Model = gson.fromJson(DATA, NewsResponse.class);
            return Model.news;
        }
        return new News[0];
    }

    /**
     * Starts from a zero-length array so that a reply without "result" returns empty rather than
     * null. It caches to the same file as getQuestionsResponse and returns only the result array.
     */
    public static Questions[] getQuestions(String DATA) {
        Questions[] Model = new Questions[0];
        if (DATA.contains("result")) {
            saveJsonData(Global.mcontext, Constant.getQuestions, DATA);
            Gson gson = new Gson();
            Model = gson.fromJson(DATA, QuestionsResponse.class).result;
        }
        return Model;
    }

    /**
     * Marker "result" and returns MatrixOptionResponse.result.
     */
    public static MatrixOption[] getMatrixOption(String DATA) {
        if (DATA.contains("result")) {
            Gson gson = new Gson();
            MatrixOptionResponse Model = gson.fromJson(DATA, MatrixOptionResponse.class);
            return Model.result;
        }
        return new MatrixOption[0];
    }

    /**
     * Same online and offline flow as getPracticeTest, with marker "report" and the
     * Constant.getExaminationReportDetail file. The cache changes only when a fetched reply
     * contains the marker.
     */
    public static ReportDetail[] getExaminationReportDetail(String studentid) {
        try {
            if (Global.ConnectionDetector.isInternetAvailble()) {
                String DATA = retrieveStream(WEB_SERVICE + "getexaminationreport.php",
                        "studentid=" + studentid);
                if (DATA.contains("report")) {
                    saveJsonData(Global.mcontext, Constant.getExaminationReportDetail, DATA);
                    Gson gson = new Gson();
                    ReportResponse Model = gson.fromJson(DATA, ReportResponse.class);
                    return Model.report;
                }
            } else {
                String DATA = readJsonData(Global.mcontext, Constant.getExaminationReportDetail);
                if (DATA.contains("report")) {
                    Gson gson = new Gson();
                    ReportResponse Model = gson.fromJson(DATA, ReportResponse.class);
                    return Model.report;
                }
            }
        } catch (Exception e) {

        }

        return new ReportDetail[0];
    }

    /**
     * Same flow as getExaminationReportDetail, but with the practise-report endpoint and the
     * Constant.getPractiseReportDetail file.
     */
    public static ReportDetail[] getPractiseReportDetail(String studentid) {
        try {
            if (Global.ConnectionDetector.isInternetAvailble()) {
                String DATA = retrieveStream(WEB_SERVICE + "getpractisereport.php",
                        "studentid=" + studentid);
                if (DATA.contains("report")) {
                    saveJsonData(Global.mcontext, Constant.getPractiseReportDetail, DATA);
                    Gson gson = new Gson();
                    ReportResponse Model = gson.fromJson(DATA, ReportResponse.class);
                    return Model.report;
                }
            } else {
                String DATA = readJsonData(Global.mcontext, Constant.getPractiseReportDetail);
                if (DATA.contains("report")) {
                    Gson gson = new Gson();
                    ReportResponse Model = gson.fromJson(DATA, ReportResponse.class);
                    return Model.report;
                }
            }
        } catch (Exception e) {
        }
        return new ReportDetail[0];
    }

    /**
     * Parses a reply the caller already has and caches it under Constant.getReportDetail, which is
     * a separate file from the two report fetchers above.
     */
    public static ReportDetail[] getReportDetail(String DATA) {
        if (DATA.contains("report")) {
            saveJsonData(Global.mcontext, Constant.getReportDetail, DATA);
            Gson gson = new Gson();
            ReportResponse Model = gson.fromJson(DATA, ReportResponse.class);
            return Model.report;
        }
        return new ReportDetail[0];
    }

    /**
     * Marker "missedtest" and returns the missedtest array.
     */
    public static MissTestReportDetail[] getMissedTestReportDetail(String DATA) {
        if (DATA.contains("missedtest")) {
            Gson gson = new Gson();
            MissedTestReportResponse Model = gson.fromJson(DATA, MissedTestReportResponse.class);
            return Model.missedtest;
        }
        return new MissTestReportDetail[0];
    }

    /**
     * Marker "percentile" and returns the percentile array.
     */
    public static Percentiles[] getPercentiles(String DATA) {
        if (DATA.contains("percentile")) {
            Gson gson = new Gson();
            PercentilesResponse Model = gson.fromJson(DATA, PercentilesResponse.class);
            return Model.percentile;
        }
        return new Percentiles[0];
    }

    /**
     * Like getProfile, this checks only for null: any non-null text is parsed, and "" makes Gson
     * return null. Nothing is cached here.
     */
    public static ReportAnalysisDetail getTestAnalyses(String DATA) {
        if (DATA != null) {
            Gson gson = new Gson();
            ReportAnalysisDetail Model = gson.fromJson(DATA, ReportAnalysisDetail.class);
            return Model;
        }
        return new ReportAnalysisDetail();
    }

    /**
     * Marker "timetakeninsubject" and returns the array of the same name.
     */
    public static TimeTakenInSubjectDetail[] getTimeTakenInSubject(String DATA) {
        if (DATA.contains("timetakeninsubject")) {
            Gson gson = new Gson();
            TimeTakenInSubjectResponse Model = gson.fromJson(DATA,
                    TimeTakenInSubjectResponse.class);
            return Model.timetakeninsubject;
        }
        return new TimeTakenInSubjectDetail[0];
    }

    /**
     * Marker "timetakenintopic" and returns the array of the same name.
     */
    public static TimeTakenInTopicDetail[] getTimeTakenInTopic(String DATA) {
        if (DATA.contains("timetakenintopic")) {
            Gson gson = new Gson();
            TimeTakenInTopicResponse Model = gson.fromJson(DATA, TimeTakenInTopicResponse.class);
            return Model.timetakenintopic;
        }
        return new TimeTakenInTopicDetail[0];
    }

    /**
     * Marker "getdifficultylevel" and returns the array of the same name.
     */
    public static DifficultyLevelDetail[] getDifficultyLevelReport(String DATA) {
        if (DATA.contains("getdifficultylevel")) {
            Gson gson = new Gson();
            DifficultyLevelResponse Model = gson.fromJson(DATA, DifficultyLevelResponse.class);
            return Model.getdifficultylevel;
        }
        return new DifficultyLevelDetail[0];
    }

    /**
     * Marker "getquestionanswer" and returns the array of the same name.
     */
    public static ReportQuestionAnswersDetail[] getQuestionAnswerReport(String DATA) {
        if (DATA.contains("getquestionanswer")) {
            Gson gson = new Gson();
            ReportQuestionAnswerResponse Model = gson.fromJson(DATA,
                    ReportQuestionAnswerResponse.class);
            return Model.getquestionanswer;
        }
        return new ReportQuestionAnswersDetail[0];
    }

    /**
     * Marker "matrixanswer". A "matrixanswerdata" reply also contains this substring and would
     * pass this check.
     */
    public static Matrixanswers[] getmatrixanswers(String DATA) {
        if (DATA.contains("matrixanswer")) {
            Gson gson = new Gson();
            MatrixanswerResponse Model = gson.fromJson(DATA, MatrixanswerResponse.class);
            return Model.matrixanswer;
        }
        return new Matrixanswers[0];
    }

    /**
     * Marker "testlanguages" and returns the testlanguages array.
     */
    public static LanguagesDetail[] getTestLanguage(String DATA) {
        if (DATA.contains("testlanguages")) {
            Gson gson = new Gson();
            LanguagesResponse Model = gson.fromJson(DATA, LanguagesResponse.class);
            return Model.testlanguages;
        }
        return new LanguagesDetail[0];
    }

    /**
     * Gson maps keys to field names, so the marker, the JSON key and the field name must all be
     * spelled "bookmarklanguege" for parsing to fill the array.
     */
    public static BookmarkLanguagesDetail[] getBookmarkLanguage(String DATA) {
        if (DATA.contains("bookmarklanguege")) {
            Gson gson = new Gson();

            BookmarkLanguagesResponse Model = gson.fromJson(DATA, BookmarkLanguagesResponse.class);
            return Model.bookmarklanguege;
        }
        return new BookmarkLanguagesDetail[0];
    }

    /**
     * Returns the nested getinstruction object. Without the marker, the caller gets a default
     * TestInstructionData.
     */
    public static TestInstructionData getTestInstruction(String DATA) {
        if (DATA.contains("getinstruction")) {
            Gson gson = new Gson();
            TestInstructionResponce Model = gson.fromJson(DATA, TestInstructionResponce.class);
            return Model.getinstruction;
        }
        return new TestInstructionData();
    }

    /**
     * Marker "getquestionsolution" and returns that nested object, or a default
     * QuestionExplanationData without the marker.
     */
    public static QuestionExplanationData getQuestionExplanation(String DATA) {
        if (DATA.contains("getquestionsolution")) {
            Gson gson = new Gson();
            QuestionExplanationResponce Model = gson.fromJson(DATA,
                    QuestionExplanationResponce.class);
            return Model.getquestionsolution;
        }
        return new QuestionExplanationData();
    }

    /**
     * Marker "getsolutionreport" and returns the array of the same name.
     */
    public static TestSolutionReportDetail[] getSolutionReport(String DATA) {
        if (DATA.contains("getsolutionreport")) {
            Gson gson = new Gson();
            TestSolutionResponse Model = gson.fromJson(DATA, TestSolutionResponse.class);
            return Model.getsolutionreport;
        }
        return new TestSolutionReportDetail[0];
    }

    /**
     * Marker check and parse into RegisterResponse for the unbookmark reply.
     */
    public static RegisterResponse unBookmarkQuestion(String DATA) {
        if (DATA.contains("result")) {
            Gson gson = new Gson();
            RegisterResponse Model = gson.fromJson(DATA, RegisterResponse.class);
            return Model;
        }
        return new RegisterResponse();
    }

    /**
     * Parses into BookmarkResponse rather than RegisterResponse, though the "result" marker is the
     * same.
     */
    public static BookmarkResponse bookmarkQuestion(String DATA) {
        if (DATA.contains("result")) {
            Gson gson = new Gson();
            BookmarkResponse Model = gson.fromJson(DATA, BookmarkResponse.class);
            return Model;
        }
        return new BookmarkResponse();
    }

    /**
     * Without the marker, this returns the bookmarkquestion field of a new
     * BookMarkQuestionResponce. Whether that is empty or null depends on that class's field
     * initializer, not on this method.
     */
    public static BookMarkQuestion[] getBookmarkQuestion(String DATA) {
        if (DATA.contains("bookmarkquestion")) {
            Gson gson = new Gson();
            BookMarkQuestionResponce Model = gson.fromJson(DATA, BookMarkQuestionResponce.class);
            return Model.bookmarkquestion;
        }
        return new BookMarkQuestionResponce().bookmarkquestion;
    }

    /**
     * Marker check and parse into CouponVerificationResponse.
     */
    public static CouponVerificationResponse getCouponVerification(String DATA) {
        if (DATA.contains("result")) {
            Gson gson = new Gson();
            CouponVerificationResponse Model = gson.fromJson(DATA, CouponVerificationResponse.class);
            return Model;
        }
        return new CouponVerificationResponse();
    }

    /**
     * Marker "missedtestsolution". This string also contains "missedtest", so such a reply would
     * pass getMissedTestReportDetail's check too.
     */
    public static TestMissedSolutionReportDetail[] getTestMissedSolutionReport(String DATA) {
        if (DATA.contains("missedtestsolution")) {
            Gson gson = new Gson();
            TestMissedSolutionResponse Model = gson
                    .fromJson(DATA, TestMissedSolutionResponse.class);
            return Model.missedtestsolution;
        }
        return new TestMissedSolutionReportDetail[0];
    }

    /**
     * Marker "questiondata" and returns the array of the same name.
     */
    public static QuestionDataDetail[] getQuestionData(String DATA) {
        if (DATA.contains("questiondata")) {
            Gson gson = new Gson();
            QuestionDetailResponse Model = gson.fromJson(DATA, QuestionDetailResponse.class);
            return Model.questiondata;
        }
        return new QuestionDataDetail[0];
    }

    /**
     * Marker "studentcomparereport" and returns the array of the same name.
     */
    public static StudentReportCompareDetail[] getStudentCompareReport(String DATA) {
        if (DATA.contains("studentcomparereport")) {
            Gson gson = new Gson();

            StudentCompareDetailResponse Model = gson.fromJson(DATA,
                    StudentCompareDetailResponse.class);
            return Model.studentcomparereport;
        }
        return new StudentReportCompareDetail[0];
    }

    /**
     * Marker "gettopper" and returns the gettopper array.
     */
    public static TopperPercentage[] getstudentbytopper(String DATA) {
        if (DATA.contains("gettopper")) {
            Gson gson = new Gson();
            TopperPercentageResponce Model = gson.fromJson(DATA, TopperPercentageResponce.class);
            return Model.gettopper;
        }
        return new TopperPercentage[0];
    }

    /**
     * Returns only the packages array. getDashboardPackages below parses the same marker but keeps
     * the whole wrapper.
     */
    public static Packages[] getPackages(String DATA) {
        if (DATA.contains("packages")) {
            Gson gson = new Gson();
            PackagesResponse Model = gson.fromJson(DATA, PackagesResponse.class);
            return Model.packages;
        }
        return new Packages[0];
    }

    /**
     * Returns the whole PackagesResponse, so callers can reach any other fields it has besides
     * packages.
     */
    public static PackagesResponse getDashboardPackages(String DATA) {
        if (DATA.contains("packages")) {
            Gson gson = new Gson();
            PackagesResponse Model = gson.fromJson(DATA, PackagesResponse.class);
            return Model;
        }
        return new PackagesResponse();
    }

    /**
     * Marker "packagedetail" and returns the array of the same name.
     */
    public static PackageDetail[] getPackageDetails(String DATA) {
        if (DATA.contains("packagedetail")) {
            Gson gson = new Gson();
            PackageDetailResponse Model = gson.fromJson(DATA, PackageDetailResponse.class);
            return Model.packagedetail;
        }
        return new PackageDetail[0];
    }

    /**
     * Marker "matrixanswerdata" and returns the array of the same name.
     */
    public static MatrixAnswerDetail[] getMatrixData(String DATA) {
        if (DATA.contains("matrixanswerdata")) {
            Gson gson = new Gson();
            MatrixAnswerDetailResponse Model = gson
                    .fromJson(DATA, MatrixAnswerDetailResponse.class);
            return Model.matrixanswerdata;
        }
        return new MatrixAnswerDetail[0];
    }

    /**
     * A matching reply is cached under Constant.getTestSchedule before parsing, and the whole
     * wrapper is returned.
     */
    public static TestScheduleResponse getTestSchedule(String DATA) {
        if (DATA.contains("testschedule")) {
            saveJsonData(Global.mcontext, Constant.getTestSchedule, DATA);
            Gson gson = new Gson();
            TestScheduleResponse Model = gson.fromJson(DATA, TestScheduleResponse.class);
            return Model;
        }
        return new TestScheduleResponse();
    }

    /**
     * Marker "teststatus" and returns the array of the same name.
     */
    public static TestStatusDetail[] getTestStatus(String DATA) {
        if (DATA.contains("teststatus")) {
            Gson gson = new Gson();
            TestStatusDetailResponse Model = gson.fromJson(DATA, TestStatusDetailResponse.class);
            return Model.teststatus;
        }
        return new TestStatusDetail[0];
    }

    /**
     * Marker "performanceanalysis" and returns the array of the same name.
     */
    public static ChartDashboardDetail[] getDashChartData(String DATA) {
        if (DATA.contains("performanceanalysis")) {
            Gson gson = new Gson();
            ChartDeshboardResponse Model = gson.fromJson(DATA, ChartDeshboardResponse.class);
            return Model.performanceanalysis;
        }
        return new ChartDashboardDetail[0];
    }

    /**
     * Sends a multipart POST with Apache HttpClient, because the profile image goes up as a file
     * part next to the text fields. The student id comes from Global.profileDetail, so that must
     * be set before this is called. Any exception, including a null path, is logged and turned
     * into an empty RegisterResponse.
     */
    public static RegisterResponse updatestudentprofile(String studentname, String mobileno,
                                                        String selectedImagePath, String gender) {
        try {
            File imageFile = null;
            // A blank or whitespace-only path is treated as no image. For example, "  " trims to
            // "" and leaves imageFile null.
            if (selectedImagePath.trim() != null && !(selectedImagePath.trim().equals(""))) {
                imageFile = new File(selectedImagePath);
            }

            // Timeouts are set on the client's parameters before execute, so they apply to this
            // request only.
            HttpClient client = new DefaultHttpClient();
            HttpConnectionParams.setConnectionTimeout(client.getParams(), NET_CONNECT_TIMEOUT_MILLIS);
            HttpConnectionParams.setSoTimeout(client.getParams(), NET_READ_TIMEOUT_MILLIS);
            HttpPost post = new HttpPost(WEB_SERVICE + "updatestudentprofile.php");

            MultipartEntity reqEntity = new MultipartEntity();
            reqEntity.addPart("studentid", new StringBody(Global.profileDetail.id));
            reqEntity.addPart("studentname", new StringBody(studentname));
            reqEntity.addPart("mobileno", new StringBody(mobileno));
            reqEntity.addPart("gender", new StringBody(gender));
            // With no image, the "file" part is still sent, as an empty string, so the server
            // always receives that field.
            if (imageFile == null)
                reqEntity.addPart("file", new StringBody(""));
            else {
                FileBody imageBody = new FileBody(imageFile);
                reqEntity.addPart("file", imageBody);
            }
            post.setEntity(reqEntity);
            HttpResponse response = client.execute(post);
            HttpEntity resEntity = response.getEntity();

            // The body is read into a string before the connection manager is shut down, because
            // reading after shutdown would have no open connection.
            String DATA = EntityUtils.toString(resEntity);
            client.getConnectionManager().shutdown();

            Log.e("Update Response", DATA);
            if (DATA.contains("result")) {
                Gson gson = new Gson();
                RegisterResponse Model = gson.fromJson(DATA, RegisterResponse.class);
                return Model;
            }
        } catch (Exception e) {
            Log.e("Debug", "error: " + e.getMessage(), e);
        }
        return new RegisterResponse();

    }

    /**
     * Sends parameters as an already-encoded form body and returns the whole reply as one string.
     * It never throws an IOException: any I/O failure, including the exception getInputStream
     * raises for an HTTP error status, ends with "". Callers rely on "" failing their marker
     * checks.
     */
    public static String retrieveStream(String link, String parameters) {
        String response = "";
        HttpURLConnection c = null;
        try {
            // Only spaces in the link are escaped. Other characters must already be valid in a
            // URL, and the parameters are left to the caller to encode.
            link = link.replace(" ", "%20");
            URL url = new URL(link);
            c = (HttpURLConnection) url.openConnection();
            c.setConnectTimeout(NET_CONNECT_TIMEOUT_MILLIS);
            c.setReadTimeout(NET_READ_TIMEOUT_MILLIS);
            // setDoOutput must be true before getOutputStream is called, or the connection refuses
            // to open a request body.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestMethod("POST");
            // The writer uses the platform default charset, so the parameters are expected to be
            // ASCII after URL encoding.
            OutputStreamWriter request = new OutputStreamWriter(c.getOutputStream());
            request.write(parameters);
            request.flush();
            request.close();
            InputStreamReader inputStreamReader = new InputStreamReader(c.getInputStream());
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line = "";
            // readLine drops line breaks, so a multi-line reply is joined into one line. This is
            // harmless for JSON but changes any text that depends on newlines.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            response = sb.toString();
            inputStreamReader.close();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            response = "";
        } finally {
            // Runs on both success and failure, so the connection is released even when the read
            // throws.
            if (c != null) {
                c.disconnect();
            }
        }
        return response;
    }

    /**
     * MODE_PRIVATE replaces any existing file of that name in the app's private storage. A write
     * failure is only logged, so callers go on to parse regardless.
     */
    public static void saveJsonData(Context context, String filename, String data) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    context.openFileOutput(filename, Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }

    }

    /**
     * A missing or unreadable file gives "", which fails every marker check, so offline callers
     * end up with empty results. As in retrieveStream, line breaks are dropped.
     */
    public static String readJsonData(Context context, String filename) {
        String ret = "";
        try {
            InputStream inputStream = context.openFileInput(filename);
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();
                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }
                inputStream.close();
                ret = stringBuilder.toString();
            }
        } catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }
        return ret;
    }

    /**
     * Checks only for null. Any non-null text is parsed, and for "" Gson returns null, so this
     * method returns null in that case.
     */
    public static RegisterResponse SendEmailResponse(String DATA) {
        if (DATA != null) {
            Gson gson = new Gson();
            RegisterResponse Model = gson.fromJson(DATA, RegisterResponse.class);
            return Model;
        }
        return new RegisterResponse();
    }

    /**
     * Marker check and parse into PaymentData. An uncaught Gson exception reaches the caller.
     */
    public static PaymentData getPaymentData(String DATA) {

        if (DATA.contains("result")) {
            Gson gson = new Gson();
            PaymentData Model = gson.fromJson(DATA, PaymentData.class);
            return Model;
        }
        return new PaymentData();

    }

    /**
     * The marker is uppercase "CHECKSUMHASH", and the test is case-sensitive, so a lowercase key
     * would give a default PaytmResponse.
     */
    public static PaytmResponse getPaytmResponse(String DATA) {

        if (DATA.contains("CHECKSUMHASH")) {
            Gson gson = new Gson();
            PaytmResponse Model = gson.fromJson(DATA, PaytmResponse.class);
            return Model;
        }
        return new PaytmResponse();
    }

    /**
     * Marker "accesstoken". The whole FetchTokenResponse is returned, not a nested field.
     */
    public static FetchTokenResponse getAccessToken(String DATA) {

        if (DATA.contains("accesstoken")) {
            Gson gson = new Gson();
            FetchTokenResponse Model = gson
                    .fromJson(DATA, FetchTokenResponse.class);
            return Model;
        }
        return new FetchTokenResponse();
    }

    /**
     * Marker check and parse into StripeResponse. Without "result", a default StripeResponse is
     * returned.
     */
    public static StripeResponse getStripeCharge(String DATA) {

        if (DATA.contains("result")) {
            Gson gson = new Gson();
            StripeResponse Model = gson
                    .fromJson(DATA, StripeResponse.class);
            return Model;
        }
        return new StripeResponse();
    }
}
