/*
 * Enforces a character cap on FeedbackActivity's feedback field. beforeTextChanged keeps the
 * sequence it is given, and afterTextChanged writes the new length into feedbackLimit as
 * "length/limit". When the kept sequence is longer than the limit, it removes text at the cursor
 * and writes the result back.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import android.text.Editable;
import android.text.TextWatcher;

class FeedbackLimitWatcher  implements  TextWatcher{
    /**
     * Set on every beforeTextChanged and read in afterTextChanged for the over-limit check.
     */
    private CharSequence temp;
    private int		  selectionStart;
    private int		  editEnd;
    final FeedbackActivity activity;
    final int limit;
    FeedbackLimitWatcher(FeedbackActivity activity, int limit) {
        this.activity = activity;
        this.limit = limit;


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        int number = editable.length();
        // Example: after typing the 37th character with limit 500, the counter reads "37/500".
        activity.feedbackLimit.setText(number + "/" + limit);
        selectionStart = activity.feedbackEditText.getSelectionStart();
        editEnd = activity.feedbackEditText.getSelectionEnd();
        // The length test uses temp, the sequence from beforeTextChanged, not the editable's
        // length taken above.
        if (temp.length() > limit) {
            // Deletes from one position before the selection start through the selection end,
            // which removes the character just typed plus any selected text.
            editable.delete(selectionStart - 1, editEnd);
            int tempSelection = selectionStart;
            // Writing the edited text back resets the cursor, so the saved start is applied again
            // on the next line.
            activity.feedbackEditText.setText(editable);
            activity.feedbackEditText.setSelection(tempSelection);
        }
    }


}
