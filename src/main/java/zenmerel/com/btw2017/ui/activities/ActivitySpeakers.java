/*
 * Shows the conference speakers in a two-column grid whose SpeakersAdapter is filled by a
 * FirebaseManager built around it and this activity. onCreate creates the adapter and manager
 * first, then finds the views, wires the back button and binds the recycler to that same adapter,
 * and finally logs a screen-view event. onDestroy calls the manager's removeValueEventListener
 * before the activity is torn down. setProgressVisibility is public so code holding this activity
 * can show or hide the loading indicator.
 */
package zenmerel.com.btw2017.ui.activities;

import adapters.SpeakersAdapter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import zenmerel.com.btw2017.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import constants.C;

import db.FirebaseManager;

import listeners.ActivitySpeakersOnClickListener;

public class ActivitySpeakers extends AppCompatActivity {

    private ImageView backBtn;
    private RecyclerView speakersRv;
    private SpeakersAdapter adapter;
    private ProgressBar progressBar;
    private FirebaseManager firebaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ponentes);
        // Must run before setUpRecycler, because the adapter handed to the RecyclerView is created
        // here; reordering would bind a null adapter.
        setFirebase();
        initViews();
        setOnClick();
        setUpRecycler();
        setAnalytics();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the manager is told to stop listening while this
        // activity and its views still exist.
        firebaseManager.removeValueEventListener();
        super.onDestroy();
    }

    private void setFirebase(){
        adapter = new SpeakersAdapter(this);
        firebaseManager = new FirebaseManager(adapter,this);
    }

    private void initViews() {
        backBtn = findViewById(R.id.activity_speakers_back_btn);
        speakersRv = findViewById(R.id.activity_speakers_list);
        progressBar = findViewById(R.id.activity_speakers_progress);
    }

    private void setOnClick(){
        backBtn.setOnClickListener(new ActivitySpeakersOnClickListener(this));
    }

    private void setUpRecycler(){
        speakersRv.setAdapter(adapter);
        // A span count of 2 lays the speakers out two per row, filling left to right.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        speakersRv.setLayoutManager(gridLayoutManager);
        speakersRv.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * True shows the bar; false uses GONE rather than INVISIBLE, so the hidden bar takes no layout
     * space.
     */
    public void setProgressVisibility(boolean status){
        int visibility = View.GONE;
        if(status){
            visibility = View.VISIBLE;
        }
        progressBar.setVisibility(visibility);
    }

    private void setAnalytics(){
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // Every screen in the app logs the same VIEW_ITEM event with the shared category, told
        // apart only by the item name.
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, C.SCREEN_CATEGORY_FIREBASE);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "screen_speakers");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }
}
