/*
 * Dialog for the check_uodate_layout screen, with a message, a progress bar, and sure and cancel
 * buttons. The view fields are looked up in onCreate, so every setter and every show or hide
 * method must run after the dialog has been created, for instance after show(); before that the
 * fields are null. Callers supply all click behavior through setSureListener and
 * setCancelListener, because the dialog attaches no listener of its own.
 */
package cn.zalvovo.smartalarmclock.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zalvovo.smartalarmclock.R;

public class UpdateDialog extends Dialog {

    private Button sureButton;
    private Button cancelButton;
    private TextView messageView;
    private ProgressBar progressBar;

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * GONE also frees the button's space in the layout; showSureButton brings it back.
     */
    public void hideSureButton() {
        sureButton.setVisibility(View.GONE);
    }

    public void setSureListener(View.OnClickListener listener) {
        sureButton.setOnClickListener(listener);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void showSureButton() {
        sureButton.setVisibility(View.VISIBLE);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    /**
     * GONE removes the progress bar's space from the layout, and this class has no method that
     * shows it again.
     */
    public void hideProgress() { progressBar.setVisibility(View.GONE);}

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_uodate_layout);
        sureButton = (Button) findViewById(R.id.update_sure);
        cancelButton =(Button) findViewById(R.id.update_cancle);
        messageView = (TextView)findViewById(R.id.check_version_update_text);
        progressBar = (ProgressBar)findViewById(R.id.check_version_update_progress);
    }

}
