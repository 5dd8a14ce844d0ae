/*
 * Caches the views of one talk row (day, title, hour, content and container) for a RecyclerView
 * adapter, looking each up once by id.
 */
package holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import zenmerel.com.btw2017.R;

public class HolderTalks extends RecyclerView.ViewHolder{

    /**
     * Starts null; only getInstance reads it.
     */
    private static HolderTalks instance = null;
    public TextView dayTxt;
    public TextView titleTxt;
    public TextView hourTxt;
    public TextView contentTxt;
    public LinearLayout container;

    private HolderTalks(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.holder_talks_container);
        this.dayTxt = itemView.findViewById(R.id.holder_talks_day);
        this.titleTxt = itemView.findViewById(R.id.holder_talks_title);
        this.hourTxt = itemView.findViewById(R.id.holder_talks_hour);
        this.contentTxt = itemView.findViewById(R.id.holder_talks_content);
    }

    /**
     * Since instance is never set in this class, each call returns a new holder bound to the
     * itemView it was given.
     */
    public static HolderTalks getInstance(View itemView){
        if(instance == null){
            return new HolderTalks(itemView);
        }

        return instance;
    }
}
