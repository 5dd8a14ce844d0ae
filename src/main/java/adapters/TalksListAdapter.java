/*
 * Lists the talks of an agenda page in a RecyclerView. Each row gets the talk's time, title,
 * content and speakers text, a striped background by position, an icon background chosen by the
 * talk's kind, and hidden text views where the speakers or content text is empty. The list is
 * replaced by updateTalksList, and colours and drawables come from the agenda activity's
 * resources.
 */
package adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.activities.ActivityAgenda;

import holders.HolderTalksList;

import java.util.ArrayList;

import object.Talk;

public class TalksListAdapter extends RecyclerView.Adapter<HolderTalksList> {
    /**
     * These three strings are matched against talk_id in setIcon to pick the icon background.
     */
    private final static String TALK_ID_BREAK = "break";
    private final static String TALK_ID_CHARLA = "charla";
    private final static String TALK_ID_RECEPCION = "recepcion";
    private ArrayList<Talk> talks = new ArrayList<>();
    private ActivityAgenda activityAgenda;

    public TalksListAdapter(ActivityAgenda activityAgenda) {
        this.activityAgenda = activityAgenda;
    }

    @Override
    public HolderTalksList onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_talks_list, parent, false);
        return HolderTalksList.getInstance(view);
    }

    @Override
    public void onBindViewHolder(HolderTalksList holder, int position) {
        Talk talk = talks.get(position);

        LinearLayout container = holder.container;
        TextView speakersTxt = holder.speakersTxt;
        TextView contentTxt = holder.contentTxt;
        TextView hourTxt = holder.hourTxt;
        TextView titleTxt = holder.titleTxt;
        ImageView icon = holder.icon;

        contentTxt.setText(talk.contenido);
        hourTxt.setText(talk.horario);
        titleTxt.setText(talk.titulo);
        speakersTxt.setText(talk.ponentes_literal);

        // Styling runs after the texts are set; background and visibility are rewritten on every
        // bind because a recycled holder still carries the previous row's state.
        setContainerBackground(container, position);
        setIcon(icon, talk);
        setOptionalLayouts(speakersTxt, contentTxt, talk);
    }

    public void updateTalksList(ArrayList<Talk> talks) {
        this.talks = talks;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return talks != null ? talks.size() : 0;
    }

    private void setContainerBackground(LinearLayout container, int position) {
        // Rows alternate by position: 0, 2 and 4 get transparent_red, and 1, 3 and 5 get
        // text_white; both branches set a colour, so a recycled row never keeps the wrong stripe.
        if (position % 2 == 0) {
            container.setBackgroundColor(activityAgenda.getResources().getColor(R.color.transparent_red));
        } else {
            container.setBackgroundColor(activityAgenda.getResources().getColor(R.color.text_white));
        }
    }

    private void setIcon(ImageView icon, Talk talk) {
        // Switching on a String compares with equals, so a null talk_id throws; an id other than
        // the three known ones leaves the icon's background as it was.
        switch (talk.talk_id) {
            case TALK_ID_BREAK:
                icon.setBackground(activityAgenda.getResources().getDrawable(R.drawable.radius_imageview_orange));
                break;
            case TALK_ID_RECEPCION:
                icon.setBackground(activityAgenda.getResources().getDrawable(R.drawable.radius_imageview_green));
                break;
            case TALK_ID_CHARLA:
                icon.setBackground(activityAgenda.getResources().getDrawable(R.drawable.radius_imageview_blue));
                break;
        }
    }

    private void setOptionalLayouts(TextView speakersTxt, TextView contentTxt, Talk talk) {
        // Recycled holders may have been hidden before, so visibility is reset each time
        if (talk.ponentes_literal.equals(""))
            speakersTxt.setVisibility(View.GONE);
        else
            speakersTxt.setVisibility(View.VISIBLE);

        // The content view follows the same rule: it is hidden for an empty contenido and shown
        // otherwise.
        if (talk.contenido.equals(""))
            contentTxt.setVisibility(View.GONE);
        else
            contentTxt.setVisibility(View.VISIBLE);
    }
}
