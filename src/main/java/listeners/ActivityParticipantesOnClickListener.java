/*
 * Routes clicks from the participants screen. Only the view whose id is activity_particip_back_btn
 * reacts, and it calls the activity's back-press handling. Every other id is ignored, so the same
 * instance can be shared across views.
 */
package listeners;

import android.view.View;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.activities.ActivityParticip;

public class ActivityParticipantesOnClickListener implements View.OnClickListener {

    private ActivityParticip activityParticip;

    public ActivityParticipantesOnClickListener(ActivityParticip activityParticip){
        this.activityParticip = activityParticip;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.activity_particip_back_btn){
            goToBackActivity();
        }
    }

    private void goToBackActivity() {
        this.activityParticip.onBackPressed();
    }

}
