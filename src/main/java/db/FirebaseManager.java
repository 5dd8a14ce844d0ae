/*
 * Connects the app's screens to the Firebase Realtime Database. It reads the speakers and talks
 * nodes into lists for RecyclerView adapters and writes user ratings and profiles under the users
 * node. A screen-specific constructor picks a node and attaches a ValueEventListener. On every
 * change, that listener rebuilds a list from the snapshot's children, narrows it to one speaker or
 * one day where needed, hands it to the adapter and tells the screen to leave its loading state.
 * The listener is kept in a field so that removeValueEventListener can detach it from the same
 * reference later.
 */
package db;

import adapters.SpeakersAdapter;
import adapters.TalksAdapter;
import adapters.TalksListAdapter;

import android.util.Log;

import zenmerel.com.btw2017.ui.activities.ActivitySpeakers;
import zenmerel.com.btw2017.ui.activities.ActivitySpeakersMoreInfo;
import zenmerel.com.btw2017.ui.fragments.FragmentAgenda;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import object.Speaker;
import object.Talk;
import object.User;

/**
 * Each constructor attaches a live Firebase listener for one screen, which the screen removes
 * when it is destroyed. Only the fields for that screen are set, so the other references stay null.
 */
public class FirebaseManager {

    private static final String DEBUG_TAG = "FirebaseManager";

    /**
     * Child keys under the database root; every read and write here starts from one of them.
     */
    private static final String DB_SPEAKERS = "speakers";
    private static final String DB_TALKS = "talks";
    private static final String DB_USERS = "users";

    /**
     * Day numbers compared with Talk.dia_id when the agenda list is split by day.
     */
    private static int DAY_1 = 1;
    private static int DAY_2 = 2;
    private static int DAY_3 = 3;
    private static int DAY_4 = 4;

    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root reference; the node references and the rating and user writes are all built from it
     * with child().
     */
    private DatabaseReference databaseReference = database.getReference();

    private ActivitySpeakers activitySpeakers;
    private ActivitySpeakersMoreInfo activitySpeakersMoreInfo;
    private DatabaseReference speakerReference;
    private DatabaseReference talksReference;
    /**
     * The one listener this instance attached, which must be kept so removeValueEventListener can
     * detach that exact object.
     */
    private ValueEventListener valueEventListener;

    private FragmentAgenda fragmentAgenda;

    //Empty constructor
    public FirebaseManager(){
    }

    //to speakers adapter
    public FirebaseManager(SpeakersAdapter adapter, ActivitySpeakers activitySpeakers) {
        // The list is created once and captured by the listener, which clears and refills it on
        // every update rather than replacing it.
        ArrayList<Speaker> speakersArrayList = new ArrayList<>();

        this.speakerReference = this.databaseReference.child(DB_SPEAKERS);
        this.activitySpeakers = activitySpeakers;

        // Attaching starts delivery at once, and the listener fires again whenever anything under
        // speakers changes.
        this.setValueListenerSpeaker(adapter, speakersArrayList);
    }

    //to speakers data
    public FirebaseManager(TalksAdapter adapter, ActivitySpeakersMoreInfo activitySpeakersMoreInfo) {
        ArrayList<Talk> talksArrayList = new ArrayList<>();

        // The whole talks node is read; filtering to this speaker's talks happens client-side in
        // insertTalkToArrayList.
        this.talksReference = this.databaseReference.child(DB_TALKS);
        this.activitySpeakersMoreInfo = activitySpeakersMoreInfo;

        this.setValueListenerTalk(adapter, talksArrayList);
    }

    //to daily data
    public FirebaseManager(TalksListAdapter adapter, FragmentAgenda fragmentAgenda, int day){
        // Holds every talk; the per-day subset is built fresh from it on each update.
        ArrayList<Talk> talksArrayList = new ArrayList<>();

        this.talksReference = this.databaseReference.child(DB_TALKS);
        this.fragmentAgenda = fragmentAgenda;

        //calls method that uses adapter and an arraylist with a day selected on fragmentAgenda
        this.setTalksListAdapterWithDay(adapter, talksArrayList, day);
    }

