/*
 * Caches the views of one agenda talk row (title, hour, content, speakers, icon and container) for
 * a RecyclerView adapter, so each view is looked up by id only once per row.
 */
package holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zenmerel.com.btw2017.R;

public class HolderTalksList extends RecyclerView.ViewHolder{

    /**
     * Starts null and is only read in getInstance.
     */
    private static HolderTalksList instance = null;
    public TextView titleTxt;
    public TextView hourTxt;
    public TextView contentTxt;
    public TextView speakersTxt;
    public ImageView icon;
    public LinearLayout container;

    /**
     * Private, so holders are only made through getInstance; each field is looked up in the given
     * itemView.
     */
    private HolderTalksList(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.holder_talks_list_container);
        this.titleTxt = itemView.findViewById(R.id.holder_talks_list_title);
        this.hourTxt = itemView.findViewById(R.id.holder_talks_list_hour);
        this.contentTxt = itemView.findViewById(R.id.holder_talks_list_content);
        this.speakersTxt = itemView.findViewById(R.id.holder_talks_list_speakers);
        this.icon = itemView.findViewById(R.id.holder_talks_list_icon);
    }

    /**
     * With instance left null here, every call creates a new holder for the supplied itemView, so
     * each row keeps its own views.
     */
    public static HolderTalksList getInstance(View itemView){
        if(instance == null){
            return new HolderTalksList(itemView);
        }

        return instance;
    }
}
