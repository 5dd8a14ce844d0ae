/*
 * Lets the user rate each of four days and the event as a whole with star bars, keeping each
 * rating locally and sending it to Firebase. onCreate reads the uid stored by the splash screen,
 * wires the listeners, restores saved stars, and then locks any bar whose Remote Config flag is
 * false. Each change goes through onRatingChanged, which maps the bar to a day number from 1 to 5,
 * with 5 meaning the event, sends it with FirebaseManager.setRating, and stores it under a per-day
 * preference key. Listeners are attached before setStars, so when a stored rating differs from the
 * bar's current value, restoring it also passes through onRatingChanged with fromUser false,
 * saving and sending it again.
 */
package zenmerel.com.btw2017.ui.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import zenmerel.com.btw2017.R;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import constants.C;

import db.FirebaseManager;

import listeners.ActivityValoraOnClickListener;

public class ActivityValora extends AppCompatActivity implements RatingBar.OnRatingBarChangeListener {
    private ImageView backBtn;
    private RatingBar ratingBar1;
    private RatingBar ratingBar2;
    private RatingBar ratingBar3;
    private RatingBar ratingBar4;
    private RatingBar ratingBarEvento;
    private TextView textNoDisponible1;
    private TextView textNoDisponible2;
    private TextView textNoDisponible3;
    private TextView textNoDisponible4;
    private TextView textNoDisponibleEvento;
    private SharedPreferences sp;
    /**
     * Holds "default" when the preferences contain no "uidKey", meaning the splash never saved
     * one.
     */
    private String uid;
    private FirebaseRemoteConfig firebaseRemoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valora);
        // Same preferences file and key that ActivitySplashScreen writes on first access.
        sp = getSharedPreferences("btw_prefenreces", Context.MODE_PRIVATE);
        uid = sp.getString("uidKey", "default");

        initViews();
        setOnClick();
        setAnalytics();
        setStars();
        setAvailableDays();
    }

    private void setOnClick(){
        backBtn.setOnClickListener(new ActivityValoraOnClickListener(this));
        ratingBar1.setOnRatingBarChangeListener(this);
        ratingBar2.setOnRatingBarChangeListener(this);
        ratingBar3.setOnRatingBarChangeListener(this);
        ratingBar4.setOnRatingBarChangeListener(this);
        ratingBarEvento.setOnRatingBarChangeListener(this);
    }

    private void initViews() {
        backBtn = findViewById(R.id.activity_valora_back_btn);
        ratingBar1 = findViewById(R.id.rating_dia1);
        ratingBar2 = findViewById(R.id.rating_dia2);
        ratingBar3 = findViewById(R.id.rating_dia3);
        ratingBar4 = findViewById(R.id.rating_dia4);
        ratingBarEvento = findViewById(R.id.rating_evento);

        // Every bar is made editable here, and setAvailableDays, which runs later, locks the
        // disabled ones again; the reverse order would unlock them.
        ratingBar1.setIsIndicator(false);
        ratingBar2.setIsIndicator(false);
        ratingBar3.setIsIndicator(false);
        ratingBar4.setIsIndicator(false);
        ratingBarEvento.setIsIndicator(false);

        textNoDisponible1 = findViewById(R.id.text_no_disponible1);
        textNoDisponible2 = findViewById(R.id.text_no_disponible2);
        textNoDisponible3 = findViewById(R.id.text_no_disponible3);
        textNoDisponible4 = findViewById(R.id.text_no_disponible4);
        textNoDisponibleEvento = findViewById(R.id.text_no_disponible_evento);
    }

    private void setAnalytics(){
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, C.SCREEN_CATEGORY_FIREBASE);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "screen_valora");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        SharedPreferences.Editor editor = sp.edit();
        // Re-stores the same uid on every change, alongside the rating.
        editor.putString("uidKey", uid);
        // Maps each bar to a day number and a preference key; for example, 3.5 stars on
        // rating_dia2 calls setRating(3.5, 2) and stores 3.5 under "val_dia2". An unknown id
        // stores nothing beyond the uid.
        switch (ratingBar.getId()) {
            case R.id.rating_dia1:
                setRating(rating, 1);
                editor.putFloat("val_dia1", rating);
                break;
            case R.id.rating_dia2:
                setRating(rating, 2);
                editor.putFloat("val_dia2", rating);
                break;
            case R.id.rating_dia3:
                setRating(rating, 3);
                editor.putFloat("val_dia3", rating);
                break;
            case R.id.rating_dia4:
                setRating(rating, 4);
                editor.putFloat("val_dia4", rating);
                break;
            case R.id.rating_evento:
                setRating(rating, 5);
                editor.putFloat("val_diaevento", rating);
                break;
        }
        // commit writes synchronously on the UI thread, once for each rating change.
        editor.commit();
    }

    private void setRating(float rating, int day) {
        // A new FirebaseManager is created for each rating, using its no-argument constructor.
        new FirebaseManager().setRating(uid, rating, day);
    }

    private void setStars() {
        // A bar that was never rated is restored to 0 stars.
        ratingBar1.setRating(sp.getFloat("val_dia1", 0f));
        ratingBar2.setRating(sp.getFloat("val_dia2", 0f));
        ratingBar3.setRating(sp.getFloat("val_dia3", 0f));
        ratingBar4.setRating(sp.getFloat("val_dia4", 0f));
        ratingBarEvento.setRating(sp.getFloat("val_diaevento", 0f));
    }

    private void setAvailableDays(){
        // getBoolean reads the currently active config values and returns false for a key with no
        // value, so an unset flag locks that day; nothing is fetched here.
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        if (!firebaseRemoteConfig.getBoolean("valoracion_dia_1")) {
            // Indicator mode makes the bar read-only but still shows the restored stars, and the
            // "not available" text explains why.
            ratingBar1.setIsIndicator(true);
            textNoDisponible1.setVisibility(View.VISIBLE);
        }
        if (!firebaseRemoteConfig.getBoolean("valoracion_dia_2")) {
            ratingBar2.setIsIndicator(true);
            textNoDisponible2.setVisibility(View.VISIBLE);
        }
        if (!firebaseRemoteConfig.getBoolean("valoracion_dia_3")) {
            ratingBar3.setIsIndicator(true);
            textNoDisponible3.setVisibility(View.VISIBLE);
        }
        if (!firebaseRemoteConfig.getBoolean("valoracion_dia_4")) {
            ratingBar4.setIsIndicator(true);
            textNoDisponible4.setVisibility(View.VISIBLE);
        }
        if (!firebaseRemoteConfig.getBoolean("valoracion_dia_global")) {
            ratingBarEvento.setIsIndicator(true);
            textNoDisponibleEvento.setVisibility(View.VISIBLE);
        }
    }
}
