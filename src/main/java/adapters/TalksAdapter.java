/*
 * Shows a list of Talk objects in a RecyclerView, writing each talk's day, content, time and title
 * into the text views of a recycled holder. The list starts empty, and updateTalksList swaps in a
 * new one and asks for a full rebind.
 */
package adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.activities.ActivitySpeakersMoreInfo;

import holders.HolderTalks;

import java.util.ArrayList;

import object.Talk;

public class TalksAdapter extends RecyclerView.Adapter<HolderTalks> {
    private ArrayList<Talk> talks = new ArrayList<>();
    private ActivitySpeakersMoreInfo activitySpeakersMoreInfo;

    public TalksAdapter(ActivitySpeakersMoreInfo activitySpeakersMoreInfo) {
        this.activitySpeakersMoreInfo = activitySpeakersMoreInfo;
    }

    @Override
    public HolderTalks onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_talks, parent, false);
        return HolderTalks.getInstance(view);
    }

    @Override
    public void onBindViewHolder(HolderTalks holder, int position) {
        Talk talk = talks.get(position);

        TextView dayTxt = holder.dayTxt;
        TextView contentTxt = holder.contentTxt;
        TextView hourTxt = holder.hourTxt;
        TextView titleTxt = holder.titleTxt;

        dayTxt.setText(talk.dia);
        contentTxt.setText(talk.contenido);
        hourTxt.setText(talk.horario);
        titleTxt.setText(talk.titulo);
    }

    public void updateTalksList(ArrayList<Talk> talks) {
        // The passed list is kept by reference, so later changes to it show up only after another
        // notifyDataSetChanged.
        this.talks = talks;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return talks != null ? talks.size() : 0;
    }
}
