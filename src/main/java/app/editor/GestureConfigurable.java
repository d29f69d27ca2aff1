/*
 * Package-private contract for attaching a scroll container and switching gesture detection and
 * zoom.
 */
package app.editor;

import app.view.Scrollable;

interface GestureConfigurable {

    void setScrollView(Scrollable scrollable);

    void setEnableGestureDetector(boolean enable);

    void setZoomEnable(boolean enable);

}
