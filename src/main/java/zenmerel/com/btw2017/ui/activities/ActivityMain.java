/*
 * Runs the home screen: each of seven card layouts gets an ActivityMainCardsOnClickListener built
 * from this activity, a Firebase Analytics view event is logged, and Firebase Remote Config is
 * fetched and activated. The remote config instance is kept in a field because the asynchronous
 * fetch callback activates it after onCreate has returned. Views are found before listeners are
 * set, since setOnClick reads the fields that initViews fills.
 */
package zenmerel.com.btw2017.ui.activities;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import zenmerel.com.btw2017.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import constants.C;

import listeners.ActivityMainCardsOnClickListener;

public class ActivityMain extends AppCompatActivity {

    // region Fields
    private FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Each card is a LinearLayout in activity_main; all seven are found in initViews and used here
     * only to attach click listeners.
     */
    private LinearLayout cardInfo;
    private LinearLayout cardAgenda;
    private LinearLayout cardPonentes;
    private LinearLayout cardValora;
    private LinearLayout cardLocal;
    private LinearLayout cardPart;
    private LinearLayout cardTwitter;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        setOnClick();
        setAnalytics();
        getRemoteConfig();
    }

    //region Private Methods
    private void initViews() {
        cardInfo = findViewById(R.id.activity_main_card_btw_info);
        cardAgenda = findViewById(R.id.activity_main_card_agenda);
        cardPonentes = findViewById(R.id.activity_main_card_ponentes);
        cardValora = findViewById(R.id.activity_main_card_valoracion);
        cardLocal = findViewById(R.id.activity_main_card_localizacion);
        cardPart = findViewById(R.id.activity_main_card_participantes);
        cardTwitter = findViewById(R.id.activity_main_card_twitter);
    }

    private void setOnClick() {
        // Every card gets a separate listener instance built from this activity, and onClick is
        // handed the card that was tapped.
        cardInfo.setOnClickListener(new ActivityMainCardsOnClickListener(this));
        cardAgenda.setOnClickListener(new ActivityMainCardsOnClickListener(this));
        cardPonentes.setOnClickListener(new ActivityMainCardsOnClickListener(this));
        cardValora.setOnClickListener(new ActivityMainCardsOnClickListener(this));
        cardLocal.setOnClickListener(new ActivityMainCardsOnClickListener(this));
        cardPart.setOnClickListener(new ActivityMainCardsOnClickListener(this));
        cardTwitter.setOnClickListener(new ActivityMainCardsOnClickListener(this));
    }

    private void setAnalytics() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, C.SCREEN_CATEGORY_FIREBASE);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "screen_main");
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    private void getRemoteConfig() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance(); // Get Remote Config instance.

        // Developer mode only in a debuggable build, so a released app uses the one-hour cache below.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0).build();
        // The settings are applied before they are read back below, where developer mode decides
        // the cache time.
        firebaseRemoteConfig.setConfigSettings(configSettings);

        long cacheExpiration = 3600; // 1 hour in seconds.

        // In developer mode the cached config is always treated as expired
        if (firebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled())
            cacheExpiration = 0;

        // fetch contacts the server only when the cached values are older than cacheExpiration
        // seconds, so with 3600 a second launch within the hour reuses the cache. Tying the
        // listener to this activity removes it when the activity stops.
        firebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(
                this,
                new OnCompleteListener<Void>() {

                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Fetched values stay inactive until activateFetched runs; after a failed
                        // fetch the previously active values remain in use.
                        if (task.isSuccessful()) {
                            firebaseRemoteConfig.activateFetched();
                        }
                    }
                });
    }
    //endregion
}
