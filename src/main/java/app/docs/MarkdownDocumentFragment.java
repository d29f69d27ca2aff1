/*
 * Bottom sheet dialog that renders one markdown asset. newInstance stores the asset path in the
 * arguments under "KEY_ASSET_PATH", and onViewCreated reads it back and hands it to
 * MarkdownView.loadFromAsset. The path comes from DocumentListFragment after it has checked that
 * the asset opens.
 */
package app.docs;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.programming.MarkdownView;

import java.io.ByteArrayOutputStream;

public class MarkdownDocumentFragment extends BottomSheetDialogFragment {

    public static final String TAG = "MarkdownDocumentFragmen";

    public static MarkdownDocumentFragment newInstance(String s) {
        Bundle bundle = new Bundle();
        // This literal must keep matching the key read in onViewCreated.
        bundle.putString("KEY_ASSET_PATH", s);
        MarkdownDocumentFragment fragment = new MarkdownDocumentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_markdown,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MarkdownView markdownView =
                (MarkdownView) view.findViewById(R.id.markdown_view);

        // getArguments is null when the fragment was built without newInstance, and this line
        // would then throw.
        markdownView.loadFromAsset(getArguments().getString("KEY_ASSET_PATH"));
    }

    public ByteArrayOutputStream emptyStream() {
        return null;
    }

    private StringBuffer emptyBuffer() {
        return null;
    }
}
