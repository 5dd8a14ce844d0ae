/*
 * Robolectric tests for the agenda screen. They seed talks into the database, build
 * ActivityAgenda, and read each day tab's list by binding its rows through the base class's bind
 * helper. They check the day tabs, the titles in seed order, live updates, the end of updates once
 * the activity is destroyed, and row styling by type.
 */
package zenmerel.com.btw2017;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

import holders.HolderTalksList;
import object.Talk;
import zenmerel.com.btw2017.ui.activities.ActivityAgenda;
import zenmerel.com.btw2017.ui.fragments.FragmentAgenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AgendaTest extends AppTestBase {

    private ActivityAgenda agenda;

    /**
     * The second Talk argument is "Día " plus the day, so day 2 gives "Día 2", the text the second
     * tab is expected to show. The time is always 10:00 and the map is empty.
     */
    private static Talk talk(int day, String type, String title, String speakers, String content) {
        return new Talk(content, "Día " + day, "10:00", title, day, speakers, type, new HashMap<String, Object>());
    }

    /**
     * Finds the tab fragment whose ARG_PAGE equals the day. It asserts that the progress view is
     * gone and the list is visible, which confirms loading finished before rows are read, and it
     * fails if no tab matches.
     */
    private RecyclerView list(int day) {
        for (Fragment fragment : agenda.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt(FragmentAgenda.ARG_PAGE) == day) {
                View view = fragment.getView();
                assertEquals(View.GONE, view.findViewById(R.id.fragment_agenda_progress).getVisibility());
                RecyclerView list = view.findViewById(R.id.fragment_agenda_rv);
                assertEquals(View.VISIBLE, list.getVisibility());
                return list;
            }
        }
        throw new AssertionError("no tab for day " + day);
    }

    /**
     * Binds every position and joins the titles, each followed by ';'; two talks give
     * "Marketing;Ciberseguridad;".
     */
    private String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.append(AppTestBase.<HolderTalksList>bind(list, i).titleTxt.getText()).append(';');
        }
        return titles.toString();
    }

    /**
     * Reads the fill colour defined in a drawable resource, so the expected icon colours come from
     * the app's own resources.
     */
    private int colorOf(int drawable) {
        return ((GradientDrawable) agenda.getResources().getDrawable(drawable)).getColor().getDefaultColor();
    }

    @Test
    public void eachDayTabListsTheTalksOfItsDay() throws Exception {
        seed("talks/t1", talk(1, "recepcion", "Bienvenida", "", ""));
        seed("talks/t2", talk(1, "charla", "Blockchain", "Ana Ruiz", "Cadenas de bloques"));
        seed("talks/t3", talk(1, "break", "Café", "", ""));
        seed("talks/t4", talk(2, "charla", "Marketing", "Jon Uriarte", ""));
        seed("talks/t5", talk(3, "charla", "Talento", "", "Mesa redonda"));
        // The talks are seeded before the activity is built, so the first load already holds all
        // five.
        ActivityController<ActivityAgenda> controller = Robolectric.buildActivity(ActivityAgenda.class).setup();
        agenda = controller.get();
        idle();

        TabLayout tabs = agenda.findViewById(R.id.agenda_tabs);
        // The five talks span days 1 to 3, so three tabs are expected.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Día 2", tabs.getTabAt(1).getText().toString());

        assertEquals("Bienvenida;Blockchain;Café;", titles(list(1)));
        assertEquals("Marketing;", titles(list(2)));
        assertEquals("Talento;", titles(list(3)));

        // Added after the screen loaded; it must appear at the end of day 2 without rebuilding the
        // activity, and day 1 must stay unchanged.
        seed("talks/t6", talk(2, "charla", "Ciberseguridad", "", ""));
        idle();
        // Keeps the day-2 list so it can be checked again after the activity is destroyed.
        RecyclerView day2 = list(2);
        assertEquals("Bienvenida;Blockchain;Café;", titles(list(1)));
        assertEquals("Marketing;Ciberseguridad;", titles(day2));

        agenda.findViewById(R.id.activity_agenda_back_btn).performClick();
        assertTrue(agenda.isFinishing());
        controller.destroy();
        // Seeded after destroy; the held list must still show two titles, so the screen stops
        // reacting to database changes once destroyed.
        seed("talks/t7", talk(2, "charla", "Cierre", "", ""));
        idle();
        assertEquals("Marketing;Ciberseguridad;", titles(day2));
    }

    @Test
    public void rowsAreStripedColouredByTypeAndHideEmptyLines() throws Exception {
        seed("talks/t1", talk(1, "recepcion", "Bienvenida", "", ""));
        seed("talks/t2", talk(1, "charla", "Blockchain", "Ana Ruiz", "Cadenas de bloques"));
        seed("talks/t3", talk(1, "break", "Café", "", ""));
        agenda = Robolectric.buildActivity(ActivityAgenda.class).setup().get();
        idle();
        RecyclerView list = list(1);
        // Rows 0 and 2 are expected on the red background and row 1 on white.
        int red = agenda.getResources().getColor(R.color.transparent_red);
        int white = agenda.getResources().getColor(R.color.text_white);

        // Reception has empty speakers and content, so both lines must be hidden, and its icon is
        // green.
        HolderTalksList reception = bind(list, 0);
        assertEquals(red, ((ColorDrawable) reception.container.getBackground()).getColor());
        assertEquals(colorOf(R.drawable.radius_imageview_green), ((GradientDrawable) reception.icon.getBackground()).getColor().getDefaultColor());
        assertEquals(View.GONE, reception.speakersTxt.getVisibility());
        assertEquals(View.GONE, reception.contentTxt.getVisibility());

        // A talk with speakers and content shows both, and its icon is blue.
        HolderTalksList talk = bind(list, 1);
        assertEquals(white, ((ColorDrawable) talk.container.getBackground()).getColor());
        assertEquals(colorOf(R.drawable.radius_imageview_blue), ((GradientDrawable) talk.icon.getBackground()).getColor().getDefaultColor());
        assertEquals(View.VISIBLE, talk.speakersTxt.getVisibility());
        assertEquals("Cadenas de bloques", talk.contentTxt.getText().toString());

        // The break row is red with an orange icon.
        HolderTalksList coffee = bind(list, 2);
        assertEquals(red, ((ColorDrawable) coffee.container.getBackground()).getColor());
        assertEquals(colorOf(R.drawable.radius_imageview_orange), ((GradientDrawable) coffee.icon.getBackground()).getColor().getDefaultColor());
    }
}
