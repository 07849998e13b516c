/*
 * Shows one recognized face record, lets the user edit its name, sex and tag, and saves the edits
 * through FaceDetailPresenter. getIntentExtras supplies aiRecord, initEventAndData then fills the
 * views through showRecord, and onClick handles every tap. aiRecord is changed in place on save.
 * The presenter reports the save outcome to onRefreshStateChanged, which hands the record back to
 * the caller and closes the screen.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.ui.FaceRecognition.image.FaceImageLoader;
import com.zaldefen.ulifeplus.ui.cloud.play.TFMessageActivityCM;
import com.zaldefen.ulifeplus.util.DateUtils;
import com.suke.widget.SwitchButton;

import java.io.File;

import ulife.zaldefen.com.loglib.Logger;

public class FaceDetailActivity extends BaseActivity<FaceDetailPresenter> implements FaceDetailCallback {

     TextView right_text;
     ImageView iv_face1;
     ImageView iv_face2;
     EditText et_name;
     RadioGroup rdg_sex;
    RadioButton rb_male;
    RadioButton rb_female;
    Spinner spi_type;
     TextView tv_lasttime;
     TextView tv_frequency;
     SwitchButton sb_push;
     LinearLayout ll_tag;
     ImageView iv_arrow_tag;
     TextView tv_family;
     TextView tv_friend;
     TextView tv_relative;
     TextView tv_neighbor;
     TextView tv_expressage;
     TextView tv_take_out;
     TextView tv_tenement;
     TextView tv_custom;
     EditText et_tag;
     TextView tv_device_name;
    /**
     * Record on screen. It must be set before showRecord or onClick runs, since both read its info
     * without a null check; onActivityResult replaces it with a returned record.
     */
    FaceRecord aiRecord;
    /**
     * Local path of the face picture. It stays null until a subclass stores a downloaded file, and
     * until then tapping iv_face1 does nothing.
     */
    String facePath;
    /**
     * Tag chip currently highlighted; switchView reads it before replacing it, so it must be
     * non-null first.
     */
    private TextView selectedTagView;

    /**
     * Starts FaceDetailActivityCM rather than this class, so the face file for the full-size
     * viewer gets downloaded; the record travels as a Serializable extra under "AI_RECORD".
     */
    public static void start(Context context, FaceRecord aiRecord,String deviceId) {
        Intent intent = new Intent(context, FaceDetailActivityCM.class);
        intent.putExtra("AI_RECORD", aiRecord);
        intent.putExtra("EXTRA_DEVICE_ID",deviceId);
        // the push receiver starts it from outside an activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        setTitles(R.string.personal_information);
        right_text.setText(R.string.save);

        showRecord(aiRecord);

        // The device must be known to DeviceManager for the presenter's device id, because its
        // name is read directly.
        Device device = DeviceManager.getInstance().findDevice(mPresenter.mDeviceId);
      tv_device_name.setText(getString(R.string.devinfo_device_name)+":"+device.deviceName);
        // Seeds the highlight with tv_family so the first switchView call has a chip to grey out.
        selectedTagView = tv_family;
    }

    private final int valueOne = 1;
    private final int valueTwo = 2;

    /**
     * Single handler for all clickable views, dispatched by view id.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            //更多识别记录
            case R.id.ll_record:
                TFMessageActivityCM.launch(this, aiRecord.info.faceId + "", mPresenter.mDeviceId, 0, false, 0);
                break;
            case R.id.tv_family:
            case R.id.tv_friend:
            case R.id.tv_relative:
            case R.id.tv_neighbor:
            case R.id.tv_expressage:
            case R.id.tv_take_out:
            case R.id.tv_tenement:
                // Preset chips copy their own label into et_tag and put the caret after it, e.g. a
                // 6-character label gives selection 6; clearing focus leaves the field inactive.
                switchView(view);
                String tag = ((TextView) view).getText().toString();
                et_tag.setText(tag);
                et_tag.setSelection(tag.length());
                et_tag.clearFocus();
                break;
            case R.id.tv_custom:
                switchView(view);
                // The custom chip empties the field and opens the keyboard so the user types the
                // tag.
                et_tag.setText("");
                et_tag.requestFocus();
                //弹出软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_tag, 0);
                break;
            case R.id.right_text:
                String name = et_name.getText().toString().trim();
                // Sex is coded 0 for male and 1 for anything else, including neither button
                // checked, matching the decoding in showRecord.
                int sex = rb_male.isChecked() ? 0 : 1;
                String relation = et_tag.getText().toString();
                FaceRecord item = aiRecord;
                FaceInfo info = item.info;
                int age = info.age;

                // The record is changed in place before the server replies. onRefreshStateChanged
                // returns this same object to the caller only when the save succeeds; the screen
                // closes either way.
                info.name = name;
                info.sex = sex;
                info.relation = relation;
                info.age = age;

                // The last argument is valueOne (1); the reply comes back through the presenter's
                // OnPlatformEvent, not as a return value.
                mPresenter.saveFace(info.faceId, item.faceId, info.curUrl, name, sex, age, relation, valueOne);
                break;
            case R.id.ll_merge:
             case R.id.tv_merge:
                FaceCombineActivity.start(this,mPresenter.mDeviceId);
                break;
            case R.id.iv_face1:
                if (facePath != null) {
                    openFile(new File(facePath));
                }
                break;
            //点击显示描述的布局
            case R.id.iv_arrow_tag:
                // Toggles the tag panel; the arrow points down while it is collapsed and up while
                // it is open.
                boolean visible = ll_tag.getVisibility() == View.VISIBLE;
                ll_tag.setVisibility(visible ? View.GONE : View.VISIBLE);
                iv_arrow_tag.setImageResource(visible ? R.drawable.icon_arrow_down_24 : R.drawable.icon_arrow_up_24);

                break;
        }
    }

    public void showRecord(FaceRecord item) {
        aiRecord=item;
        String strStranger =getString(R.string.stranger);
        // An empty name or one equal to the localized stranger label leaves the name field
        // untouched, so that label is not offered for editing.
        if (!TextUtils.isEmpty(aiRecord.info.name) && !strStranger.equals(aiRecord.info.name)) {
            et_name.setText(aiRecord.info.name);
        }
        // Sex 0 checks male; any other value checks female.
        if (aiRecord.info.sex == 0) {
            rb_male.setChecked(true);
        } else {
            rb_female.setChecked(true);
        }


        // A stored lastTime string wins; otherwise the raw timestamp is formatted.
        if (!TextUtils.isEmpty(aiRecord.lastTime)) {
            tv_lasttime.setText(getString(R.string.last_time) + aiRecord.lastTime);
        } else {
            String lastTime = DateUtils.formatTime(aiRecord.timestamp);
            tv_lasttime.setText(getString(R.string.last_time) + lastTime);
        }

        // For a frequency of 3 the text is the within_days string, then "3", then the times
        // string.
        tv_frequency.setText(getString(R.string.within_days) + aiRecord.info.frequency + getString(R.string.times));
        if (!TextUtils.isEmpty(aiRecord.info.relation)) {
            //标签
            et_tag.setText(aiRecord.info.relation);
        }
        // The listener is detached while the switch is set from the record, so that programmatic
        // change reaches no listener.
        sb_push.setOnCheckedChangeListener(null);
        sb_push.setChecked(aiRecord.info.isBack == 1);
        sb_push.setOnCheckedChangeListener(new FaceDetailSwitchListener(this));

        FaceImageLoader.load(this, iv_face1, aiRecord.info.curUrl);
    }

    /**
     * Greys the previous chip, turns the tapped one blue with white text, and records it; tapping
     * the selected chip again leaves it highlighted.
     */
    public void switchView(View v) {
        selectedTagView.setTextColor(getResources().getColor(R.color.color_666666));
        Drawable drawable =getResources().getDrawable(R.drawable.round_button_grey);
        selectedTagView.setBackground(drawable);

        TextView btn = (TextView) v;
        btn.setTextColor(getResources().getColor(R.color.white));
        Drawable drawable2 =getResources().getDrawable(R.drawable.round_button_blue);
        btn.setBackground(drawable2);
        selectedTagView = btn;
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        aiRecord = (FaceRecord) intent.getSerializableExtra("AI_RECORD");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_detail;
    }

    /**
     * Only a successful save sets RESULT_OK with the updated record; otherwise the caller receives
     * the default canceled result.
     */
    @Override
    public void onRefreshStateChanged(boolean isSuccess) {
        if (isSuccess) {
            Intent intent=new Intent();
            intent.putExtra("AI_RECORD",aiRecord);
            setResult(RESULT_OK,intent);
        }
        finish();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child returning RESULT_OK must include an
        // "AI_RECORD" extra, which is then shown.
        switch (resultCode) {
            case Activity.RESULT_OK:
                FaceRecord item = (FaceRecord) data.getSerializableExtra("AI_RECORD");
                showRecord(item);
                break;
        }
    }

    public void openFile(File file) {
        String mimeType = "image/*";

        Uri uri = null;
        // From API 24 a content Uri is built through FileProvider with the authority formed as
        // package name plus the file_provider_auth string; older versions use a plain file Uri.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {

            uri= FileProvider.getUriForFile(this, getPackageName() + getString(R.string.file_provider_auth), file);
        } else uri = Uri.fromFile(file);

        Logger.log("GalleryPresenter", "FileProvider=" + getPackageName() + getString(R.string.file_provider_auth));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Grants the viewer read access to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Logger.log("GalleryPresenter", "openFile >>> mimeType=" + mimeType);
        intent.setDataAndType(uri, mimeType);
        startActivity(intent);
    }


}