    private void setValueListenerSpeaker(final SpeakersAdapter adapter, final ArrayList<Speaker> speakers){
        this.valueEventListener = this.speakerReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Refill first, then update the adapter, then hide the progress indicator, so the
                // progress indicator disappears only once the list has data.
                insertSpeakerToArrayList(dataSnapshot, speakers);
                adapter.updateSpeakersList(speakers);
                activitySpeakers.setProgressVisibility(false);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(DEBUG_TAG, databaseError.getDetails());
            }
        });
    }

    private void setValueListenerTalk(final TalksAdapter adapter, final ArrayList<Talk> talks){
        this.valueEventListener = this.talksReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This leaves only the talks that list the speaker currently shown by
                // activitySpeakersMoreInfo, so that activity must be able to return its speaker
                // whenever data arrives.
                insertTalkToArrayList(dataSnapshot, talks);

                adapter.updateTalksList(talks);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(DEBUG_TAG, databaseError.getDetails());
            }
        });
    }

    /**
     * The four day methods differ only in the day constant they pass to filterTalksArrayList.
     */
    private void setValueListenerTalksListDay1(final TalksListAdapter adapter, final ArrayList<Talk> talks){
        this.valueEventListener = this.talksReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                insertAllTalksToArrayList(dataSnapshot, talks);

                // Every talk is reloaded and then filtered, so the adapter gets a new list, not
                // the shared one.
                adapter.updateTalksList(filterTalksArrayList(talks, DAY_1));

                //after getting filtered data change progressBar to recyclerview
                fragmentAgenda.disableProgressAndShowRv();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(DEBUG_TAG, databaseError.getDetails());
            }
        });
    }

    private void setValueListenerTalksListDay2(final TalksListAdapter adapter, final ArrayList<Talk> talks){
        this.valueEventListener = this.talksReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                insertAllTalksToArrayList(dataSnapshot, talks);

                adapter.updateTalksList(filterTalksArrayList(talks, DAY_2));

                //after getting filtered data change progressBar to recyclerview
                fragmentAgenda.disableProgressAndShowRv();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(DEBUG_TAG, databaseError.getDetails());
            }
        });
    }

    private void setValueListenerTalksListDay3(final TalksListAdapter adapter, final ArrayList<Talk> talks){
        this.valueEventListener = this.talksReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                insertAllTalksToArrayList(dataSnapshot, talks);

                adapter.updateTalksList(filterTalksArrayList(talks, DAY_3));

                //after getting filtered data change progressBar to recyclerview
                fragmentAgenda.disableProgressAndShowRv();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(DEBUG_TAG, databaseError.getDetails());
            }
        });
    }

    private void setValueListenerTalksListDay4(final TalksListAdapter adapter, final ArrayList<Talk> talks){
        this.valueEventListener = this.talksReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                insertAllTalksToArrayList(dataSnapshot, talks);

                adapter.updateTalksList(filterTalksArrayList(talks, DAY_4));

                //after getting filtered data change progressBar to recyclerview
                fragmentAgenda.disableProgressAndShowRv();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(DEBUG_TAG, databaseError.getDetails());
            }
        });
    }

    /**
     * Clearing first keeps the list equal to the current snapshot; without it, each update would
     * append duplicates.
     */
    private void insertSpeakerToArrayList(DataSnapshot dataSnapshot, ArrayList<Speaker> speakers){
        speakers.clear();
        for (DataSnapshot data : dataSnapshot.getChildren()) {
            Speaker speaker = buildSpeakerFromSnapshot(data);
            speakers.add(speaker);
        }
    }

    private void insertAllTalksToArrayList(DataSnapshot dataSnapshot, ArrayList<Talk> talks){
        talks.clear();

        for (DataSnapshot data : dataSnapshot.getChildren()) {
            Talk talk = buildTalkFromSnapshot(data);
            talks.add(talk);
        }
    }

    /**
     * Unlike insertAllTalksToArrayList, this adds a talk only when its ponentes holds the current
     * speaker's id as a value; talks with no ponentes are skipped.
     */
    private void insertTalkToArrayList(DataSnapshot dataSnapshot, ArrayList<Talk> talks){
        talks.clear();
        for (DataSnapshot data : dataSnapshot.getChildren()) {
            Talk talk = buildTalkFromSnapshot(data);
            if(talk.ponentes != null){
                if(talk.ponentes.containsValue(activitySpeakersMoreInfo.getSpeaker().id)){
                    talks.add(talk);
                }
            }
        }
    }

    /**
     * Maps the child's fields onto Speaker by name, as the Firebase getValue(Class) mapping does.
     */
    private Speaker buildSpeakerFromSnapshot(DataSnapshot dataSnapshot){
        return dataSnapshot.getValue(Speaker.class);
    }

    private Talk buildTalkFromSnapshot(DataSnapshot dataSnapshot){
        return dataSnapshot.getValue(Talk.class);
    }

    /**
     * Values 1 to 4 attach the matching day listener; any other day attaches none, and
     * valueEventListener stays null.
     */
    private void setTalksListAdapterWithDay(TalksListAdapter adapter, ArrayList<Talk> talks, int day){
        switch (day){
            case 1:
                setValueListenerTalksListDay1(adapter, talks);
                break;
            case 2:
                setValueListenerTalksListDay2(adapter, talks);
                break;
            case 3:
                setValueListenerTalksListDay3(adapter, talks);
                break;
            case 4:
                setValueListenerTalksListDay4(adapter, talks);
                break;
        }
    }

    /**
     * Keeps input order. For example, talks with dia_id 1, 2, 1 and day 1 give a two-item list
     * holding the first and third talks.
     */
    private ArrayList<Talk> filterTalksArrayList(ArrayList<Talk> talks, int day){
        ArrayList<Talk> filteredTalks = new ArrayList<>();
        for(Talk talk : talks){
            if(talk.dia_id == day){
                filteredTalks.add(talk);
            }
        }

        return filteredTalks;
    }

    /**
     * Detaches the screen's listener, so a destroyed screen is neither held nor updated any more.
     */
    public void removeValueEventListener() {
        // The speakers constructor sets only speakerReference, and the two talks constructors set
        // only talksReference, so this picks whichever one that constructor set.
        DatabaseReference reference = this.speakerReference != null ? this.speakerReference : this.talksReference;
        reference.removeEventListener(this.valueEventListener);
    }

    /**
     * Days 1 to 4 write to "val_dia1" through "val_dia4", and day 5 writes the whole-event rating
     * "val_evento", as the strings that User keeps. For example, setRating(uid, 4.5f, 2) stores "4.5"
     * at users/uid/val_dia2.
     */
    public void setRating(String uid, float value, int day)
    {
        String dayTxt = null;

        switch (day)
        {
            case 1:
                dayTxt = "val_dia1";
                break;

            case 2:
                dayTxt = "val_dia2";
                break;

            case 3:
                dayTxt = "val_dia3";
                break;

            case 4:
                dayTxt = "val_dia4";
                break;

            case 5:
                dayTxt = "val_evento";
                break;
        }

        // The float is stored as its String.valueOf text, for example 3.0f as "3.0", rather than
        // as a number.
        this.databaseReference.child(DB_USERS).child(uid).child(dayTxt).setValue(String.valueOf(value));
    }

    /**
     * The list is final so the anonymous listener can add to it. It is filled only inside
     * onDataChange, which runs after this method has returned, so no user is there to give yet and
     * null is returned.
     */
    public User getRatings(final String uid)
    {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // A separate users reference, distinct from the field of the same name, which the
        // anonymous listener below detaches itself from.
        DatabaseReference databaseReference = database.getReference().child(DB_USERS);

        final List<User> user = new ArrayList<>();

        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // One read is enough, so the listener comes off the users node at once.
                databaseReference.removeEventListener(this);
                // Each child key under users is a uid, so at most one child matches and the list
                // holds at most one User.
                for(DataSnapshot childSnapshot: snapshot.getChildren()){
                    String key = childSnapshot.getKey();

                    if(key.equals(uid))
                    {
                        User userItem = childSnapshot.getValue(User.class);
                        user.add(userItem);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(DEBUG_TAG, databaseError.getDetails());
            }
        });

        return user.isEmpty() ? null : user.get(0);
    }

    /**
     * Writes the whole object at users/uid and replaces what was there, including any rating
     * fields that the object does not carry.
     */
    public void setUserInfo(String uid, User user)
    {
        this.databaseReference.child(DB_USERS).child(uid).setValue(user);
    }
}
