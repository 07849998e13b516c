/*
 * Runs on the UI thread once TempListBuildTask has refilled the presenter's unitLabels. It titles
 * the dialog for the limit being edited, shows the new label list, then picks the selected row.
 * Before choosing that row it checks the two limits held by the view: if the lower limit parses
 * above the upper one, both limits are set to the value of the limit not being edited. All state
 * it reads and writes belongs to the presenter, reached through the building task.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import com.zaldefen.ulifeplus.R;

import ulife.zaldefen.com.loglib.Logger;

/**
 * Holds the task that built the list, so it can read the same checkedId and selectedTemp and reach
 * the same presenter.
 */
class SelectionUpdateTask implements Runnable {
    final TempListBuildTask task;

    SelectionUpdateTask(TempListBuildTask tempListBuildTask) {
        this.task = tempListBuildTask;
    }

    @Override
    public void run() {
        // Logs every label now in the list; the loop changes no state.
        for (String temp : this.task.presenter.unitLabels) {
            Logger.d("TempSettingPresenter", "tempList >>> temp=" + temp);
        }
        TempSettingView view = this.task.presenter.mView;
        // Only the upper-limit id gets the upper title; any other checkedId gets the lower-limit
        // title.
        String string = this.task.checkedId == R.id.radioBtn_upperLimit ? this.task.presenter.mActivity.getString(R.string.temp_setting_upper_limit_setting) : this.task.presenter.mActivity.getString(R.string.temp_setting_lower_limit_setting);
        view.setTitle(string);
        TempSettingPresenter tempSettingPresenter = this.task.presenter;
        tempSettingPresenter.mView.showTempList(tempSettingPresenter.unitLabels);
        TempSettingPresenter presenter = this.task.presenter;
        // A lower limit above the upper limit is clamped to the upper limit
        if (this.task.checkedId == R.id.radioBtn_lowerLimit
                && presenter.parseTemp(presenter.mView.getLowerTempLimit()) > presenter.parseTemp(presenter.mView.getUpperTempLimit())) {
            // Example: editing the lower limit while the lower limit parses to 30 and the upper to
            // 25, so both limits become the upper string and that label is selected.
            Logger.d("TempSettingPresenter", "tempList.indexOf(mView.getUpperTempLimit())=" + presenter.unitLabels.indexOf(presenter.mView.getUpperTempLimit()));
            presenter.mView.setTempLimits(presenter.mView.getUpperTempLimit(), presenter.mView.getUpperTempLimit());
            presenter.mView.setSelectedIndex(presenter.unitLabels.indexOf(presenter.mView.getUpperTempLimit()));
            return;
        }
        // An upper limit below the lower limit is clamped to the lower limit
        if (this.task.checkedId == R.id.radioBtn_upperLimit
                && presenter.parseTemp(presenter.mView.getLowerTempLimit()) > presenter.parseTemp(presenter.mView.getUpperTempLimit())) {
            // Mirror case while editing the upper limit: both limits take the lower string, and
            // the lower label's index is selected.
            Logger.d("TempSettingPresenter", "tempList.indexOf(mView.getLowerTempLimit())=" + presenter.unitLabels.indexOf(presenter.mView.getLowerTempLimit()));
            presenter.mView.setTempLimits(presenter.mView.getLowerTempLimit(), presenter.mView.getLowerTempLimit());
            presenter.mView.setSelectedIndex(presenter.unitLabels.indexOf(presenter.mView.getLowerTempLimit()));
            return;
        }
        // With no clamp, the row for the caller's selectedTemp is selected; if that label is not
        // in the rebuilt list, indexOf yields -1, which is passed to the view as is.
        presenter.mView.setSelectedIndex(presenter.unitLabels.indexOf(this.task.selectedTemp));
    }
}
