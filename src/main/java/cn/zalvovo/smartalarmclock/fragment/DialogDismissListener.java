/*
 * Runs when the set-alarm popup closes, whatever closed it, and puts away the keyboard that the
 * name field may have opened.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * Hides the soft keyboard of the name field when the set-alarm dialog closes.
 */
class DialogDismissListener implements PopupWindow.OnDismissListener {
    final MainFragment owner;
    final EditText nameEdit;

    DialogDismissListener(MainFragment owner, EditText nameEdit) {
        this.owner = owner;
        this.nameEdit = nameEdit;
    }

    @Override
    public void onDismiss() {
        // The service is looked up through the field's own context, so no Activity reference is
        // needed.
        InputMethodManager imm = (InputMethodManager) nameEdit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides by the field's window token; flag 0 adds no extra conditions.
        imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
    }
}
