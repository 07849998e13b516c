/*
 * Builds the temperature labels offered for the limit being edited, bounded by the other limit.
 * Upper-limit choices run from the current lower limit to a fixed top; lower-limit choices run
 * from a fixed bottom to the current upper limit. run() computes the range on whatever thread
 * executes it. It then posts to the UI thread, where the presenter's unitLabels list is replaced
 * and SelectionUpdateTask finishes the update.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import com.zaldefen.ulifeplus.R;

import java.util.List;

/**
 * The fields are final and read later by SelectionUpdateTask, so they describe the one request
 * this task was built for.
 */
class TempListBuildTask implements Runnable {
    final TempSettingPresenter presenter;
    final int checkedId;
    final int unitId;
    final String selectedTemp;

    TempListBuildTask(TempSettingPresenter presenter, int checkedId, int unitId, String selectedTemp) {
        this.presenter = presenter;
        this.checkedId = checkedId;
        this.unitId = unitId;
        this.selectedTemp = selectedTemp;
    }

    @Override
    public void run() {
        List<String> buildRange;
        List<String> labels;
        // Both branches target the same presenter list; only the bounds and unit suffix differ.
        if (this.checkedId == R.id.radioBtn_upperLimit) {
            labels = this.presenter.unitLabels;
            if (this.unitId == R.id.radioBtn_temp_c) {
                // The lower bound is the parsed current lower limit; the fixed top is 50 for
                // Celsius and 122 otherwise.
                buildRange = this.presenter.buildRange(this.presenter.parseTemp(this.presenter.mView.getLowerTempLimit()), 50, this.presenter.mActivity.getString(R.string.temp_setting_centigrade));
            } else {
                buildRange = this.presenter.buildRange(this.presenter.parseTemp(this.presenter.mView.getLowerTempLimit()), 122, this.presenter.mActivity.getString(R.string.temp_setting_degrees_F));
            }
        } else {
            labels = this.presenter.unitLabels;
            if (this.unitId == R.id.radioBtn_temp_c) {
                // The fixed bottom is -10 for Celsius and 14 otherwise; the top is the parsed
                // current upper limit.
                buildRange = this.presenter.buildRange(-10, this.presenter.parseTemp(this.presenter.mView.getUpperTempLimit()), this.presenter.mActivity.getString(R.string.temp_setting_centigrade));
            } else {
                buildRange = this.presenter.buildRange(14, this.presenter.parseTemp(this.presenter.mView.getUpperTempLimit()), this.presenter.mActivity.getString(R.string.temp_setting_degrees_F));
            }
        }
        // unitLabels is refilled on the UI thread, where SelectionUpdateTask reads it, so a later
        // task cannot change it while it is read. Cleared first so that labels from an earlier
        // unit or limit never remain.
        this.presenter.mActivity.runOnUiThread(() -> {
            labels.clear();
            labels.addAll(buildRange);
            // Runs synchronously inside the posted block, right after the refill, so the selection
            // logic always sees the finished list.
            new SelectionUpdateTask(this).run();
        });
    }
}
