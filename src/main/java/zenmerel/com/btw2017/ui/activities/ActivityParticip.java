/*
 * Shows the participants screen with a back button, logs a Firebase Analytics view event, and
 * offers openBrowser, which opens a web address carried in a view's tag.
 */
package zenmerel.com.btw2017.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import zenmerel.com.btw2017.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import constants.C;

import listeners.ActivityParticipantesOnClickListener;

public class ActivityParticip extends AppCompatActivity {

    private ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_particip);
        initViews();
        setOnClick();
        setAnalytics();
    }

    private void initViews() {
        backBtn = findViewById(R.id.activity_particip_back_btn);
    }

    private void setOnClick() {
        backBtn.setOnClickListener(new ActivityParticipantesOnClickListener(this));
    }

    private void setAnalytics() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, C.SCREEN_CATEGORY_FIREBASE);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "screen_participantes");
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    public void openBrowser(View view) {
        // The tag must be a String holding the address; any other tag type throws
        // ClassCastException here.
        String url = (String) view.getTag();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The browsable category limits the match to activities that declare they can be opened
        // from web links.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException if no installed app can view the address.
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
