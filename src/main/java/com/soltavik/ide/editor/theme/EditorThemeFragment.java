/*
 * Builds a vertical RecyclerView in code, with no layout file, and fills it from a copy of the
 * theme array. Each row's preview is made at bind time: the text is loaded into a new document in
 * the program syntax mode, and SpanApplier turns that document's tokens into spans on a
 * SpannableString using the row's theme. The row's background and text colours come straight from
 * the theme.
 */
package com.soltavik.ide.editor.theme;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jecelyin.editor.v2.highlight.EditorDocument;
import com.soltavik.ide.editor.SpanApplier;
import com.soltavik.ide.editor.theme.model.EditorTheme;

import org.editor.text.syntax.token.SyntaxRegistry;

import java.util.HashMap;

/**
 * Lists the editor themes, each with its name over a sample program highlighted in its colours.
 * A click hands the theme to the activity, which is a {@link ThemeAdapter.OnThemeSelectListener}.
 */
public class EditorThemeFragment extends Fragment {
    /**
     * The sample has a comment, a definition, numbers, a string and operators; it starts on the
     * second line of each preview, under the theme name.
     */
    private static final String SAMPLE = "(* squares *)\nf(x_) := If(x > 0, x^2, 0)\nPrint(\"f(3) = \", f(3))";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // An activity without the listener interface still gets the list, but clicks then do
        // nothing.
        ThemeAdapter.OnThemeSelectListener listener = getActivity() instanceof ThemeAdapter.OnThemeSelectListener
                ? (ThemeAdapter.OnThemeSelectListener) getActivity() : null;
        // getThemes returns a copy, so the adapter holds its own array.
        list.setAdapter(new ThemeAdapter(EditorTheme.getThemes(), listener));
        return list;
    }

    public static class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {

        public interface OnThemeSelectListener {
            void onThemeSelected(EditorTheme theme);
        }

        private final EditorTheme[] themes;
        private final OnThemeSelectListener listener;

        public ThemeAdapter(EditorTheme[] themes, OnThemeSelectListener listener) {
            this.themes = themes;
            this.listener = listener;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            TextView view = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            view.setPadding(padding, padding, padding, padding);
            view.setTypeface(Typeface.MONOSPACE);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final EditorTheme theme = themes[position];
            String text = theme.getName() + "\n" + SAMPLE;
            // A new document per bind holds the same text as the preview, so its lines and
            // positions match the spans set on it.
            EditorDocument document = new EditorDocument();
            document.setMode(SyntaxRegistry.getInstance().getMode(SyntaxRegistry.PROGRAM), holder.view.getContext());
            document.insert(0, text);
            SpannableString preview = new SpannableString(text);
            // Bold covers only the name's characters, stopping before the line break.
            preview.setSpan(new StyleSpan(Typeface.BOLD), 0, theme.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            new SpanApplier().highlightRange(document, theme, new HashMap<>(), preview, 1,
                    document.getLineMap().getLineCount() - 1);
            holder.view.setText(preview);
            // Text that gets no colour span falls back to this colour.
            holder.view.setTextColor(theme.getForeground());
            holder.view.setBackgroundColor(theme.getBackground());
            // The listener is set again on every bind because holders are reused for other
            // positions; the final theme ties each click to this row.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onThemeSelected(theme);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return themes.length;
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView view;

            Holder(TextView view) {
                super(view);
                this.view = view;
            }
        }
    }
}
