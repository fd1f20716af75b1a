/*
 * Holds process-wide static state shared across the app: payment settings, fonts, the student
 * profile, the current test, storage paths, preferences and one stacking notification.
 * AssignGlobalVariables must run first, because it sets mcontext, the fonts, the preference
 * wrappers and the storage folders that sendNotification and the web loaders later read.
 * sendNotification keeps every message received since the last ClearNotification in one
 * notification, and ClearNotification resets that state. The two web helpers wrap an HTML fragment
 * in a page and load it into a TouchyWebView.
 */
package sylarix.gprep.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.Html;
import android.util.Log;

import sylarix.gprep.LoginActivity;
import sylarix.gprep.MyFirebaseInstanceIDService;
import sylarix.gprep.R;
import sylarix.gprep.json.ExamTestDetail;
import sylarix.gprep.json.ProfileDetail;

import java.io.File;

public class Global {
    public static String AMOUNT;
    public static String CURRENCY;
    public static String ACCESS_CODE;
    public static String WEBSITE;
    public static String PACKAGE_ID;
    public static String PACKAGE_NAME;
    public static String ONLINE_PAYMENT_CODE;
    public static String INDUSTRY_TYPE_ID;
    public static String CHANNEL_ID;
    public static String TXID;
    public static String PAYMENT_STATUS;
    public static String CLIENT_ID;
    public static String CLIENT_SECRET;
    public static String STRIPE_PKEY;
    public static String STRPE_SKEY;
    public static String KEY;
    public static String SALT;
    public static boolean ISPAY=false;
    public static Typeface AppsFont;
    public static Typeface GujFont;
    // json objects


    public static ProfileDetail profileDetail;

    // connectionDetector
    public static ConnectionDetector ConnectionDetector;
    public static boolean isAllowUpdateGCM=false;
    //////////////////////// local variable////////////////////////////
    public static SharedPreferences sharedPreferences;
    /**
     * Starts as "0", but AssignGlobalVariables replaces it with the stored ID, or with an empty
     * string when none is stored.
     */
    public static String StudentID="0";
    public static String viewAnalytics;
    public static String testid;
    public static String testname;
    public static String testlang;
    public static boolean onlinetest;
    /**
     * Reset to null, and onlinetest to false, on every AssignGlobalVariables call, so calling it
     * again during a test drops the current test.
     */
    public static ExamTestDetail currenttest;

    //////////// context variable/////////////
    public static Context mcontext;
    public static MyFirebaseInstanceIDService myFirebaseInstanceIDService;
    /////////////////////////////////Sdcard Monuting///////////////////
    public static boolean SDCard=true;
    /**
     * These are the default paths. When storage is mounted, AssignGlobalVariables moves the
     * document and video paths under an app-name folder; the student path is never rewritten here.
     */
    public static String SDCARD_PATH=Environment.getExternalStorageDirectory().toString();
    public static String SDCARD_DOCUMENT_LOCATION=SDCARD_PATH+"/.document/";
    public static String SDCARD_VIDEO_LOCATION=SDCARD_PATH+"/.video/";
    public static String SDCARD_STUDENT_LOCATION=SDCARD_PATH+"/studenprofile/";

    public static MyPreference mPrefs;
    // notification objects
    private static int numMessages = 0;
    public static String[] messagedata;
    private static NotificationManager mNotificationManager;
    static NotificationCompat.Builder mBuilder;
    private static NotificationCompat.InboxStyle inboxStyle;
    /**
     * The one fixed ID, so each post replaces the previous notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 1;

    public static String redirectUrl="http://exam-api.example/paymentgateway/ccAvenueAndroid/ccavResponseHandler.php";
    public static String rsaUrl="http://exam-api.example/paymentgateway/ccAvenueAndroid/GetRSA.php";


    /**
     * Must be called before sendNotification or the web loaders, which read mcontext. Each call
     * rebuilds the preference wrappers, fonts and connection detector and resets the test state.
     */
    public static void AssignGlobalVariables(Context context) {
        mcontext=context;
        // Lifts the thread-policy checks for the calling thread, so disk and network work on it is
        // not flagged; this applies only above API level 9.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        mPrefs=new MyPreference(context);
        viewAnalytics="-1";

        // The app name becomes the folder under external storage, for example
        // <storage>/<app_name>/.video/.
        String appName=context.getResources().getString(R.string.app_name);

        AppsFont=Typeface.createFromAsset(context.getAssets(),Constant.AppFont);
        GujFont=Typeface.createFromAsset(context.getAssets(),Constant.GujFont);

        boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        onlinetest=false;
        currenttest=null;
        Log.e("init ", " sharedPreferences");
        ConnectionDetector =new ConnectionDetector(context.getApplicationContext());
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        StudentID=sharedPreferences.getString(Constant.StudentID, "");
        myFirebaseInstanceIDService = new MyFirebaseInstanceIDService();
        // Starts background registration only when no registration ID is held yet.
        if (myFirebaseInstanceIDService.getRegistrationId().isEmpty()) {
            myFirebaseInstanceIDService.registerInBackground();

        }


        // When storage is not mounted, the path fields keep their defaults without the app-name
        // folder, and SDCard is set to false.
        if (isSDPresent) {
            SDCard=true;

            SDCARD_DOCUMENT_LOCATION=SDCARD_PATH+ "/"+appName+"/.document/";
            // The directory is created from the path without its trailing slash, while the stored
            // location keeps the slash so callers can append file names.
            File documentFolder=new File(SDCARD_PATH+ "/"+appName+"/.document");
            if(!documentFolder.exists()){
                documentFolder.mkdirs();
            }

            SDCARD_VIDEO_LOCATION= SDCARD_PATH+ "/"+appName+"/.video/";
            File videoFolder=new File(SDCARD_PATH+ "/"+appName+"/.video");
            if(!videoFolder.exists()){
                videoFolder.mkdirs();
            }
        } else
            SDCard=false;
    }

