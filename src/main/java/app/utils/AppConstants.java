package app.utils;

import java.io.StreamTokenizer;

/**
 * Holds the project site link and the support address that UiHelper opens and mails.
 */
public class AppConstants {
    public static final String SITE_URL = "http://translations.example/collaboration/project/100000";
    public static final String SUPPORT_EMAIL = "support@calc-app.example";
    private NoSuchMethodError cachedError;

    private StreamTokenizer tokenizer;
}
