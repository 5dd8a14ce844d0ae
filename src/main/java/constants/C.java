/*
 * Holds shared string constants (separators, punctuation, URL and phone prefixes, and a few
 * analytics, social-network and e-mail values) so other code builds text and links from one set of
 * literals. The class is final and every field is a static constant, so it is read through the
 * class name.
 */
package constants;

public final class C {
    public static final String EMPTY = "";
    public static final String NULL = "null";
    public static final String COLON = ":";
    public static final String DOT = ".";
    public static final String COMA = ",";
    public static final String WHITESPACE = " ";
    /**
     * Percent-encoded form of a space, for use inside URLs where WHITESPACE cannot appear as is.
     */
    public static final String HTML_WHITESPACE = "%20";
    public static final String AT = "@";
    public static final String SLASH = "/";
    public static final String DASH_SEPARATOR = " - ";
    public static final String DASH = "-";
    public static final String BACK_SLASH = "\\";
    public static final String QUESTION = "?";
    public static final String AMPERSAND = "&";
    public static final String EQUAL = "=";
    public static final String PLUS = "+";
    public static final String UNDEFINED = "undefined";
    public static final String DEGREE = "º";
    public static final String DOC = "Doc";
    public static final String DOLLAR = "$";
    public static final String DOT_CENTERED = "·";
    public static final String EURO = "€";
    public static final String NEWLINE = "\n";
    /**
     * HTML numeric character reference for character 13, the carriage return.
     */
    public static final String ASCII_NEWLINE = "&#13;";
    /**
     * Scheme prefixes, which are prepended to bare host text to form absolute links.
     */
    public static final String HTTPS = "https://";
    public static final String HTTP = "http://";
    public static final String TEL = "tel:";

    //Analytics
    public static final String SCREEN_CATEGORY_FIREBASE = "screen"; //Page Category

    //Social Network
    public static final String HASHTAG_TWITTER = "#btw19";

    //E-mail
    public static final String EMAIL_TYPE = "message/rfc822";
}
