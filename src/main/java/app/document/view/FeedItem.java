package app.document.view;

import java.io.Serializable;

/**
 * A document that a screen hands to the document screen: the asset path of its text, its title,
 * and a short description (or null).
 */
public class FeedItem implements Serializable {
    private final String path;
    private final String title;
    private final String description;

    public FeedItem(String path, String title, String description) {
        this.path = path;
        this.title = title;
        this.description = description;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
