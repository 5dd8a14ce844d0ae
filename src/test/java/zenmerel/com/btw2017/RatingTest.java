/*
 * Tests the ratings screen against the in-memory database and remote config: the day switches
 * decide which bars are locked, ratings set on the bars are written under users/<uid>, and a
 * reopened screen reads them back.
 */
package zenmerel.com.btw2017;

import android.view.View;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import db.FirebaseManager;
import zenmerel.com.btw2017.ui.activities.ActivityMain;
import zenmerel.com.btw2017.ui.activities.ActivityValora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RatingTest extends AppTestBase {

    /**
     * Both helpers read from this field, so reassigning it later points them at the reopened
     * screen.
     */
    private ActivityValora valora;

    private RatingBar bar(int id) {
        return valora.findViewById(id);
    }

    private int noDisponible(int id) {
        return valora.findViewById(id).getVisibility();
    }

    @Test
    public void lockedDaysShowTheirTextAndStarsAreStoredAndComeBack() throws Exception {
        remoteConfig("valoraciones_enabled=true", "valoracion_dia_1=true", "valoracion_dia_2=false",
                "valoracion_dia_global=true");
        Robolectric.buildActivity(ActivityMain.class).setup();
        idle();
        // The user id is stored before the ratings screen is built, and the writes checked below
        // land under this id.
        prefs().edit().putString("uidKey", "u1").commit();

        valora = Robolectric.buildActivity(ActivityValora.class).setup().get();
        assertEquals(View.GONE, noDisponible(R.id.text_no_disponible1));
        assertEquals(View.VISIBLE, noDisponible(R.id.text_no_disponible2));
        // Days 3 and 4 have no config key, and the config's getBoolean reads a missing key as
        // false, so they show as unavailable like day 2.
        assertEquals(View.VISIBLE, noDisponible(R.id.text_no_disponible3));
        assertEquals(View.VISIBLE, noDisponible(R.id.text_no_disponible4));
        assertEquals(View.GONE, noDisponible(R.id.text_no_disponible_evento));
        assertFalse(bar(R.id.rating_dia1).isIndicator());
        assertTrue(bar(R.id.rating_dia4).isIndicator());

        bar(R.id.rating_dia1).setRating(4.5f);
        bar(R.id.rating_evento).setRating(3f);
        // The float rating is stored in its String form, so 3f reads back as "3.0".
        assertEquals("4.5", read("users/u1/val_dia1").getValue(String.class));
        assertEquals("3.0", read("users/u1/val_evento").getValue(String.class));
        // The database answers listeners later on the main thread, so this call returns before any
        // ratings arrive.
        assertNull("the read lands after the call", new FirebaseManager().getRatings("u1"));

        valora.findViewById(R.id.activity_valora_back_btn).performClick();
        assertTrue(valora.isFinishing());

        valora = Robolectric.buildActivity(ActivityValora.class).setup().get();
        assertEquals(4.5f, bar(R.id.rating_dia1).getRating(), 0);
        assertEquals(3f, bar(R.id.rating_evento).getRating(), 0);
        assertEquals(0f, bar(R.id.rating_dia2).getRating(), 0);
    }
}
