/*
 * Routes clicks from the rating screen. Only the view whose id is activity_valora_back_btn reacts,
 * and it delegates to the activity's back-press handling. Any other id is ignored.
 */
package listeners;

import android.view.View;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.activities.ActivityValora;

public class ActivityValoraOnClickListener implements View.OnClickListener {

    private ActivityValora activityValora;

    public ActivityValoraOnClickListener(ActivityValora activityValora){
        this.activityValora = activityValora;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.activity_valora_back_btn){
            goToBackActivity();
        }
    }

    private void goToBackActivity() {
        this.activityValora.onBackPressed();
    }

}
