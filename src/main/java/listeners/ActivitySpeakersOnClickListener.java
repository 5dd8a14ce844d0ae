/*
 * Routes clicks from the speakers list screen. Only the view whose id is
 * activity_speakers_back_btn reacts, and it calls the activity's back-press handling. Taps on
 * individual speakers are handled by a separate per-item listener.
 */
package listeners;

import android.view.View;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.activities.ActivitySpeakers;

public class ActivitySpeakersOnClickListener implements View.OnClickListener {

    private ActivitySpeakers activitySpeakers;

    public ActivitySpeakersOnClickListener(ActivitySpeakers activitySpeakers){
        this.activitySpeakers = activitySpeakers;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.activity_speakers_back_btn){
            goToBackActivity();
        }
    }

    private void goToBackActivity() {
        this.activitySpeakers.onBackPressed();
    }

}
