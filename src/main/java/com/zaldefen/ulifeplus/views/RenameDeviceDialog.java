/*
 * A full-screen, non-cancelable dialog for entering a device name, either typed or picked from a
 * preset popup. Clicks on the confirm button, the select-name view, the root view and the preset
 * items all go to one onClick that switches on view id. afterTextChanged enables confirm only for
 * a trimmed name of 1 to 63 characters. Confirm dismisses once validateName accepts the trimmed
 * text.
 */
package com.zaldefen.ulifeplus.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.zaldefen.ulifeplus.R;

public class RenameDeviceDialog extends Dialog implements View.OnClickListener
        , DialogInterface.OnDismissListener
        , DialogInterface.OnCancelListener
        , TextWatcher {
    private Button confirmButton;
    /**
     * Created on the first select-name click and reused after that. It is null until then, which
     * is why the blank-area and confirm cases check it.
     */
    protected PopupWindow nameSelectPopup;
    private View editNameLayout;
    private EditText nameEdit;
    private Activity activity;

    public RenameDeviceDialog(Activity context) {
        super(context, R.style.loading_dialog);
        activity = context;

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_main_dev_rename
                , null, false);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The content is sized to the full display in pixels, so the layout fills the screen.
        setContentView(view, new ViewGroup.LayoutParams(dm.widthPixels, dm.heightPixels));
        setCanceledOnTouchOutside(false);
        // Neither the back key nor outside taps close the dialog; it ends through confirm or a
        // dismiss call from outside.
        setCancelable(false);

        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);

        findViewById(R.id.iv_select_name).setOnClickListener(this);

        nameEdit = (EditText) findViewById(R.id.et_dev_name);
        editNameLayout = findViewById(R.id.ll_edit_name);
        // From here on, every text change, including setNameText, re-evaluates the confirm button.
        // Until the first change, the button keeps the enabled state the layout gives it.
        nameEdit.addTextChangedListener(this);

        setOnDismissListener(this);
        setOnCancelListener(this);
        view.setOnClickListener(this);
    }

    //预留函数，以便外部配置需要对内容进行合法性处理
    public boolean validateName(String nameStr) {
        // Returns true for any input, including empty text. It is public and non-final, so a
        // subclass can reject names, which stops confirm from dismissing.
        boolean result = true;
        return result;
    }

    public void setNameText(String nameStr) {
        nameEdit.setText(nameStr);
        // Moves the cursor to the end of the new text; nameStr must be non-null because its length
        // is read.
        nameEdit.setSelection(nameStr.length());
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm;
        switch (v.getId()) {
            case R.id.rl_rename:
                //点击内容区域之外的空白部分的操作，关闭下拉框和软件盘
                if (nameSelectPopup != null && nameSelectPopup.isShowing()) {
                    nameSelectPopup.dismiss();
                }
                imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
                }
                break;
            case R.id.iv_select_name:
                // The width comes from editNameLayout's measured width at the first click, after
                // layout, so the list matches the name row. The five preset items use this dialog
                // as their click listener.
                if (nameSelectPopup == null) {
                    View popupList = LayoutInflater.from(getContext()).inflate(R.layout.item_dev_name_select
                            , null, false);
                    int width = editNameLayout.getMeasuredWidth();
                    nameSelectPopup = new PopupWindow(popupList
                            , width
                            , ViewGroup.LayoutParams.WRAP_CONTENT);
                    nameSelectPopup.setOutsideTouchable(true);
                    popupList.findViewById(R.id.tv_ke_ting).setOnClickListener(this);
                    popupList.findViewById(R.id.tv_che_ku).setOnClickListener(this);
                    popupList.findViewById(R.id.tv_da_men).setOnClickListener(this);
                    popupList.findViewById(R.id.tv_ban_gong_shi).setOnClickListener(this);
                    popupList.findViewById(R.id.tv_ying_er_fang).setOnClickListener(this);
                }
                // The select-name click toggles the list: it opens it below the name row, or
                // closes it if shown.
                if (!nameSelectPopup.isShowing()) {
                    nameSelectPopup.showAsDropDown(editNameLayout);
                } else {
                    nameSelectPopup.dismiss();
                }
                break;
            case R.id.tv_ke_ting:
                // Each preset case fills in a string resource, puts the cursor at the end and
                // closes the popup. The popup is non-null here because these items exist only
                // inside it. In this case the popup stays open if validateName rejects the text.
                nameEdit.setText(R.string.ke_ting);
                nameEdit.setSelection(nameEdit.getText().toString().length());
                if (!validateName(nameEdit.getText().toString())) {
                    return;
                }
                nameSelectPopup.dismiss();
                break;
            case R.id.tv_che_ku:
                nameEdit.setText(R.string.che_ku);
                nameEdit.setSelection(nameEdit.getText().toString().length());
                nameSelectPopup.dismiss();
                break;
            case R.id.tv_da_men:
                nameEdit.setText(R.string.da_men);
                nameEdit.setSelection(nameEdit.getText().toString().length());
                nameSelectPopup.dismiss();
                break;
            case R.id.tv_ban_gong_shi:
                nameEdit.setText(R.string.ban_gong_shi);
                nameEdit.setSelection(nameEdit.getText().toString().length());
                nameSelectPopup.dismiss();
                break;
            case R.id.tv_ying_er_fang:
                nameEdit.setText(R.string.ying_er_fang);
                nameEdit.setSelection(nameEdit.getText().toString().length());
                nameSelectPopup.dismiss();
                break;
            case R.id.btn_confirm:
                // On success, an open popup is closed first, then the dialog.
                if (validateName(nameEdit.getText().toString().trim())) {
                    if (nameSelectPopup != null && nameSelectPopup.isShowing()) {
                        nameSelectPopup.dismiss();
                    }
                    dismiss();
                }
                break;
        }
    }

    /**
     * Both callbacks are registered in the constructor but do nothing, so a subclass can override
     * them.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String devNameTemp = nameEdit.getText().toString().trim();
        // For example, "   " trims to empty and disables confirm, "Garage" enables it, and a
        // 64-character name disables it.
        if (TextUtils.isEmpty(devNameTemp) || devNameTemp.length() > 63) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }
}
