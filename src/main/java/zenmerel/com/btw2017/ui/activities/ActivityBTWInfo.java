/*
 * Shows the event information screen with a back button and a registration button, both handled by
 * ActivityBTWInfoOnClickListener, and a registration note set as spannable text. It also logs a
 * Firebase Analytics view event on creation.
 */
package zenmerel.com.btw2017.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import zenmerel.com.btw2017.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import constants.C;

import listeners.ActivityBTWInfoOnClickListener;

public class ActivityBTWInfo extends AppCompatActivity {

    private ImageView backBtn;
    private TextView registerBtn, textRegistro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btwinfo);
        initViews();
        setOnClick();
        setAnalytics();
    }

    private void initViews() {
        backBtn = findViewById(R.id.activity_info_btw_back_btn);
        registerBtn = findViewById(R.id.info_btn_registro);
        textRegistro = findViewById(R.id.info_text_registro);

        SpannableString s = new SpannableString("Te puedes registrar en esta misma web o pormedio del correo de contacto: contacto@eventos.example");
        // The movement method lets the text view pass touches to any clickable spans in its text.
        textRegistro.setMovementMethod(LinkMovementMethod.getInstance());
        textRegistro.setText(s, TextView.BufferType.SPANNABLE);
    }

    private void setOnClick() {
        backBtn.setOnClickListener(new ActivityBTWInfoOnClickListener(this));
        // Each button gets its own listener instance built from this activity, and onClick is
        // handed the button that was tapped.
        registerBtn.setOnClickListener(new ActivityBTWInfoOnClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setAnalytics() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, C.SCREEN_CATEGORY_FIREBASE);
        // screen_info is the name this screen reports under the shared screen category.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "screen_info");
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }
}
