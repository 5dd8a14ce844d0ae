/*
 * Robolectric tests of the speakers grid and the speaker detail screen, both fed from data seeded
 * into the in-memory database. Each screen is checked after the first snapshot arrives, again
 * after a live change, and once more after it is destroyed, when further writes must no longer
 * alter what it shows. Photos come from a served image, so their roundness is awaited rather than
 * read at once.
 */
package zenmerel.com.btw2017;

import android.content.Intent;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

import holders.HolderTalks;
import object.Speaker;
import object.Talk;
import zenmerel.com.btw2017.ui.activities.ActivityAgenda;
import zenmerel.com.btw2017.ui.activities.ActivitySpeakers;
import zenmerel.com.btw2017.ui.activities.ActivitySpeakersMoreInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The speakers grid and a speaker's detail screen. */
public class SpeakersTest extends AppTestBase {

    /**
     * True only once the view holds a circular RoundedBitmapDrawable, which the callers poll for
     * because the photo appears later than the text.
     */
    private static boolean round(ImageView image) {
        return image.getDrawable() instanceof RoundedBitmapDrawable
                && ((RoundedBitmapDrawable) image.getDrawable()).isCircular();
    }

    @Test
    public void gridShowsTheSpeakersWithRoundPhotosAndATapOpensTheDetail() throws Exception {
        String photo = servePhoto();
        // The argument order, per the assertions below, is company, photo, LinkedIn link, name,
        // job and id.
        seed("speakers/s1", new Speaker("Acme", photo, "https://linkedin.example/ana", "Ana Ruiz", "CTO", "sp1"));
        seed("speakers/s2", new Speaker("Beta", photo, "https://linkedin.example/jon", "Jon Uriarte", "CEO", "sp2"));
        ActivitySpeakers speakers = Robolectric.buildActivity(ActivitySpeakers.class).setup().get();
        idle();

        assertEquals(View.GONE, speakers.findViewById(R.id.activity_speakers_progress).getVisibility());
        RecyclerView grid = speakers.findViewById(R.id.activity_speakers_list);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        View second = grid.getChildAt(1);
        assertEquals("Jon Uriarte", text(second, R.id.holder_speakers_name));
        assertEquals("CEO", text(second, R.id.holder_speakers_job));
        assertEquals("Beta", text(second, R.id.holder_speakers_company));
        waitFor(() -> round(second.findViewById(R.id.holder_speakers_img)));

        second.performClick();
        Intent intent = nextStarted();
        assertEquals(ActivitySpeakersMoreInfo.class.getName(), intent.getComponent().getClassName());
        // The detail screen gets the speaker wrapped by Parceler under SPEAKER_EXTRA; its id shows
        // that the tapped cell, not the first, was sent.
        Speaker speaker = Parcels.unwrap(intent.getParcelableExtra(ActivitySpeakersMoreInfo.SPEAKER_EXTRA));
        assertEquals("sp2", speaker.id);
    }

    @Test
    public void aChangeShowsEachSpeakerOnceAndAClosedGridIsNoLongerUpdated() throws Exception {
        seed("speakers/s1", new Speaker("Acme", "", "", "Ana Ruiz", "CTO", "sp1"));
        ActivityController<ActivitySpeakers> controller = Robolectric.buildActivity(ActivitySpeakers.class).setup();
        idle();
        RecyclerView grid = controller.get().findViewById(R.id.activity_speakers_list);

        seed("speakers/s2", new Speaker("Beta", "", "", "Jon Uriarte", "CEO", "sp2"));
        idle();
        // The listener gets the whole speakers node again after this write, and a count of 2, not
        // 3, shows the list is replaced rather than appended to.
        assertEquals(2, grid.getAdapter().getItemCount());

        controller.destroy();
        seed("speakers/s3", new Speaker("Gamma", "", "", "Leire Sanz", "CFO", "sp3"));
        idle();
        // After destroy the s3 write leaves the count at 2, so the closed grid no longer takes
        // changes.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void detailShowsTheSpeakerAndOnlyTheirTalks() throws Exception {
        String photo = servePhoto();
        HashMap<String, Object> ana = new HashMap<>();
        ana.put("0", "sp1");
        HashMap<String, Object> both = new HashMap<>();
        both.put("0", "sp2");
        both.put("1", "sp1");
        HashMap<String, Object> jon = new HashMap<>();
        // Talks name speakers by the values of this map: t3 has key sp1 but value sp2, so it must
        // not count as Ana's talk.
        jon.put("sp1", "sp2");
        seed("talks/t1", new Talk("", "Día 1", "10:00", "Blockchain", 1, "Ana Ruiz", "charla", ana));
        // The speakers text "Jon, Ana" differs from her full name, so t2 can only match through
        // its map.
        seed("talks/t2", new Talk("", "Día 2", "11:00", "Mesa redonda", 2, "Jon, Ana", "charla", both));
        seed("talks/t3", new Talk("", "Día 2", "12:00", "Marketing", 2, "Jon Uriarte", "charla", jon));
        // A null map is dropped when stored, so t4 has no speakers child at all, and it must not
        // break the filter.
        seed("talks/t4", new Talk("", "Día 1", "09:00", "Bienvenida", 1, "", "recepcion", null));
        Speaker speaker = new Speaker("Acme", photo, "https://linkedin.example/ana", "Ana Ruiz", "CTO", "sp1");
        Intent intent = new Intent(app, ActivitySpeakersMoreInfo.class)
                .putExtra(ActivitySpeakersMoreInfo.SPEAKER_EXTRA, Parcels.wrap(speaker));
        ActivityController<ActivitySpeakersMoreInfo> controller = Robolectric.buildActivity(ActivitySpeakersMoreInfo.class, intent).setup();
        ActivitySpeakersMoreInfo detail = controller.get();
        idle();

        assertEquals("Ana Ruiz", text(detail.getWindow().getDecorView(), R.id.speaker_name));
        assertEquals("Acme - CTO", text(detail.getWindow().getDecorView(), R.id.speaker_job));
        waitFor(() -> round(detail.findViewById(R.id.speaker_image)));
        RecyclerView talks = detail.findViewById(R.id.speaker_talk_list);
        // Only t1 and t2 list sp1 among their map values, giving two talks in that order.
        assertEquals(2, talks.getAdapter().getItemCount());
        assertEquals("Blockchain", AppTestBase.<HolderTalks>bind(talks, 0).titleTxt.getText().toString());
        assertEquals("Mesa redonda", AppTestBase.<HolderTalks>bind(talks, 1).titleTxt.getText().toString());
        seed("talks/t5", new Talk("", "Día 3", "13:00", "Cierre", 3, "Ana Ruiz", "charla", ana));
        idle();
        // A talk written while the screen is open is added live.
        assertEquals(3, talks.getAdapter().getItemCount());

        detail.findViewById(R.id.speaker_linkedin_btn).performClick();
        // The LinkedIn button starts an intent whose data is the speaker's profile link.
        assertEquals("https://linkedin.example/ana", nextStarted().getDataString());
        detail.findViewById(R.id.speaker_agenda_completa_btn).performClick();
        assertOpens(ActivityAgenda.class);
        detail.findViewById(R.id.activity_speakers_more_back_btn).performClick();
        assertTrue(detail.isFinishing());
        controller.destroy();
        seed("talks/t6", new Talk("", "Día 4", "14:00", "Despedida", 4, "Ana Ruiz", "charla", ana));
        idle();
        // Once the screen is destroyed, the t6 write leaves the count at 3.
        assertEquals(3, talks.getAdapter().getItemCount());
    }
}
