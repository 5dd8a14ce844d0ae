/*
 * Binds a list of Speaker objects into RecyclerView rows, each showing a circular network image,
 * name, job and company, with a per-speaker click handler on the row container. The list starts
 * empty and is replaced wholesale by updateSpeakersList, which triggers a full rebind. Images load
 * through the image loader taken from the ServerRequest instance when the adapter is created.
 */
package adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.activities.ActivitySpeakers;

import com.android.volley.toolbox.ImageLoader;

import holders.HolderSpeakers;

import java.util.ArrayList;

import listeners.RvSpeakersListener;

import net.ServerRequest;

import object.Speaker;

import widgets.CircleNetworkImageView;

public class SpeakersAdapter extends RecyclerView.Adapter<HolderSpeakers> {

    private ArrayList<Speaker> speakers = new ArrayList<>();
    private ImageLoader imageLoader;
    private ActivitySpeakers activitySpeakers;

    public SpeakersAdapter(ActivitySpeakers activitySpeakers) {
        this.activitySpeakers = activitySpeakers;
        this.imageLoader = ServerRequest.getInstance(this.activitySpeakers).getImageLoader();
    }

    @Override
    public HolderSpeakers onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_speakers, parent, false);
        return HolderSpeakers.getInstance(view);
    }

    @Override
    public void onBindViewHolder(HolderSpeakers holder, int position) {
        Speaker speaker = speakers.get(position);

        LinearLayout container = holder.container;
        CircleNetworkImageView image = holder.image;
        TextView nameTxt = holder.nameTxt;
        TextView jobTxt = holder.jobTxt;
        TextView companyTxt = holder.companyTxt;

        image.setDrawingCacheEnabled(true);
        // The URL is loaded through the single image loader fetched in the constructor, so every
        // row uses that same loader.
        image.setImageUrl(speaker.imagen, imageLoader);
        nameTxt.setText(speaker.nombre);
        jobTxt.setText(speaker.puesto);
        companyTxt.setText(speaker.empresa);

        // A fresh listener is set on every bind, so a recycled row never keeps the click target of
        // the speaker it showed before.
        container.setOnClickListener(new RvSpeakersListener(activitySpeakers, speaker));
    }

    public void updateSpeakersList(ArrayList<Speaker> speakersList) {
        this.speakers = speakersList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list from updateSpeakersList counts as zero rows, so onBindViewHolder is then
        // never asked to read it.
        return speakers != null ? speakers.size() : 0;
    }
}
