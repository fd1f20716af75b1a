/*
 * Wraps a private SharedPreferences file to keep one login string under the key "login". setEmail
 * writes it synchronously with commit, and getEmail returns an empty string until it is set.
 */
package sylarix.gprep.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {
    SharedPreferences myPrefs;
    SharedPreferences.Editor prefEditor;
    Context context;

    public MyPreference(Context context) {
        this.context = context;
        myPrefs 	= 	context.getSharedPreferences("chanakyaacademy",
                Context.MODE_PRIVATE);
    }

    public void setEmail(String email) {
        prefEditor 	= 	myPrefs.edit();

        prefEditor.putString("login", email);

        prefEditor.commit();
    }

    public String getEmail() {
        return myPrefs.getString("login", "");
    }
}
