/*
 * Screen for a device's motion detection settings: an on/off switch, a sensitivity level and a
 * grid of detection areas, plus a preview image and a description with an inline picture. The
 * presenter fetches the stored values and hands them back through showMotionSettings. Any edit
 * makes the save text visible. Saving reads all three controls and passes them to the presenter,
 * which then hides or shows the save text through setRightTextVisible. Leaving with edits that
 * differ from the presenter's cached values asks whether to save, unless the is_voxx flag is set.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.views.MotionLevelView;
import com.zaldefen.ulifeplus.views.MoveMotionSelectView;
import com.zaldefen.ulifeplus.views.SettingItemView;

import java.io.File;

public class SettingMoveMotionActivity extends BaseActivity<SettingMoveMotionPresenter>
        implements SettingMoveMotionView, SettingItemView.OnCheckedChangeListener, MotionLevelView.OnMotionLevelChangedListener,
        MoveMotionSelectView.OnViewItemSelectedChangedListener {
    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    MotionLevelView mMlvMove;
    MoveMotionSelectView mMmsvSelectView;
    Button mBtnSelectAll;
    SettingItemView mSivMoveSwitch;
    TextView mRightText;
    /** 显示移动侦测说明(带有检测区域图片) */
    TextView mTvMoveDescription;
    ImageView mIvSelectedView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_move_motion;
    }

    @Override
    protected void getIntentExtras(Intent extras) {
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.setting_move_motion);
        mRightText.setText(R.string.save);
        mRightText.setVisibility(View.VISIBLE);
        mRightImg.setVisibility(View.GONE);

        // Starts the device query and shows the preview immediately. The stored switch, level and
        // areas are applied when the presenter handles the device reply.
        mPresenter.loadMotionSettings();
        mSivMoveSwitch.setOnCheckedChangeListener(this);
        mMlvMove.setOnMotionLevelChangedListener(this);
        mMmsvSelectView.setOnViewItemSelectedChangedListener(this);

        //设置移动侦测检测区域图片的框
        mTvMoveDescription.setVisibility(View.VISIBLE);
        // The img src carries the drawable's resource id as a decimal string, and
        // DescriptionImageGetter receives that string when Html.fromHtml reaches the tag.
        String strDescript = getResources().getString(R.string.move_description) + "<img src='" + R.drawable.motion_detect_selected + "'>";
        mTvMoveDescription.setText(Html.fromHtml(strDescript, new DescriptionImageGetter(this), null));
    }

    @Override
    public void showMotionSettings(boolean enable, int level, boolean[] selectItems) {
        mSivMoveSwitch.setChecked(enable);
        mMlvMove.setLevel(level);
        mMmsvSelectView.setSelectedItems(selectItems);
    }

    @Override
    public void showPreviewImage(String previewImageUrl) {
        // The file's last-modified time becomes the Glide cache signature, so a rewritten preview
        // file is loaded again rather than served from cache. A missing file gives an empty
        // signature.
        File file = new File(previewImageUrl);
        String sign = "";
        if (file.exists()) {
            sign = "" + file.lastModified();
        }
        DrawableTypeRequest<String> builder = Glide.with(this).load(previewImageUrl);
        builder.placeholder(R.drawable.ic_fg_device_item);
        builder.signature(new StringSignature(sign));
        builder.crossFade(300);
        builder.error(R.drawable.ic_fg_device_item);
        builder.into(mIvSelectedView);
        mIvSelectedView.setScaleType(ImageView.ScaleType.FIT_XY);
    }


    @Override
    public void onMotionChanged() {
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        boolean[] selectItems = mMmsvSelectView.getViewItemSelectedStatus();
        // Compares what the controls show now with the values last read from or saved to the
        // device. An edit undone by hand therefore counts as no change.
        if (mPresenter.hasChanges(mSivMoveSwitch.isChecked(), mMlvMove.getLevel(), selectItems)) {
            // is_voxx 时不弹出保存对话框，直接退出
            if (getResources().getBoolean(R.bool.is_voxx)) {
                finish();
            } else {
                AppUtils.showSaveDialog(this, getString(R.string.save_dialog_title),
                        new SaveClickListener(this), new CloseClickListener(this));
            }
        } else {
            super.onBackPressed();
        }
    }

    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.back_img:
                this.onBackPressed();
                break;

            case R.id.btn_select_all:
                mRightText.setVisibility(View.VISIBLE);
                // Toggles between every area selected and not. The save text is shown first
                // because the selection changes either way.
                mMmsvSelectView.setSelectAll(!mMmsvSelectView.isSelectAll());
                break;

            case R.id.right_text:
                saveSettings();
                break;

            default:
                break;
        }
    }

    /**
     * Called from onClick and from SaveClickListener in the save dialog. It reads the three
     * controls at call time, so it must run while the views are bound.
     */
    final void saveSettings() {
        boolean[] selectItems = mMmsvSelectView.getViewItemSelectedStatus();
        mPresenter.saveMotionSettings(mSivMoveSwitch.isChecked(), mMlvMove.getLevel(), selectItems);
    }

    @Override
    public void onCheckedChanged(SettingItemView siv, boolean isChecked) {
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewItemSelected(View viewItem, int index) {
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRightTextVisible(boolean hide) {
        // The flag is inverted: true hides the save text, which the presenter passes after a
        // successful save, and false shows it after a failure.
        mRightText.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
