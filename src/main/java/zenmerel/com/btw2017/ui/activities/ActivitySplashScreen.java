/*
 * Shows a full-screen splash, configures the Twitter SDK, and then uses a Timer to move on after
 * two seconds. If Preferences reports a first access, the user is sent to onboarding, and a fresh
 * Firebase push key is created under "users". That key is stored in the static uid and in the
 * "btw_prefenreces" SharedPreferences under "uidKey", which is the file and key ActivityValora
 * reads. A User record holding device details is then written through FirebaseManager. On later
 * launches the main screen opens instead. Both paths finish the splash, and onDestroy cancels the
 * timer.
 */
package zenmerel.com.btw2017.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import zenmerel.com.btw2017.R;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import db.FirebaseManager;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import object.User;

import preferences.Preferences;

public class ActivitySplashScreen extends AppCompatActivity {

    private static final String TWITTER_KEY = "YOUR_TWITTER_KEY";
    private static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";

    /**
     * Delay in milliseconds, so the splash stays for 2000 ms, that is two seconds.
     */
    private static final long SPLASH_SCREEN_DELAY = 2000;
    private Context context;
    private Timer timer;

    /**
     * Assigned only in saveUserOnDatabase, so on a launch that is not a first access it stays
     * null; the lasting copy is the "uidKey" preference.
     */
    public static String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getApplicationContext();

        setContentAndFullScreen();
        authTwitter();
        addTimer();
    }

    private void authTwitter() {
        // Debug logging and debug mode are enabled in the SDK config before Twitter.initialize.
        TwitterConfig config = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(TWITTER_KEY, TWITTER_SECRET))
                .debug(true)
                .build();
        Twitter.initialize(config);
    }

    private void setContentAndFullScreen() {
        // requestWindowFeature has to come before setContentView, or Android throws an
        // AndroidRuntimeException, so both are kept together in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);
    }

    private void addTimer() {
        TimerTask t = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own background thread, not the UI thread,
                // and starts the next activity from there.
                startInitialActivity();
            }
        };
        timer = new Timer();
        // One-shot schedule: the task fires once after the delay and does not repeat.
        timer.schedule(t, SPLASH_SCREEN_DELAY);
    }

    /**
     * Leaving the splash before the delay ends cancels the timer, so no screen opens after it.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    private void startInitialActivity() {

        if (isFirstAccessing()) {
            openOnboards();
        } else {
            openMainActivity();
        }
    }

    public boolean isFirstAccessing() {
        return Preferences.getPreferenceFirstTime(this, true);
    }

    private void openOnboards() {
        saveUserOnDatabase();
        Intent intent = new Intent(this, ActivityOnboarder.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, ActivityMain.class);
        startActivity(intent);
        finish();
    }

    private void saveUserOnDatabase() {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("users");
        // push().getKey() generates a unique, time-ordered key on the client without writing
        // anything; the write happens in setUserInfo below.
        uid = ref.push().getKey();

        SharedPreferences sp = getSharedPreferences("btw_prefenreces", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("uidKey", uid);
        // commit writes synchronously, so the key is on disk before the user record is sent.
        editor.commit();

        User user = buildUserObject();
        new FirebaseManager().setUserInfo(uid, user);
    }

    private User buildUserObject(){
        String deviceModel = Build.MODEL;
        String androidVersion = Build.VERSION.RELEASE;
        String currentTimeStamp = new Date().toString();

        // The device model fills the first two fields, followed by the Date.toString timestamp and
        // the Android release, and the remaining five fields start as "0".
        return new User(deviceModel,
                deviceModel,
                currentTimeStamp,
                androidVersion,
                "0",
                "0",
                "0",
                "0",
                "0");
    }
}
