/*
 * Only afterTextChanged acts, so each finished edit makes exactly one call into
 * ChooseCountryActivity.filterCountries; the two earlier callbacks are left empty.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the country list by the search text after each edit.
 */
class SearchTextWatcher implements TextWatcher {
    final ChooseCountryActivity activity;

    SearchTextWatcher(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The field's whole current text is passed, not the changed span, so filterCountries
        // always gets the complete query.
        activity.filterCountries(editable.toString());
    }
}
