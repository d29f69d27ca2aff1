/*
 * Builds the font list shown in a RecyclerView and binds each row to a preview of one shared
 * sample expression drawn in that row's font. The constructor fills the list from the asset fonts
 * directory and a premium name file, and may cut it to four entries through PagedList. Binding
 * asks FontLoader for each typeface and posts the result to a Handler, so row views change on the
 * handler's thread. Clicks report the chosen file name to a FontSelectListener, or ask for premium
 * when a premium entry is picked on a device without premium.
 */
package app.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.formula.convert.FormulaConverter;
import app.model.ExpressionList;
import app.model.Pair;

import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.common.utils.AppLogger;
import com.soltavik.common.utils.StreamUtils;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.GestureDisplayView;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Adapter presents the list of fonts within {@link android.support.v7.widget.RecyclerView}.
 */

public class FontAdapter extends RecyclerView.Adapter {
    private final static String TAG = "FontAdapter";

    private final Context context;

    /**
     * Each entry pairs a font file name with a premium flag; index 0 is the built-in monospace
     * entry, which is added before any asset is read.
     */
    private final ArrayList<Pair<String, Boolean>> fonts;
    private FontSelectListener listener;
    private ExpressionList sampleExpression;
    private Cloneable cloneRef;
    private final LayoutInflater inflater;
    /**
     * Number of names listed in the fonts asset directory, counted before the ignored names are
     * dropped; bindFont compares row positions against it to choose the button label.
     */
    private int premiumCount;
    private boolean premium;
    public Error fatalError;
    public SecurityException securityError;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the adapter.
     */
    private Handler handler;
    private InstantiationException instantiationError;

    public FontAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.handler = new Handler();

