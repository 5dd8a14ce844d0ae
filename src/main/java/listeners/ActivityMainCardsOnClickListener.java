/*
 * Dispatches taps on the main screen's cards. onClick matches the clicked view's id against seven
 * card ids and starts the matching activity with an explicit Intent built from the main activity.
 * The rating card is gated by a remote-config boolean that is read at tap time. When that flag is
 * false, a short error toast appears instead, using a message also taken from remote config. Ids
 * outside the switch fall through with no effect.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.activities.ActivityAgenda;
import zenmerel.com.btw2017.ui.activities.ActivityBTWInfo;
import zenmerel.com.btw2017.ui.activities.ActivityLocal;
import zenmerel.com.btw2017.ui.activities.ActivityMain;
import zenmerel.com.btw2017.ui.activities.ActivityParticip;
import zenmerel.com.btw2017.ui.activities.ActivitySpeakers;
import zenmerel.com.btw2017.ui.activities.ActivityTwitter;
import zenmerel.com.btw2017.ui.activities.ActivityValora;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import es.dmoral.toasty.Toasty;

public class ActivityMainCardsOnClickListener implements View.OnClickListener {

    private ActivityMain activityMain;
    /**
     * Holds the last FirebaseRemoteConfig instance fetched. Both lookups reassign it right before
     * use, so no method depends on a value set by another.
     */
    private FirebaseRemoteConfig firebaseRemoteConfig;

    public ActivityMainCardsOnClickListener(ActivityMain activityMain){
        this.activityMain = activityMain;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Each case starts a new activity on top of the main one, leaving the main screen in the
        // back stack.
        switch (id) {
            case R.id.activity_main_card_agenda:
                openAgendaActivity();
                break;
            case R.id.activity_main_card_btw_info:
                openBTWInfoActivity();
                break;
            case R.id.activity_main_card_localizacion:
                openLocalActivity();
                break;
            case R.id.activity_main_card_participantes:
                openPartActivity();
                break;
            case R.id.activity_main_card_ponentes:
                openPonentesActivity();
                break;
            case R.id.activity_main_card_twitter:
                openTwitterActivity();
                break;
            case R.id.activity_main_card_valoracion:
                openValoraActivity();
                break;
        }
    }


    private void openBTWInfoActivity() {
        Intent intent = new Intent(activityMain, ActivityBTWInfo.class);
        activityMain.startActivity(intent);
    }

    private void openAgendaActivity() {
        Intent intent = new Intent(activityMain, ActivityAgenda.class);
        activityMain.startActivity(intent);
    }

    private void openPonentesActivity() {
        Intent intent = new Intent(activityMain, ActivitySpeakers.class);
        activityMain.startActivity(intent);
    }

    /**
     * The flag is checked on every tap rather than once, so the outcome follows whatever value
     * remote config holds at that moment.
     */
    private void openValoraActivity() {

        if(isValoraAvailable()){

            Intent intent = new Intent(activityMain, ActivityValora.class);
            activityMain.startActivity(intent);

        } else {

            // The message is not a local resource but the remote-config string stored under the
            // key valoraciones_text.
            Toasty.error(activityMain, getUnavailableString("valoraciones_text"), Toast.LENGTH_SHORT).show();

        }

    }

    private void openLocalActivity() {
        Intent intent = new Intent(activityMain, ActivityLocal.class);
        activityMain.startActivity(intent);
    }

    private void openPartActivity() {
        Intent intent = new Intent(activityMain, ActivityParticip.class);
        activityMain.startActivity(intent);
    }

    private void openTwitterActivity() {
        Intent intent = new Intent(activityMain, ActivityTwitter.class);
        activityMain.startActivity(intent);
    }

    /**
     * Returns the remote-config boolean valoraciones_enabled. A key with no value reads as false,
     * so the rating screen stays closed unless the flag is set.
     */
    private boolean isValoraAvailable(){
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        return firebaseRemoteConfig.getBoolean("valoraciones_enabled");
    }

    /**
     * Looks up any remote-config string by key. Here it is used only for the unavailable-feature
     * message.
     */
    private String getUnavailableString(String key){
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        return firebaseRemoteConfig.getString(key);
    }

}
