/*
 * Process-wide toast with a custom layout. init inflates the layout once and stores the text view
 * id; showText sets that view's text and shows the same Toast each time. Before init, showText
 * does nothing.
 */
package cn.zalvovo.smartalarmclock.views.toast;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastHelper {

    private static Toast toast;
    private static int textViewId;

    public static void init(Context context, int layoutId, int textViewId) {
        toast = new Toast(context);
        View view = LinearLayout.inflate(context,layoutId,null);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        ToastHelper.textViewId = textViewId;
    }

    public static void showText(String text) {
        if (toast != null) {
            // The id must name a TextView inside the layout passed to init; otherwise the cast or
            // setText fails.
            TextView textView = (TextView) toast.getView().findViewById(textViewId);
            textView.setText(text);
            toast.show();
        }
    }
}
