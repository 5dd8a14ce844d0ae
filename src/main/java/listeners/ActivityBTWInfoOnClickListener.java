/*
 * Handles clicks for the info activity by view id. The back button delegates to the activity's
 * onBackPressed, and the register button starts an ACTION_VIEW intent for the URL held in a string
 * resource, so the system picks an app to open it.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.activities.ActivityBTWInfo;

/**
 * Click handler for the info screen: back closes it, register opens the registration page.
 */
public class ActivityBTWInfoOnClickListener implements View.OnClickListener {

    private ActivityBTWInfo activityBTWInfo;

    public ActivityBTWInfoOnClickListener(ActivityBTWInfo activityBTWInfo){
        this.activityBTWInfo = activityBTWInfo;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Views whose ids match neither case fall through with no effect.
        switch (id){
            case R.id.activity_info_btw_back_btn:
                goToBackActivity();
                break;
            case R.id.info_btn_registro:
                openRegisterPage();
                break;
        }
    }

    private void goToBackActivity() {
        this.activityBTWInfo.onBackPressed();
    }

    private void openRegisterPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The address is read from resources at click time, so changing it needs only the string
        // resource.
        intent.setData(Uri.parse(this.activityBTWInfo.getString(R.string.info_registro_url)));
        this.activityBTWInfo.startActivity(intent);
    }
}