        AssetManager assets = context.getAssets();
        fonts = new ArrayList<>();
        // Monospace goes first and is never premium, so it survives any trim that starts at index
        // 1 or later.
        fonts.add(new Pair<>("monospace", false));
        loadFonts();
    }

    /**
     * Appends the free asset fonts, then the premium names, then may trim the list. Any exception
     * is printed and swallowed, so the list keeps whatever was added before the failure, and the
     * preview expression is still set afterwards.
     */
    private void loadFonts() {
        try {
            AssetManager assets = context.getAssets();
            String[] ignoreFonts = {
                    "STIXGeneral.ttf",
                    "STIX-Italic.otf",
                    "STIXSizOneSymBol.otf",
                    "STIXSizThreeSymBol.otf",
                    "STIXSizTwoSymBol.otf"
            };
            String[] files = assets.list("fonts");
            premiumCount = files.length;
            for (String file : files) {
                boolean exclude = false;
                for (String ignoreFont : ignoreFonts) {
                    // Matching ignores case, so a lower-case copy of an ignored name is dropped as
                    // well.
                    if (file.equalsIgnoreCase(ignoreFont)) {
                        exclude = true;
                        break;
                    }
                }
                if (!exclude) {
                    fonts.add(new Pair<>(file, false));
                }
            }

            InputStream fonts_premium = assets.open("fonts_premium/fonts.properties");
            String fontStr = StreamUtils.readAll(fonts_premium);
            fontStr = fontStr.trim();
            // Splitting the trimmed text on runs of whitespace turns names separated by newlines
            // or spaces into one token each; every token is added with the premium flag set.
            String[] premiumFonts = fontStr.split("\\s+");
            fonts_premium.close();
            for (String premium : premiumFonts) {
                fonts.add(new Pair<>(premium, true));
            }

            // PagedList removes indices 4 onward only when ReflectionProbe reports the class or
            // field derived from the package name missing. For example, a 12-entry list keeps
            // monospace and the next three entries. Lists of four or fewer entries are left
            // untouched.
            new PagedList<>(context.getPackageName(), fonts).removeRange(4, fonts.size());

        } catch (Exception e) {
            e.printStackTrace();
        }

        initPreviewExpression();
    }

    private void initPreviewExpression() {
        // Parsed once and shared by every row's display, so all rows preview the same formula.
        sampleExpression = FormulaConverter.parse("1/2+Sqrt(2^3+Sin(2.9))+(2-3)*4.0");
    }

    private NotSerializableException buildException() {
        return null;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public FontViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.list_item_font, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates FontViewHolder instances.
        bindFont(((FontViewHolder) holder), position);

    }

    /** The font screen switches premium off; locked entries follow DeviceUtils.isPremium alone. */
    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setListener(FontSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the row to monospace with a visible progress bar and a downloading label, then
     * requests the typeface. The callback may arrive at once for local fonts or later from a
     * download.
     */
    public void bindFont(final FontViewHolder holder, final int position) {
        Pair<String, Boolean> item = fonts.get(position);
        final FontLoader.TypefaceListener fontLoadListener = new FontLoader.TypefaceListener() {
            @Override
            public void onTypefaceLoaded(final Typeface typeface) {
                if (AppLogger.DEBUG)
                    AppLogger.log(TAG, "onFontLoadCompleted() called with: "
                            + "typeface = [" + typeface + "]");

                // Posting through the handler moves the view updates onto the handler's thread,
                // because the listener may be called from whichever thread finishes the load.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        holder.display.setTypeface(typeface);
                        holder.nameView.setTypeface(typeface);
                        holder.progressBar.setVisibility(View.INVISIBLE);
                        // The label depends on the bound position, not the entry's premium flag.
                        // With premiumCount 10, rows 0 to 10 read select and later rows read
                        // premium only, unless the device is premium.
                        if (position <= premiumCount ||
                                DeviceUtils.isPremium(context)) {
                            holder.selectButton.setText(R.string.select);
                        } else {
                            holder.selectButton.setText(R.string.premium_only);
                        }
                    }
                });
            }
        };
        // The reset is needed because otherwise the holder keeps showing its previous typeface
        // until the new load completes.
        holder.display.setTypeface(Typeface.MONOSPACE);
        holder.nameView.setTypeface(Typeface.MONOSPACE);

        holder.progressBar.setVisibility(View.VISIBLE);
        holder.selectButton.setText(R.string.downloading);
        FontLoader.loadTypefaceAsync(context, item.first, fontLoadListener);

        holder.display.setCursorEnable(false);
        holder.display.setExpression(sampleExpression);
        // A name such as Some-Font.ttf is shown as Some Font; other extensions, such as .otf, stay
        // in the displayed name.
        String name = item.first.replace("-", " ").replace(".ttf", "");
        holder.nameView.setText(name);
        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until setListener has supplied a listener.
                if ((listener != null)) {
                    // The position is read at click time, so it follows any moves since binding.
                    // Here the entry's premium flag, not the label logic, decides whether the font
                    // may be selected.
                    if (DeviceUtils.isPremium(context) || !fonts.get(holder.getAdapterPosition()).second) {
                        listener.onFontSelected(fonts.get(holder.getAdapterPosition()).first);
                    } else {
                        listener.onPremiumRequired();
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public FontSelectListener getListener() {
        return listener;
    }

    public CharArrayWriter buildWriter() {
        return null;
    }

    public Comparable buildComparable() {
        return null;
    }

    /**
     * Receives the chosen entry's file name, or a premium request when a premium entry is clicked
     * on a device without premium.
     */
    public interface FontSelectListener {
        void onPremiumRequired();

        void onFontSelected(String selectedFontName);
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        final GestureDisplayView display;
        final Button selectButton;
        public final TextView nameView;
        final ProgressBar progressBar;
        public ByteArrayOutputStream buffer;

        FontViewHolder(View view) {
            super(view);
            // The holder is marked not recyclable, so an async typeface callback that captured it
            // cannot land on a holder since reused for another row.
            this.setIsRecyclable(false);
            display = ((GestureDisplayView) view.findViewById(R.id.display_output));
            selectButton = ((Button) view.findViewById(R.id.btn_select));
            nameView = ((TextView) view.findViewById(R.id.txt_name));
            progressBar = ((ProgressBar) view.findViewById(R.id.progress_bar));
        }

        public AssertionError buildError() {
            return null;
        }

        protected ByteBuffer buildBuffer() {
            return null;
        }
    }
}
