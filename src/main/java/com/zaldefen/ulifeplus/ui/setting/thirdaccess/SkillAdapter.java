/*
 * Shows a vertical list of skills in a RecyclerView. Each row shows one SkillBean's name, followed
 * by its describe lines. Those lines are added as TextViews built in code on every bind. The
 * adapter reads directly from the list handed to its constructor; it has no setter and no notify
 * calls.
 */
package com.zaldefen.ulifeplus.ui.setting.thirdaccess;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;

import java.util.List;

public class SkillAdapter extends RecyclerView.Adapter<SkillAdapter.SkillViewHolder> {
    private List<SkillBean> skills;
    private Context context;

    /**
     * Caches the name view and the container that receives the generated describe lines, so
     * binding skips repeated lookups.
     */
    public static class SkillViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        LinearLayout describesLayout;

        public SkillViewHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.item_act_alex_tv);
            this.describesLayout = (LinearLayout) itemView.findViewById(R.id.item_act_alex_ll);
        }
    }

    public SkillAdapter(List<SkillBean> skills, Context context) {
        this.skills = skills;
        this.context = context;
    }

    @Override
    public SkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve.
        return new SkillViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_rv_thirdaccess, parent, false));
    }

    @Override
    public void onBindViewHolder(SkillViewHolder skillViewHolder, int position) {
        SkillBean bean = this.skills.get(position);
        // -2 is WRAP_CONTENT for both width and height; this one params object is shared by every
        // line added in this bind.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        // Margins are in pixels: 10 on the left and 20 below each line, so successive lines are
        // spaced apart.
        params.setMargins(10, 0, 0, 20);
        Log.e("AlexRVadapter", "onBindViewHolder: ");
        skillViewHolder.nameText.setText(bean.getSkillName());
        // Holders are recycled, so lines from the skill previously bound to this row must be
        // removed before new ones are added.
        skillViewHolder.describesLayout.removeAllViews();
        // A skill whose describes list was never set makes size() throw; an empty list adds no
        // lines.
        for (int i = 0; i < bean.getDescribes().size(); i = i + 1) {
            TextView iText = new TextView(this.context);
            iText.setLayoutParams(params);
            iText.setTextSize(13.0f);
            iText.setTextColor(Color.parseColor("#808080"));
            SpannableString ss = new SpannableString((CharSequence) bean.getDescribes().get(i));
            // LeadingMarginSpan.Standard(0, 40) leaves the first line flush and indents each
            // wrapped line by 40 pixels, so long entries wrap under their text rather than under
            // the leading number.
            ss.setSpan(new LeadingMarginSpan.Standard(0, 40), 0, 0, 18);
            iText.setText(ss);
            skillViewHolder.describesLayout.addView(iText, params);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the constructor's list at call time; changes to that list are not announced to
        // the RecyclerView by this class.
        return this.skills.size();
    }
}
