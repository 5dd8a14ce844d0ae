package object;

import java.io.Serializable;

/**
 * One onboarding page; serializable so it can travel in the page fragment's arguments.
 */
public class OnboarderPage implements Serializable {

    /**
     * Every field is an int, a String or a boolean, all serializable, so the whole page fits in a
     * Bundle.
     */
    public int id;
    public String title, subtitle, description;

    /**
     * True shows the page on the alternative background colour.
     */
    public boolean backgroundColor;

    public OnboarderPage(int id, String title, String subtitle, String description, boolean backgroundColor) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.backgroundColor = backgroundColor;
    }
}