    /**
     * Empties the message list and counter so the next sendNotification starts a fresh inbox, then
     * cancels every notification this app has posted, not only NOTIFICATION_ID.
     */
    public  static void ClearNotification(Context context) {
        mBuilder=null;
        inboxStyle=null;
        messagedata=null;
        numMessages=0;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
    }

    /**
     * Posts or replaces the notification NOTIFICATION_ID, listing every message since the last
     * ClearNotification; tapping it opens LoginActivity with fragmentnumber as an extra.
     */
    public static void sendNotification(String title,String msg,int fragmentnumber) {
        Log.e("Global", "Inside send notification");
        Bitmap largeIcon = BitmapFactory.decodeResource(mcontext.getResources(), R.mipmap.action_bar);
        mNotificationManager=(NotificationManager) mcontext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is cleared first, so the block below always builds a new one; only
        // numMessages and messagedata carry over between calls.
        mBuilder=null;
        if(mBuilder== null)
        {
            mBuilder =new NotificationCompat.Builder(mcontext);
            mBuilder.setContentTitle(mcontext.getResources().getString(R.string.app_name));
            // The collapsed text shows only the latest message, with any HTML in msg rendered.
            mBuilder.setContentText(title+" : "+Html.fromHtml(msg));
            mBuilder.setTicker("New Notification Alert!");
            mBuilder.setSmallIcon(R.drawable.ic_stat_name);
            mBuilder.setLargeIcon(largeIcon);
            mBuilder.setColor(mcontext.getResources().getColor(R.color.PackageBg));
            mBuilder.setAutoCancel(true);
        }
        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);
        Intent resultIntent = new Intent(mcontext, LoginActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mcontext);
        resultIntent.putExtra("fragmentnumber",fragmentnumber);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        stackBuilder.addNextIntent(resultIntent);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent, so the
        // notification opens the fragmentnumber from the latest call.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);



        // The counter and the array each grow by one per call, so numMessages-1 is the new last
        // slot. On the third call, for example, the array is copied from length 2 to length 3 and
        // slot 2 gets the message.
        mBuilder.setNumber(++numMessages);
        if(messagedata== null) {
            messagedata=new String[1];
        }
        else {
            String[] data=new String[messagedata.length+1];
            System.arraycopy(messagedata, 0, data, 0, messagedata.length);
            messagedata=data;
        }
        messagedata[(numMessages-1)]=title+" : "+msg;

        inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setSummaryText(numMessages + " new messages");
        // Lines are added newest first: with three messages, the inbox shows slot 2, then slot 1,
        // then slot 0.
        for (int i = (messagedata.length-1); i > -1; i--) {
            inboxStyle.addLine(Html.fromHtml(messagedata[i]));
        }




        mBuilder.setStyle(inboxStyle);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }
    /**
     * Wraps txt in a minimal HTML page with black body text on a white background and loads it
     * with no base URL. It is an instance method but reads the static mcontext, so
     * AssignGlobalVariables must have run first.
     */
    public void loadWebData(TouchyWebView web,String txt){
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setDisplayZoomControls(false);
        web.setBackgroundColor(mcontext.getResources().getColor(R.color.white));
        web.loadDataWithBaseURL(null,"<html><head><style type=\"text/css\">body{color: #000}</style></head><body>" + txt+"</body></html>", "text/html", "UTF-8",null);
    }
    /**
     * Applies the same settings and builds the same page as loadWebData, here for solution
     * content.
     */
    public void loadSolutionWebData(TouchyWebView web,String txt){
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setDisplayZoomControls(false);
        web.setBackgroundColor(mcontext.getResources().getColor(R.color.white));
        web.loadDataWithBaseURL(null,"<html><head><style type=\"text/css\">body{color: #000}</style></head><body>" + txt+"</body></html>", "text/html", "UTF-8",null);
    }

}
