/*
 * Caches the views of one speaker row (photo, name, job, company and container) so an adapter can
 * fill a RecyclerView item without looking views up again on each bind.
 */
package holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import zenmerel.com.btw2017.R;

import widgets.CircleNetworkImageView;

public class HolderSpeakers extends RecyclerView.ViewHolder{

    /**
     * Starts null and is only read in getInstance.
     */
    private static HolderSpeakers instance = null;
    public CircleNetworkImageView image;
    public TextView nameTxt;
    public TextView jobTxt;
    public TextView companyTxt;
    public LinearLayout container;

    private HolderSpeakers(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.holder_speakers_container);
        this.image = itemView.findViewById(R.id.holder_speakers_img);
        this.nameTxt = itemView.findViewById(R.id.holder_speakers_name);
        this.jobTxt = itemView.findViewById(R.id.holder_speakers_job);
        this.companyTxt = itemView.findViewById(R.id.holder_speakers_company);
    }

    /**
     * As instance is null and this class never assigns it, each call builds a new holder for the
     * given itemView, so every row keeps its own views.
     */
    public static HolderSpeakers getInstance(View itemView){
        if(instance == null){
            return new HolderSpeakers(itemView);
        }

        return instance;
    }
}
