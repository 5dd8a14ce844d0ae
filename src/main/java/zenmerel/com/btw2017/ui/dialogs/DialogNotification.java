/*
 * Shows a dialog with a title text, a content text and two buttons. The constructor does all setup
 * in a fixed order: it sets the layout, looks up the four views, fills both texts from its
 * arguments, then attaches listeners. The lookups must follow setContentView and come before the
 * text and listener steps, because until then the fields are still null.
 */
package zenmerel.com.btw2017.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import zenmerel.com.btw2017.R;

import listeners.DialogNotificationOnClickListener;

/**
 * Clase creada para mostrar un dialog con un titulo, un contenido
 * y los botones de aceptar y cancelar
 */

public class DialogNotification extends Dialog {

    private TextView txtTitle;
    private TextView txtContent;
    private Button okBtn;
    private Button cancelBtn;


    public DialogNotification(@NonNull Context context,
                              @NonNull String txtTitle ,
                              @NonNull String txtContent){
        super(context);
        setContentView(R.layout.dialog_notification);
        initViews();
        setTextViewStr(txtTitle, txtContent);
        setOnClick();
    }

    private void initViews(){
        txtTitle = findViewById(R.id.dialog_notification_title_txt);
        txtContent = findViewById(R.id.dialog_notification_content_txt);
        okBtn = findViewById(R.id.dialog_notification_ok_btn);
        cancelBtn = findViewById(R.id.dialog_notification_cancel_btn);
    }

    private void setOnClick(){
        // Each button gets its own listener instance, and each is given this dialog.
        okBtn.setOnClickListener(new DialogNotificationOnClickListener(this));
        cancelBtn.setOnClickListener(new DialogNotificationOnClickListener(this));
    }

    /**
     * The parameters share names with the TextView fields, so this. is needed to reach the fields.
     */
    private void setTextViewStr(String txtTitle, String txtContent) {
        this.txtTitle.setText(txtTitle);
        this.txtContent.setText(txtContent);
    }

}
