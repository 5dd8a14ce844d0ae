/*
 * Routes clicks from the location screen. Only the view whose id is activity_local_back_btn
 * reacts, and it delegates to the activity's own back-press handling. Clicks on other views do
 * nothing.
 */
package listeners;

import android.view.View;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.activities.ActivityLocal;

public class ActivityLocalOnClickListener implements View.OnClickListener {

    private ActivityLocal activityLocal;

    public ActivityLocalOnClickListener(ActivityLocal activityLocal){
        this.activityLocal = activityLocal;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.activity_local_back_btn){
            goToBackActivity();
        }
    }

    private void goToBackActivity() {
        this.activityLocal.onBackPressed();
    }

}
