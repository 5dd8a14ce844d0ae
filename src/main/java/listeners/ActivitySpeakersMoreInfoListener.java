/*
 * Handles the three buttons of the speaker detail screen. Back delegates to the activity's back
 * handling. The link button opens the speaker's stored link_linkedin through an ACTION_VIEW
 * intent, so whichever app handles that URI shows it. The full-agenda button starts the agenda
 * activity on top of the detail screen.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.activities.ActivityAgenda;
import zenmerel.com.btw2017.ui.activities.ActivitySpeakersMoreInfo;

public class ActivitySpeakersMoreInfoListener implements View.OnClickListener {


    private ActivitySpeakersMoreInfo activitySpeakersMoreInfo;

    public ActivitySpeakersMoreInfoListener(ActivitySpeakersMoreInfo activitySpeakersMoreInfo){
        this.activitySpeakersMoreInfo = activitySpeakersMoreInfo;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id){

            case R.id.activity_speakers_more_back_btn:
                goToBackActivity();
                break;

            case R.id.speaker_linkedin_btn:
                openNavWithLinkedIn();
                break;
            case R.id.speaker_agenda_completa_btn:
                openAgenda();
                break;

        }
    }

    private void goToBackActivity() {
        this.activitySpeakersMoreInfo.onBackPressed();
    }



    private void openNavWithLinkedIn(){

        // The link is read at click time from the speaker the activity currently holds, so it
        // always matches the speaker on screen.
        String link_linkedin = this.activitySpeakersMoreInfo.getSpeaker().link_linkedin;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link_linkedin));

        this.activitySpeakersMoreInfo.startActivity(intent);

    }



    private void openAgenda() {

        // Starts a new agenda activity rather than returning, so pressing back from the agenda
        // lands on this detail screen again.
        Intent intent = new Intent(this.activitySpeakersMoreInfo, ActivityAgenda.class);
        this.activitySpeakersMoreInfo.startActivity(intent);

    }


}
