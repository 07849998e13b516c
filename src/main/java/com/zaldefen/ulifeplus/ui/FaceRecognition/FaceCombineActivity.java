/*
 * Lets the user pick one face record from a filterable list and hand it back to the screen that
 * started it. initEventAndData asks FaceCombinePresenter for relation names, and the presenter
 * answers through showPersonNames, which fills the spinner. Choosing a relation, in the spinner or
 * in the bottom dialog, calls filterByRelation, which resets paging and asks the presenter for
 * faces; the presenter answers through showFaceRecords. The merge button returns selectedItem as
 * the "AI_RECORD" extra with RESULT_OK, so the caller must have used start, which opens this
 * screen for a result.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter.OnItemClickListener2;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FaceCombineActivity extends BaseActivity<FaceCombinePresenter> implements FaceCombineView {
    GosSwipeMenuRecyclerView lrv_ai_list;
    SwipeRefreshLayout mSwipeRefreshLay;
    Spinner spi_type;
    LinearLayout ll_sure;
    LinearLayout ll_relation;
    TextView tv_relation;

    int selectedIndex = 0;
    int pageNumber = 0;
    /**
     * The presenter gets this only when the relation filter is empty; a named relation is sent
     * with -1 instead.
     */
    int dayRange = 7;//查询的日期范围,

    /**
     * Passed to the presenter as the skip count; filterByRelation puts it back to 0 so each new
     * filter starts from the first record.
     */
    int offset = 0;
    int pageSize = 20;//查询的每页的个数
    /**
     * While false, showFaceRecords replaces the contents of items instead of appending to them.
     */
    boolean loadingMore = false;

    List<FaceRecord> items;
    /**
     * Sent back to the caller on merge; while it is null, the merge button does nothing.
     */
    FaceRecord selectedItem;
    FaceRecordAdapter faceAdapter;

    private RecyclerView.OnScrollListener scrollListener = new ScrollLoadListener(this);

    /**
     * Given to faceAdapter when showFaceRecords creates it.
     */
    private OnItemClickListener2 adapterCallback = new FaceCombineItemClickListener(this);
    private ArrayAdapter<String> spinnerAdapter;
    View contentView;
    Dialog relationDialog;
    String[] relations;
    /**
     * The current relation filter; filterByRelation stores an empty string here when the "all"
     * option is chosen.
     */
    String relation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_combine;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        setTitles(getString(R.string.select_combine));
        lrv_ai_list.setLongPressDragEnabled(false);
        lrv_ai_list.setLayoutManager(new LinearLayoutManager(this));
        lrv_ai_list.setHasFixedSize(true);
        lrv_ai_list.addOnScrollListener(scrollListener);
        // The presenter answers through showPersonNames, which builds the relation spinner.
        mPresenter.mGetRelationList(mPresenter.mDeviceId);
        items = new ArrayList<>();
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }
    /**
     * Uses request code 0, and the caller reads the chosen record in its result. The device id
     * extra is not read by getIntentExtras here.
     */
    public static void start(Activity context, String deviceId) {
        Intent intent = new Intent(context, FaceCombineActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        context.startActivityForResult(intent, 0);
    }

    /**
     * Shared by the dialog's cancel button and by every relation option TextView in
     * showRelationDialog.
     */
    View.OnClickListener clickListener = new FaceCombineRelationOptionClickListener(this);

    /**
     * The view binding routes clicks on the relation row and on the merge and cancel buttons here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_relation:
                showRelationDialog();

                break;
            case R.id.btn_merge:
                if (null != selectedItem){
                    Intent intent = new Intent();
                    intent.putExtra("AI_RECORD",selectedItem);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
                break;
            case R.id.btn_cancel:
                // A position of -1 clears the highlighted row. notifyDataSetChanged redraws every
                // row so the old highlight disappears, and the confirm bar is hidden.
                faceAdapter.selectedPosition = -1;
                faceAdapter.notifyDataSetChanged();
                ll_sure.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Converts the selected spinner position back to its relation text and refilters the list with
     * it.
     */
    class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String relation = spinnerAdapter.getItem(position);
            filterByRelation(relation);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Keeps the names for showRelationDialog and makes the first one the current filter. For
     * example, ["Family","Friend"] sets relation to "Family" and shows a spinner with two entries.
     * An empty array leaves relation unchanged and hides the spinner.
     */
    void setRelationOptions(String[] data) {
        relations = data;
        if (null != relations && relations.length > 0) {
            relation = relations[0];
        }
        if (null != spinnerAdapter) {
            spinnerAdapter = null;
        }

        if (data.length > 0) {
            spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spi_type.setAdapter(spinnerAdapter);
            spi_type.setOnItemSelectedListener(new SpinnerSelectionListener());
            spi_type.setVisibility(View.VISIBLE);
        } else {
            spi_type.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a new bottom-aligned, full-width dialog on each call. In the first row, child 0 reads
     * "all" and child i shows relations[i-1]; a child whose index runs past the array keeps its
     * layout text. The second row always starts at relations[3]. For example, with five names,
     * child 0 shows relations[3], child 1 shows relations[4], and any later child is hidden.
     */
    private void showRelationDialog(){
        relationDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.choose_relation_dialog, null);
        relationDialog.setContentView(view);
        Window window = relationDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_menu_bottombar);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relationDialog.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);//弹框页，取消按钮
        LinearLayout ll_relation = (LinearLayout) relationDialog.findViewById(R.id.ll_relation);
        LinearLayout ll_relation2 = (LinearLayout) relationDialog.findViewById(R.id.ll_relation2);
        for (int i = 0; i < ll_relation.getChildCount(); i++) {
            TextView tv = (TextView)ll_relation.getChildAt(i);
            tv.setOnClickListener(clickListener);
            if (i == 0){
                tv.setText(getString(R.string.all));
            }else {
                if (relations == null || i - 1 >= relations.length){
                    continue;
                }
                tv.setText(relations[i-1]);
            }
        }
        for (int j = 0; j < ll_relation2.getChildCount(); j++){
            TextView tv = (TextView)ll_relation2.getChildAt(j);
            tv.setOnClickListener(clickListener);
            if (relations != null && relations.length>j+3) {
                tv.setText(relations[j+3]);
            }else {
                tv.setVisibility(View.GONE);
            }
        }
        relationDialog.show();

    }

    //设置筛选关系
    public void filterByRelation(String relation) {
        // Paging restarts at the first record whenever the filter changes.
        offset = 0;

        if (getString(R.string.all).equals(relation)){
            this.relation = "";
        }else {
            this.relation = relation;
        }
        // A named relation is queried with day -1. The "all" case, stored as an empty string, is
        // limited to the last dayRange days, which is 7 by default.
        if(!TextUtils.isEmpty(this.relation)){
            mPresenter.loadFilteredFaces(mPresenter.mDeviceId, relation, -1, offset, pageSize);

        }else {
            mPresenter.loadFilteredFaces(mPresenter.mDeviceId, this.relation, dayRange, offset, pageSize);

        }
    }

    @Override
    public void showPersonNames(String[] names) {
        setRelationOptions(names);
    }

    @Override
    public void showFaceRecords(List<FaceRecord> records) {
        // Only an append, with loadingMore set, keeps the earlier entries in items.
        if (loadingMore == false) {
            items.clear();
        }
        items.addAll(records);
        // The adapter is created once, on the first batch, and after that it is given each new
        // batch through updateRecords. It always receives this batch, not the accumulated items
        // list.
        if (faceAdapter == null) {
            faceAdapter = new FaceRecordAdapter(records, this);
            faceAdapter.setItemClickListener(adapterCallback);
            lrv_ai_list.setAdapter(faceAdapter);
        } else {
            faceAdapter.updateRecords(records);
        }
    }

    @Override
    public void showPushMessages(List<PushMessage> msgs) {

    }

}
