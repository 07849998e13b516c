/*
 * Shows one device's face-recognition records in a swipe-menu list with a recent tab and an
 * acquaintance tab, plus a relation filter picked from a bottom dialog. initEventAndData asks the
 * presenter for relation names and the first page; the FaceRecordView callbacks showRelations,
 * showFaces, showPushMessages and removeFace feed results back in. Every callback reads or writes
 * the shared `records` list. The adapter gets a copy or subset built by getRecordsByType or
 * getRecordsByRelation. An edited record returned from another screen is merged back into
 * `records` and into the matching stored push message.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.device.session.util.DevLog;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter.OnItemClickListener2;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceRecordActivity extends
    BaseActivity<com.zaldefen.ulifeplus.ui.FaceRecognition.FaceRecordPresenter>
    implements FaceRecordView {
  FaceRecordAdapter adapter;
  ArrayAdapter<String> typeAdapter;
  PushMessage selectedMessage;
  String[] relationNames;
  GosSwipeMenuRecyclerView lrv_ai_list;
  SwipeRefreshLayout mSwipeRefreshLay;
  ImageView mRightImg;
  TextView right_text;
  TextView tv_recently;
  TextView tv_acquaintance;
  Spinner spi_type;
  TextView tv_recently_days;
  LinearLayout ll_type;
  RadioGroup radioGroup;
  LinearLayout ll_no_data;
  View v_recent;
  View v_acquaintance;
  LinearLayout ll_relation;
  TextView tv_relation;
  /**
   * Master list behind every displayed list. It is cleared by a page-0 showFaces and by a
   * non-append showPushMessages.
   */
  List<FaceRecord> records;
  /**
   * -1 means no type is chosen, and getRecordsByType then returns every record. getRecordsByType
   * overwrites this field with its argument.
   */
  int selectedPosition;
  int itemPosition;
  String[] defaultRelations;
  /**
   * Face ids seen in the latest showPushMessages batch. That method and addRecord use it to drop
   * duplicates.
   */
  List<Integer> recordIds;
  /**
   * Empty means unfiltered. Otherwise it holds the relation name that record.info.relation must
   * equal.
   */
  String relationFilter;
  int days = 7;
  int page;
  int pageSize;
  /**
   * When false, showPushMessages clears `records` before adding the new batch.
   */
  boolean append;
  /**
   * True on the recent tab. With an empty filter, getRecordsByRelation then returns `records`
   * itself rather than a copy without strangers.
   */
  boolean recentMode;
  Dialog relationDialog;
  View.OnClickListener clickListener;
  private SwipeMenuCreator swipeMenuCreator;
  private OnSwipeMenuItemClickListener swipeMenuItemClickListener;
  private OnItemClickListener2 adapterListener;
  private RecyclerView.OnScrollListener scrollListener;
  private SwipeRefreshLayout.OnRefreshListener refreshListener;

  public FaceRecordActivity() {
    this.records = new ArrayList<>();
    this.selectedPosition = -1;
    this.itemPosition = 0;
    this.defaultRelations = new String[] { "家人", "朋友", "亲戚", "邻居", "快递", "外卖", "物业" };
    this.recordIds = new ArrayList<>();
    this.relationFilter = "";
    this.page = 0;
    this.pageSize = 20;
    this.append = false;
    this.recentMode = true;
    this.clickListener = new RelationOptionClickListener(this);
    this.swipeMenuCreator = new DeleteMenuCreator(this);
    this.swipeMenuItemClickListener = new DeleteMenuItemClickListener(this);
    this.adapterListener = new FaceItemClickListener(this);
    this.scrollListener = new LoadMoreScrollListener(this);
    this.refreshListener = new RefreshListener(this);
  }

  private void showRelationDialog() {
    // A new dialog is built on each call. Relation names that arrived since the last opening are
    // therefore shown.
    this.relationDialog = new Dialog(this, R.style.DialogTheme);
    View contentView = View.inflate(this, R.layout.choose_relation_dialog, null);
    this.relationDialog.setContentView(contentView);
    Window dialogWindow = this.relationDialog.getWindow();
    // 80 is Gravity.BOTTOM, and the layout -1 by -2 is match-parent width with wrap-content
    // height, so the dialog sits as a bottom sheet.
    dialogWindow.setGravity(80);
    dialogWindow.setWindowAnimations(R.style.anim_menu_bottombar);
    dialogWindow.setLayout(-1, -2);
    this.relationDialog.findViewById(R.id.tv_cancel).setOnClickListener(this.clickListener);
    String strAll = this.getString(R.string.all);
    this.getString(R.string.stranger);
    LinearLayout ll_relation_1 = (LinearLayout) this.relationDialog.findViewById(R.id.ll_relation);
    LinearLayout ll_relation_2 = (LinearLayout) this.relationDialog.findViewById(R.id.ll_relation2);

    TextView tv_player;
    int i;
    // Child 0 of the first row is always "all", and child i shows relationNames[i - 1].
    // Children with no matching name, or all of them if relationNames is null, keep their
    // layout text.
    for (i = 0; i < ll_relation_1.getChildCount(); ++i) {
      tv_player = (TextView) ll_relation_1.getChildAt(i);
      tv_player.setOnClickListener(this.clickListener);
      if (i == 0) {
        tv_player.setText(strAll);
      } else if (this.relationNames != null && this.relationNames.length > i - 1) {
        tv_player.setText(this.relationNames[i - 1]);
      }
    }

    // The second row continues the relation list after the first three entries.
    for (i = 0; i < ll_relation_2.getChildCount(); ++i) {
      tv_player = (TextView) ll_relation_2.getChildAt(i);
      tv_player.setOnClickListener(this.clickListener);
      // Example: with five names, child 0 gets name 3 and child 1 gets name 4. Child 2 fails 5 >
      // 5, so it and every later child is hidden.
      if (this.relationNames != null && this.relationNames.length > i + 3) {
        tv_player.setText(this.relationNames[i + 3]);
      } else {
        // 8 is View.GONE.
        tv_player.setVisibility(8);
      }
    }

    this.relationDialog.show();
  }

  public void filterByRelation(String relation) {
    // Page 0 makes showFaces replace the list instead of appending to it.
    this.page = 0;
    if (this.getString(R.string.all).equals(relation)) {
      this.relationFilter = "";
    } else {
      this.relationFilter = relation;
    }

    // With no filter the query is limited to the last `days` days. With a relation, -1 is sent in
    // place of the day count. The empty filter is sent in place of the "all" label.
    if (TextUtils.isEmpty(this.relationFilter)) {
      this.mPresenter
          .loadFaces(this.mPresenter.mDeviceId,
              this.relationFilter, this.days, this.page, this.pageSize);
    } else {
      this.mPresenter
          .loadFaces(this.mPresenter.mDeviceId,
              relation, -1, this.page, this.pageSize);
    }

  }

  /**
   * The case is chosen by relationFilter, but matching uses the argument; the callers shown pass
   * relationFilter. In recent mode with no filter, the live `records` list is returned, not a
   * copy.
   */
  public List<FaceRecord> getRecordsByRelation(String relation) {
    List<FaceRecord> faceRecords = new ArrayList<>();
    int i;
    FaceRecord record;
    if (TextUtils.isEmpty(this.relationFilter)) {
      if (this.recentMode) {
        return this.records;
      } else {
        String stranger = this.getString(R.string.stranger);

        for (i = 0; i < this.records.size(); ++i) {
          record = this.records.get(i);
          // Outside recent mode with no filter, records whose relation equals the stranger label
          // are left out.
          if (!stranger.equals(record.info.relation)) {
            faceRecords.add(record);
          }
        }

        return faceRecords;
      }
    } else {
      for (i = 0; i < this.records.size(); ++i) {
        record = this.records.get(i);
        if (relation.equals(record.info.relation)) {
          faceRecords.add(record);
        }
      }

      return faceRecords;
    }
  }

  /**
   * Inserts at the front. If the face id is in recordIds, it scans from the end down to index 1
   * and removes older copies, so the new record at index 0 survives. Example: [A(5), B(7)] with 5
   * known; adding C(5) gives [C, A, B], then A is removed, leaving [C, B].
   */
  public void addRecord(FaceRecord record) {
    this.records.add(0, record);
    int i;
    if (this.recordIds.contains(Integer.valueOf(record.info.faceId))) {
      for (i = this.records.size() - 1; i > 0; --i) {
        if (this.records.get(i).info.faceId == record.info.faceId) {
          this.records.remove(i);
        }
      }
    }

    this.adapter.updateRecords(this.getRecordsByType(this.selectedPosition));
  }

  @Override
  public synchronized void showPushMessages(List<PushMessage> messages) {
    PushMessage message;
    FaceRecord record;
    synchronized (this.records) {
      if (!this.append) {
        this.records.clear();
      }

      this.recordIds.clear();

      // Walks the batch from last to first. The first record met per face id is kept. recordIds is
      // reset even when appending, so duplicates are only checked within this batch.
      for (int i = messages.size() - 1; i >= 0; --i) {
        message = messages.get(i);
        // Only messages with alarm type 1002 are parsed. A parsed record without info is skipped.
        if (message.alarmType == 1002) {
          record = PushMessageFaceParser.parse(message);
          if (record.info != null && !this.recordIds.contains(Integer.valueOf(record.info.faceId))) {
            this.records.add(record);
            this.recordIds.add(Integer.valueOf(record.info.faceId));
          }
        }
      }

      // initEventAndData already installs an adapter, so this branch only runs if the callback
      // arrives before it.
      if (this.adapter == null) {
        this.adapter = new FaceRecordAdapter(this.getRecordsByType(this.selectedPosition), this);
        this.adapter.setItemClickListener(this.adapterListener);
        this.lrv_ai_list.setAdapter(this.adapter);
      } else {
        this.adapter.updateRecords(this.getRecordsByType(this.selectedPosition));
      }

    }
  }

  @Override
  public void showRelations(String[] relations) {
    // Only stored here. The names appear the next time the relation dialog opens.
    this.relationNames = relations;
  }

  public void loadPage(String relation, int days) {
    this.page = 0;
    // relationFilter is left unchanged, so the next refresh of the adapter still applies the
    // current filter.
    this.mPresenter
        .loadFaces(this.mPresenter.mDeviceId,
            relation, days, this.page, this.pageSize);
  }

  /**
   * Takes the record out of the adapter's list and out of `records`, then tells the adapter.
   */
  @Override
  public void removeFace(int position) {
    if (this.adapter != null) {
      // position indexes the adapter's filtered list, not `records`. The record removed there is
      // then removed from `records` by equality.
      this.records.remove(this.adapter.records.remove(position));
      this.adapter.notifyItemRemoved(position);
    }

  }

  /**
   * Page 0 replaces the list and later pages append to it. The empty-state view shows only when
   * no records are loaded.
   */
  @Override
  public void showFaces(List<FaceRecord> faceRecords) {
    if (this.page == 0) {
      this.records.clear();
    }

    // Checked before addAll, so on a later page an empty result with earlier records still hides
    // the empty view.
    this.ll_no_data.setVisibility(this.records.isEmpty() && faceRecords.isEmpty() ? View.VISIBLE : View.GONE);
    this.records.addAll(faceRecords);
    if (this.adapter == null) {
      this.adapter = new FaceRecordAdapter(this.getRecordsByType(this.selectedPosition), this);
      this.adapter.setItemClickListener(this.adapterListener);
      this.lrv_ai_list.setAdapter(this.adapter);
    } else {
      this.adapter.updateRecords(this.getRecordsByRelation(this.relationFilter));
    }

  }

  @Override
  protected void getIntentExtras(Intent intent) {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_face_record;
  }

  @Override
  protected void initEventAndData(Bundle savedInstanceState) {
    this.setTitles(R.string.string_message);
    this.mSwipeRefreshLay.setOnRefreshListener(this.refreshListener);
    this.lrv_ai_list.setLongPressDragEnabled(false);
    this.lrv_ai_list.setLayoutManager(new LinearLayoutManager(this));
    this.lrv_ai_list.setSwipeMenuCreator(this.swipeMenuCreator);
    this.lrv_ai_list.setSwipeMenuItemClickListener(this.swipeMenuItemClickListener);
    this.lrv_ai_list.setHasFixedSize(true);
    this.lrv_ai_list.addOnScrollListener(this.scrollListener);
    // An empty adapter is attached before any data arrives, so the later callbacks normally take
    // their update branch.
    ArrayList<FaceRecord> faceRecords = new ArrayList<>();
    this.adapter = new FaceRecordAdapter(faceRecords, this);
    this.adapter.setItemClickListener(this.adapterListener);
    this.lrv_ai_list.setAdapter(this.adapter);
    this.radioGroup.setOnCheckedChangeListener(new FaceRecordCheckedListener(this));
    this.mPresenter
        .requestRelations(this.mPresenter.mDeviceId);
    // The first load has no filter: 7 days, page 0, 20 records per page.
    this.mPresenter
        .loadFaces(this.mPresenter.mDeviceId,
            "", this.days, this.page, this.pageSize);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK.
    if (resultCode == -1) {
      FaceRecord record = (FaceRecord) data.getSerializableExtra("AI_RECORD");

      FaceRecord faceRecord;
      int i;
      // Records are matched by rank, and only the first record with that rank receives the edited
      // info.
      for (i = 0; i < this.records.size(); ++i) {
        faceRecord = this.records.get(i);
        if (faceRecord.rank == record.rank) {
          faceRecord.info = record.info;
          break;
        }
      }

      this.adapter.updateRecords(this.getRecordsByRelation(this.relationFilter));

      try {
        // The push message is found through the adapter row at itemPosition, not through the
        // record matched above.
        if (this.itemPosition < this.adapter.records.size()) {
          faceRecord = this.adapter.records.get(this.itemPosition);
          this.selectedMessage = null;

          // The loop does not stop at a match, so the last message whose tsDisplay equals the row
          // timestamp is the one chosen.
          for (i = 0; i < this.mPresenter.pushMessages
              .size(); ++i) {
            PushMessage message =
                this.mPresenter.pushMessages.get(i);
            if (faceRecord.timestamp == message.tsDisplay) {
              this.selectedMessage = message;
            }
          }

          if (this.selectedMessage != null) {
            // The message url holds a JSON object. Its age, name, relation and sex are
            // overwritten, with the relation URL-encoded twice, and the message is then saved
            // through the presenter.
            JSONObject json = new JSONObject(this.selectedMessage.url);
            json.put("Age", record.info.age);
            json.put("Name", record.info.name);
            json.put("Relation", URLEncoder.encode(URLEncoder.encode(record.info.relation)));
            json.put("Sex", record.info.sex);
            this.selectedMessage.url = json.toString();
            DevLog.log("aiface", this.selectedMessage.url);
            this.mPresenter.savePushMessage(this.selectedMessage);
          }
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_acquaintance:
        // Work is done only when the acquaintance indicator is hidden, so a repeated click on the
        // current tab does not reload. A stored filter is reapplied; otherwise the unfiltered list
        // reloads, but only if relation names are known.
        this.recentMode = false;
        if (this.v_acquaintance.getVisibility() == View.GONE) {
          if (!TextUtils.isEmpty(this.relationFilter)) {
            this.tv_relation.setText(this.relationFilter);
            this.filterByRelation(this.relationFilter);
          } else if (this.relationNames != null && this.relationNames.length > 0) {
            this.filterByRelation("");
          }

          this.v_recent.setVisibility(View.GONE);
          this.v_acquaintance.setVisibility(View.VISIBLE);
          this.ll_relation.setVisibility(View.VISIBLE);
        }
        break;
      case R.id.rl_recent:
        // Switching to recent clears the filter and hides the relation row.
        this.recentMode = true;
        if (this.v_recent.getVisibility() == View.GONE) {
          this.v_recent.setVisibility(View.VISIBLE);
          this.v_acquaintance.setVisibility(View.GONE);
          this.ll_relation.setVisibility(View.GONE);
          this.filterByRelation("");
        }
        break;
      case R.id.ll_relation:
        this.showRelationDialog();
        break;
      case R.id.right_img:
      case R.id.right_text:
        // Adds a blank placeholder record at the top, with rank 1 and the current time, through
        // addRecord.
        FaceRecord record = new FaceRecord();
        record.faceId = "";
        record.rank = 1;
        record.timestamp = System.currentTimeMillis();
        record.flag = 1;
        FaceInfo info = new FaceInfo();
        info.sex = 0;
        info.age = 0;
        info.relation = "";
        info.curUrl = "";
        record.info = info;
        this.addRecord(record);
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Stores type in selectedPosition. -1 returns a new list of all records, so the adapter never
   * shares `records`. With no typeAdapter the result is empty; otherwise only records whose
   * relation equals that spinner item are kept.
   */
  public List<FaceRecord> getRecordsByType(int type) {
    if (this.records == null) {
      this.records = new ArrayList<>();
    }

    this.selectedPosition = type;
    if (type == -1) {
      List<FaceRecord> recnet = new ArrayList<>();
      recnet.addAll(this.records);
      return recnet;
    } else if (this.typeAdapter == null) {
      return new ArrayList<>();
    } else {
      String relation = this.typeAdapter.getItem(type);
      List<FaceRecord> recordsByType = new ArrayList<>();

      for (int i = 0; i < this.records.size(); ++i) {
        FaceRecord record = this.records.get(i);
        String recordRelation = record.info.relation;
        if (relation.equals(recordRelation)) {
          recordsByType.add(record);
        }
      }

      return recordsByType;
    }
  }
}
