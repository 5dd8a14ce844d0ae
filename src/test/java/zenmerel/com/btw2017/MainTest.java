/*
 * Robolectric tests for the main screen. Each card click must start its own screen, the screen
 * view must be logged to analytics, and Remote Config values must decide whether the rating card
 * opens its screen or shows a toast with the remote text.
 */
package zenmerel.com.btw2017;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import zenmerel.com.btw2017.ui.activities.ActivityAgenda;
import zenmerel.com.btw2017.ui.activities.ActivityBTWInfo;
import zenmerel.com.btw2017.ui.activities.ActivityLocal;
import zenmerel.com.btw2017.ui.activities.ActivityMain;
import zenmerel.com.btw2017.ui.activities.ActivityParticip;
import zenmerel.com.btw2017.ui.activities.ActivitySpeakers;
import zenmerel.com.btw2017.ui.activities.ActivityTwitter;
import zenmerel.com.btw2017.ui.activities.ActivityValora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainTest extends AppTestBase {

    private ActivityMain main;

    private void openMain() {
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Idles so the Remote Config fetch and other posted startup work finish before any card is
        // tapped.
        idle();
    }

    private void tap(int card, Class<? extends Activity> screen) throws Exception {
        // assertOpens removes the intent it checks, so each tap is judged only by the intent its
        // own click started.
        main.findViewById(card).performClick();
        assertOpens(screen);
    }

    @Test
    public void cardsOpenTheirScreensAndTheScreenViewIsLogged() throws Exception {
        openMain();
        tap(R.id.activity_main_card_btw_info, ActivityBTWInfo.class);
        tap(R.id.activity_main_card_agenda, ActivityAgenda.class);
        tap(R.id.activity_main_card_ponentes, ActivitySpeakers.class);
        tap(R.id.activity_main_card_localizacion, ActivityLocal.class);
        tap(R.id.activity_main_card_participantes, ActivityParticip.class);
        tap(R.id.activity_main_card_twitter, ActivityTwitter.class);
        // The analytics event is found through Robolectric's captured log under the
        // FirebaseAnalytics tag, as a message containing screen_main.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("screen_main")));
    }

    @Test
    public void fetchedRemoteConfigOpensTheRatingCard() throws Exception {
        // Remote Config is set before the activity is built, since the fetch runs during startup.
        remoteConfig("valoraciones_enabled=true");
        openMain();
        tap(R.id.activity_main_card_valoracion, ActivityValora.class);
    }

    @Test
    public void ratingCardShowsTheRemoteTextWhileRatingsAreClosed() throws Exception {
        remoteConfig("valoraciones_enabled=false", "valoraciones_text=Valoraciones cerradas");
        openMain();
        main.findViewById(R.id.activity_main_card_valoracion).performClick();
        // With ratings off, no screen may start; the toast must carry valoraciones_text unchanged.
        assertNull(nextStarted());
        assertEquals("Valoraciones cerradas", ShadowToast.getTextOfLatestToast());
    }
}
