/*
 * Robolectric tests for the simple screens. They click the buttons on the info and participants
 * screens and check the intent each click starts or that the activity finishes, and they check
 * that the notification dialog shows its two texts and closes on cancel.
 */
package zenmerel.com.btw2017;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import zenmerel.com.btw2017.ui.activities.ActivityBTWInfo;
import zenmerel.com.btw2017.ui.activities.ActivityParticip;
import zenmerel.com.btw2017.ui.dialogs.DialogNotification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The plain screens: info, participants and the notification dialog. */
public class InfoTest extends AppTestBase {

    @Test
    public void registerOpensTheRegistrationPageAndBackCloses() {
        ActivityBTWInfo info = Robolectric.buildActivity(ActivityBTWInfo.class).setup().get();
        info.findViewById(R.id.info_btn_registro).performClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Must match the registration URL string resource that the click listener reads.
        assertEquals("https://eventos.example/registro", intent.getDataString());

        info.findViewById(R.id.activity_info_btw_back_btn).performClick();
        assertTrue(info.isFinishing());
    }

    /**
     * Walks the view tree depth-first and collects every view whose tag is a String; it does not
     * look inside a view it collects.
     */
    private static void sponsors(View view, List<View> found) {
        if (view.getTag() instanceof String) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sponsors(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void eachSponsorOpensItsPageAndBackCloses() {
        ActivityParticip particip = Robolectric.buildActivity(ActivityParticip.class).setup().get();
        List<View> found = new ArrayList<>();
        sponsors(particip.findViewById(android.R.id.content), found);
        // Requires at least two sponsors so the loop below cannot pass by checking nothing.
        assertTrue(found.size() >= 2);
        for (View sponsor : found) {
            sponsor.performClick();
            // nextStarted removes the intent, so each sponsor is checked against the intent from
            // its own click.
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
            // The intent's data must equal the tag, so each sponsor's page address is kept in its
            // tag.
            assertEquals(sponsor.getTag(), intent.getDataString());
        }

        particip.findViewById(R.id.activity_particip_back_btn).performClick();
        assertTrue(particip.isFinishing());
    }

    @Test
    public void notificationDialogShowsItsTextsAndCancelCloses() {
        ActivityBTWInfo info = Robolectric.buildActivity(ActivityBTWInfo.class).setup().get();
        DialogNotification dialog = new DialogNotification(info, "Aviso", "La charla empieza");
        dialog.show();
        assertEquals("Aviso", ((TextView) dialog.findViewById(R.id.dialog_notification_title_txt)).getText().toString());
        assertEquals("La charla empieza", ((TextView) dialog.findViewById(R.id.dialog_notification_content_txt)).getText().toString());

        dialog.findViewById(R.id.dialog_notification_cancel_btn).performClick();
        // Cancel must dismiss the dialog, not only hide its views.
        assertFalse(dialog.isShowing());
    }
}
