/*
 * Handles the two buttons of the notification dialog by id. Cancel dismisses the dialog through
 * the reference given at construction. Ok is routed to acceptAction. Clicks on any other id are
 * ignored, and the listener keeps no state besides that dialog reference.
 */
package listeners;

import android.view.View;

import zenmerel.com.btw2017.R;
import zenmerel.com.btw2017.ui.dialogs.DialogNotification;

public class DialogNotificationOnClickListener implements View.OnClickListener {

    private DialogNotification dialogNotification;

    public DialogNotificationOnClickListener(DialogNotification dialogNotification){
        this.dialogNotification = dialogNotification;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id){
            case R.id.dialog_notification_cancel_btn:
                cancelAction();
                break;

            case R.id.dialog_notification_ok_btn:
                acceptAction();
                break;
        }
    }

    private void cancelAction() {
        this.dialogNotification.dismiss();
    }

    private void acceptAction(){

    }
}
