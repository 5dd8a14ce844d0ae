/*
 * Drives the first-run onboarding by handing four prepared OnboarderPage objects to the Onboarder
 * base screen. Finishing the tour opens ActivityMain, stores false under the first_time preference
 * key and closes this screen. The back key is routed to the base class's skip action.
 */
package zenmerel.com.btw2017.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import object.OnboarderPage;

import preferences.Preferences;

import widgets.Onboarder;

public class ActivityOnboarder extends Onboarder {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages are handed over only after the base onCreate has run, in the order page1 to page4.
        setOnboardPagesReady(getOnboarders());
    }

    @Override
    public void onFinishButtonPressed() {
        openMainActivity();
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen; it takes the same path as the skip button.
        onSkipButtonPressed();
    }

    private void openMainActivity() {
        // The main screen starts first, and the later finish takes onboarding off the back stack,
        // so back from the main screen does not return here.
        startActivity(new Intent(this, ActivityMain.class));
        setIsNotFirstAccesingPreference();
        finish();
    }

    private ArrayList<OnboarderPage> getOnboarders() {
        OnboarderPage page1 = getOnboarder(
                123456789,
                "",
                "",
                "Bilbao Tech Week es un evento diseñado para atraer la atención local, nacional e internacional al sector tecnológico en Bilbao, demostrar que es un centro tecnológico y una referencia a ser usada como ejemplo de innovación y colaboración.",
                false);

        OnboarderPage page2 = getOnboarder(
                0,
                "Agenda",
                "Días 7/8/9/10 Noviembre",
                "Amplio programa que se estructura en torno a cuatro grandes áreas temáticas con la tecnología. Además, se celebrarán tres talleres temáticos sobre emprendimiento.",
                true);

        OnboarderPage page3 = getOnboarder(
                0,
                "Speakers",
                "Desarrollo Software | Marketing Digital | Blockchain",
                "Los mejores Speakers especialistas en tecnología aplicada al Talento. Desarrollo del Software, Marketing Digital y Blockchain.",
                false);

        OnboarderPage page4 = getOnboarder(
                0,
                "Valora tu track",
                "",
                "Ayúdanos a mejorar valorando los tracks de cada día, y así podremos ir mejorando año a año.",
                false);


        // Only page2 is built with true as its last argument; the other three pass false.
        ArrayList<OnboarderPage> pages = new ArrayList<>();
        pages.add(page1);
        pages.add(page2);
        pages.add(page3);
        pages.add(page4);
        return pages;
    }

    private void setIsNotFirstAccesingPreference() {
        // Stored only when the tour ends here, so leaving before this point stores nothing through
        // this method.
        Preferences.getInstance().setPreference(this, false, "first_time");
    }

    private OnboarderPage getOnboarder(int id, String title, String subtitle, String description, boolean backgorundColor) {
        return new OnboarderPage(id, title, subtitle, description, backgorundColor);
    }

}
