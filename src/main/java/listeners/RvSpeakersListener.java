/*
 * Opens the detail screen for one speaker. Each instance is bound to a single Speaker at
 * construction, typically one per list row. A click starts the detail activity with that speaker
 * attached to the Intent.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import zenmerel.com.btw2017.ui.activities.ActivitySpeakers;
import zenmerel.com.btw2017.ui.activities.ActivitySpeakersMoreInfo;

import object.Speaker;

import org.parceler.Parcels;

public class RvSpeakersListener implements View.OnClickListener {

    private ActivitySpeakers activitySpeakers;
    private Speaker speaker;

    public RvSpeakersListener(ActivitySpeakers activitySpeakers, Speaker speaker){
        this.activitySpeakers = activitySpeakers;
        this.speaker = speaker;
    }

    @Override
    public void onClick(View v) {

        // Open activity with speaker info
        openMoreSpeakerInfoActivity();

    }

    private void openMoreSpeakerInfoActivity(){

        Intent intent = new Intent(this.activitySpeakers, ActivitySpeakersMoreInfo.class);

        // Parcels.wrap turns the speaker into a Parcelable so it can travel in the Intent's extras
        // under the detail activity's SPEAKER_EXTRA key.
        intent.putExtra(ActivitySpeakersMoreInfo.SPEAKER_EXTRA, Parcels.wrap(speaker));

        activitySpeakers.startActivity(intent);

    }


}
