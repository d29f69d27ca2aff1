/*
 * Contract for a selectable theme: a display label plus an Android style resource id.
 */
package app.core2;

public interface ThemeOption {
    String getLabel();

    int getStyleId();
}
