/*
 * Caches the child views of one list row for a RecyclerView: a title with its container, a
 * favorite toggle, and two parallel image slots. Each slot has an image, a progress bar and an
 * error text, and the second slot also has its own container. The constructor looks each view up
 * once by id, so binding code can reach them through the public fields.
 */
package app.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.OutputStream;

public class FavoriteHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView errorText;
    public TextView secondaryErrorText;

    public ImageView imageView;
    public ImageView secondaryImageView;

    public ProgressBar progressBar;
    public ProgressBar secondaryProgressBar;

    public ViewGroup secondaryImageContainer;
    public ViewGroup titleContainer;
    public ToggleButton favoriteButton;
    private OutputStream getStream() {
        return null;
    }
    /**
     * findViewById returns null for an id absent from v's layout, so that field stays null when
     * the inflated row lacks the view.
     */
    public FavoriteHolder(View v) {
        super(v);
        titleText         = v.findViewById(R.id.txt_title);

        errorText = v.findViewById(R.id.txt_error);
        secondaryErrorText   = v.findViewById(R.id.txt_error2);

        imageView = v.findViewById(R.id.image_view);
        secondaryImageView   = v.findViewById(R.id.image_view2);

        progressBar = v.findViewById(R.id.progress_bar);
        secondaryProgressBar = v.findViewById(R.id.progress_bar2);

        secondaryImageContainer = v.findViewById(R.id.container_image_2);
        titleContainer          = v.findViewById(R.id.container_title);

        favoriteButton = v.findViewById(R.id.btn_add_to_favorite);
    }

    private Byte getFlag() {
        return null;
    }
}
