/*
 * Shows a preview of one theme. newInstance stores a style id and list index as arguments;
 * onCreateView sets the theme label, then loads a cached PNG of the preview from the cache
 * directory through Picasso or, when none exists, inflates the calculator layout under that style,
 * draws it at full screen size into a bitmap, saves it as that PNG and shows it. The bitmap is
 * kept in a field so onDestroy can recycle it.
 */
package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.calc.keyboard.KeyboardManager;
import app.calc.keyboard.KeyboardSettings.KeyboardMode;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.SequenceInputStream;
import java.math.MathContext;

public class ThemePreviewFragment extends Fragment {

    protected SequenceInputStream inputStream;
    public MathContext mathContext;
    public Float floatValue;
    /**
     * Set only on the render path, so it stays null when the cached file was shown.
     */
    private Bitmap cachedBitmap;
    private static final String ARG_STYLE = "style";
    private static final String ARG_INDEX = "index";
    /**
     * Values go in the arguments Bundle so they survive when the framework recreates the fragment.
     */
    public static ThemePreviewFragment newInstance(int style, int index) {
        Bundle args = new Bundle();
        args.putInt(ARG_STYLE, style);
        args.putInt(ARG_INDEX, index);
        ThemePreviewFragment fragment = new ThemePreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        if (cachedBitmap != null)
            cachedBitmap.recycle();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_theme2, container, false);

        ImageView imageView = (ImageView) root.findViewById(R.id.image_view);

        TextView text = (TextView) root.findViewById(R.id.txt_name);
        int style = getArguments().getInt(ARG_STYLE);
        int position = getArguments().getInt(ARG_INDEX);

        // The label is read from the shared theme list by index, so it must match the list the
        // adapter used; it also names the cache file.
        String name = ThemeHelper.getThemes(getContext()).get(position).getLabel();

        text.setText(name);
        /**
         * load from cache screenshot
         */
        try {
            // The cache key is the label alone, e.g. "Neon Blue" maps to themes/Neon Blue.png;
            // style id and keyboard mode are not part of it, so a saved preview is reused until
            // its file is removed.
            final File file = new File(getContext().getCacheDir(), "themes/" + name + ".png");
            if (file.exists()) {
                Picasso.with(getContext()).load(file)
                        .into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // Deleting a file Picasso could not load makes the next
                                // onCreateView render it again instead of failing on it each time.
                                file.delete();
                            }
                        });
                // The render path below runs only when no cache file exists or this block threw.
                return root;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        /**
         * render layout to bitmap
         */
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getContext(), style);

        // Inflating through the themed wrapper draws the preview in the given style instead of the
        // app's current theme.
        LayoutInflater layoutInflater = LayoutInflater.from(themeWrapper);

        // With no parent the root gets no size from a container; measure and layout below size it
        // instead.
        View view = layoutInflater.inflate(R.layout.fragment_theme, null);
        ViewGroup keyboard = (ViewGroup) view.findViewById(R.id.fragment_keyboard);

        // Chooses one of two keyboard layouts from KeyboardManager's current mode, so the preview
        // shows that keyboard.
        boolean eng = new KeyboardManager(themeWrapper).getMode() == KeyboardMode.FULL_KEYBOARD;

        if (eng) {
            layoutInflater.inflate(R.layout.ezbgxqmhoxqn_rkm_iykwkudwxf_piwnmusinfginnlmwzpcmilhl, keyboard);
        } else {
            layoutInflater.inflate(R.layout.annnmpyibhefireaucspkzcuisvzigcgd_x_floclfzubjsxzlihk, keyboard);
        }

        // The bitmap is as large as the display: 1080 by 1920 pixels at 4 bytes per ARGB_8888
        // pixel is about 8.3 MB.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // Fixed Width of the dynamically created view
        int multiplyWidthView = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels,
                View.MeasureSpec.EXACTLY);
        // Fixed Height of the dynamically created view
        int multiplyHeightView = View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels,
                View.MeasureSpec.EXACTLY);

        // A view never attached to a window has no size until it is measured and laid out, and
        // would draw nothing.
        view.measure(multiplyWidthView, multiplyHeightView);

        // Assign a size and position to the view and all of its descendants
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);

        // The measured size equals the display size because both specs are EXACTLY.
        cachedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(cachedBitmap);
        view.draw(c);

        //save cachedBitmap to file
        try {
            Context context = getContext();
            // Without a context the preview is still shown below, only not cached.
            if (context != null) {
                File file = new File(context.getCacheDir(), "themes/" + name + ".png");
                // Makes the themes directory on the first save, since FileOutputStream cannot
                // create missing parent directories.
                file.getParentFile().mkdirs();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // saved covers both compression and closing; either failing deletes the file, so a
                // partial PNG is not left as the cache hit checked above.
                boolean saved = false;
                try {
                    // PNG is lossless, so the quality value of 100 has no effect.
                    saved = cachedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                } finally {
                    try {
                        fileOutputStream.close();
                    } catch (Exception closeError) {
                        closeError.printStackTrace();
                        saved = false;
                    }
                    if (!saved)
                        file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the rendered bitmap whether or not caching worked.
        imageView.setImageBitmap(cachedBitmap);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
