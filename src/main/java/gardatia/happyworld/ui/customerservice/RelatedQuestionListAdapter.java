/*
 * Builds each related-question row from a HelpingResponse.RelateBean and shows its getRelaname
 * text. MyListviewAdapter handles the list itself.
 */
package gardatia.happyworld.ui.customerservice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import gardatia.happyworld.R;
import gardatia.happyworld.adapter.MyListviewAdapter;
import gardatia.happyworld.domain.customerService.HelpingResponse;

/**
 * Rows of related help questions, each showing the question's name.
 */
public class RelatedQuestionListAdapter extends MyListviewAdapter<HelpingResponse.RelateBean> {

    public RelatedQuestionListAdapter(Context context, List<HelpingResponse.RelateBean> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused but get no holder, so findViewById runs on every getView call, recycled
        // rows included.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_related_question, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.related_question_name);
        // getItem reads the list directly, so position must be below getCount.
        name.setText(getItem(position).getRelaname());
        return convertView;
    }
}
