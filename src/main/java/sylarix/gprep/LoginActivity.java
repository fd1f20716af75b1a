/*
 * Signs a student in. onCreate sets up the shared Global state and prefills the last email, and
 * the button runs login(). login() checks the fields and the connection, posts the form to
 * Constant.LOGIN_URL and shows the server's message. Only a result of "1" stores the student id in
 * preferences and Global, remembers the email and fetches the profile.
 */
package sylarix.gprep;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import sylarix.gprep.json.JSONUtils;
import sylarix.gprep.json.LoginResponse;
import sylarix.gprep.utils.Constant;
import sylarix.gprep.utils.Global;

public class LoginActivity extends Activity {
    private EditText email;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run before Global.mPrefs is read below, because this call fills the shared globals.
        Global.AssignGlobalVariables(this);
        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);
        email.setText(Global.mPrefs.getEmail());
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String mail = email.getText().toString().trim();
        String pass = password.getText().toString();
        // Checks stop at the first gap, so an empty email hides any password error, and neither
        // check touches the network.
        if (TextUtils.isEmpty(mail)) {
            email.setError(getString(R.string.enter_email));
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            password.setError(getString(R.string.enter_password));
            return;
        }
        if (!Global.ConnectionDetector.isInternetAvailble()) {
            Toast.makeText(this, Constant.Neterror, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            String DATA = JSONUtils.retrieveStream(Constant.LOGIN_URL, "email=" + URLEncoder.encode(mail, "UTF-8")
                    + "&password=" + URLEncoder.encode(pass, "UTF-8"));
            LoginResponse Model = JSONUtils.Login(DATA);
            Toast.makeText(this, Model.message, Toast.LENGTH_LONG).show();
            // The literal comes first so that a reply lacking result, which reads as null, counts
            // as failure instead of throwing.
            if ("1".equals(Model.result)) {
                Global.sharedPreferences.edit().putString(Constant.StudentID, Model.studentid).commit();
                Global.StudentID = Model.studentid;
                Global.mPrefs.setEmail(mail);
                Global.profileDetail = JSONUtils.getProfile(JSONUtils.retrieveStream(Constant.PROFILE_URL,
                        "studentid=" + Model.studentid));
            }
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this cannot happen in practice.
            throw new IllegalStateException(e);
        }
    }
}
