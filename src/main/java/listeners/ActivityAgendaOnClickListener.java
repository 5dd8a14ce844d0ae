/*
 * Routes clicks from the agenda screen. Only the view whose id is activity_agenda_back_btn reacts,
 * and it hands off to the activity's own back-press handling. Any other id is ignored.
 */
package listeners;

import android.view.View;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.activities.ActivityAgenda;

public class ActivityAgendaOnClickListener implements View.OnClickListener {

    private ActivityAgenda activityAgenda;

    public ActivityAgendaOnClickListener(ActivityAgenda activityAgenda){
        this.activityAgenda = activityAgenda;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Compares ids directly, so this listener may be attached to other views without effect.
        if(id == R.id.activity_agenda_back_btn){
            goToBackActivity();
        }
    }

    private void goToBackActivity() {
        this.activityAgenda.onBackPressed();
    }
}
