/*
 * Fetches the messaging token on a new thread and saves it under Constant.RegisterId;
 * getRegistrationId reads it back.
 */
package sylarix.gprep;

import com.google.firebase.iid.FirebaseInstanceId;

import sylarix.gprep.utils.Constant;
import sylarix.gprep.utils.Global;

public class MyFirebaseInstanceIDService {

    public String getRegistrationId() {
        // Gives an empty string until the background save has landed.
        return Global.sharedPreferences.getString(Constant.RegisterId, "");
    }

    public void registerInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String token = FirebaseInstanceId.getInstance().getToken();
                Global.sharedPreferences.edit().putString(Constant.RegisterId, token).apply();
            }
        }).start();
    }
}
