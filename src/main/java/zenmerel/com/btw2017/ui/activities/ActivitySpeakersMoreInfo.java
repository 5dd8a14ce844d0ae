/*
 * Shows one speaker's name, company and position, and photo, plus a list of talks, from a Speaker
 * wrapped with Parceler in the launching intent. onCreate unwraps the speaker and obtains the
 * shared Volley ImageLoader before any view is touched, because setInfo needs both. The talks list
 * uses a TalksAdapter filled by a FirebaseManager that also receives this activity, and onDestroy
 * calls removeValueEventListener on it. The back, LinkedIn and agenda buttons each get their own
 * ActivitySpeakersMoreInfoListener instance, and getSpeaker exposes the unwrapped speaker to code
 * holding the activity.
 */
package zenmerel.com.btw2017.ui.activities;

import adapters.TalksAdapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import zenmerel.com.btw2017.R;

import com.android.volley.toolbox.ImageLoader;

import constants.C;

import db.FirebaseManager;

import listeners.ActivitySpeakersMoreInfoListener;

import net.ServerRequest;

import object.Speaker;

import org.parceler.Parcels;

import widgets.CircleNetworkImageView;

public class ActivitySpeakersMoreInfo extends AppCompatActivity {

    /**
     * Key under which the caller must put the Parcels-wrapped Speaker; getSpeakerFromBundle reads
     * it back with the same key.
     */
    public static final String SPEAKER_EXTRA = "speaker_extra";
    private ImageLoader imageLoader;
    private Speaker speaker;

    private TextView nameTxt;
    private TextView jobTxt;
    private CircleNetworkImageView image;
    private RecyclerView rvTalks;
    private ImageView backBtn;
    private ImageView linkedinBtn;
    private Button agendaBtn;
    private TalksAdapter adapter;
    private FirebaseManager firebaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launching intent must carry SPEAKER_EXTRA, because setInfo dereferences the result
        // without a null check.
        speaker = getSpeakerFromBundle();
        // Taken from the ServerRequest singleton so photo loads go through one shared Volley
        // loader rather than one per screen.
        imageLoader = ServerRequest.getInstance(this).getImageLoader();
        setContentView(R.layout.activity_speakers_more_info);

        setFirebase();
        initViews();
        setInfo();
        setOnClick();
        setUpRecycler();
    }

    @Override
    protected void onDestroy() {
        firebaseManager.removeValueEventListener();
        super.onDestroy();
    }

    private void setFirebase() {
        adapter = new TalksAdapter(this);
        firebaseManager = new FirebaseManager(adapter, this);
    }

    private void initViews() {

        nameTxt = findViewById(R.id.speaker_name);
        jobTxt = findViewById(R.id.speaker_job);
        image = findViewById(R.id.speaker_image);
        linkedinBtn = findViewById(R.id.speaker_linkedin_btn);
        rvTalks = findViewById(R.id.speaker_talk_list);
        backBtn = findViewById(R.id.activity_speakers_more_back_btn);
        agendaBtn = findViewById(R.id.speaker_agenda_completa_btn);
    }

    private void setOnClick() {
        // Three separate listener instances of the same class, each constructed with this
        // activity.
        backBtn.setOnClickListener(new ActivitySpeakersMoreInfoListener(this));
        linkedinBtn.setOnClickListener(new ActivitySpeakersMoreInfoListener(this));
        agendaBtn.setOnClickListener(new ActivitySpeakersMoreInfoListener(this));
    }

    private void setUpRecycler() {

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        rvTalks.setAdapter(adapter);
        rvTalks.setLayoutManager(mLinearLayoutManager);

        // Takes its orientation from the layout manager, vertical by default, so dividers are
        // drawn between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                rvTalks.getContext(), mLinearLayoutManager.getOrientation());
        // Replaces the platform's default divider drawable with the app's own divider resource.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));

        rvTalks.addItemDecoration(dividerItemDecoration);
    }

    private Speaker getSpeakerFromBundle() {
        Parcelable parcelable = getIntent().getParcelableExtra(SPEAKER_EXTRA);
        // getParcelableExtra returns null when the extra is absent; the Parceler wrapper is
        // unwrapped back into the Speaker model.
        return Parcels.unwrap(parcelable);
    }

    private void setInfo() {
        nameTxt.setText(speaker.nombre);
        // Builds the job line by plain concatenation, company then C.DASH_SEPARATOR then position;
        // a null field is rendered by Java as the text "null".
        jobTxt.setText(speaker.empresa + C.DASH_SEPARATOR + speaker.puesto);
        // Hands the URL and the shared Volley loader to the circular network image view, which
        // fetches the photo asynchronously.
        image.setImageUrl(speaker.imagen, imageLoader);
    }

    public Speaker getSpeaker() {
        return speaker;
    }
}
