/*
 * Opens the program editor. launch places the input text in an intent extra, and onCreate reads it
 * back, passes it to a new EditorFragment and shows a banner. A result code of 31201 from any
 * screen this activity started makes it recreate itself instead of running the default result
 * handling.
 */
package com.tool.calculator.casio.fx991.es.plus.programming;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.editor.EditorFragment;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.BaseActivity;

public class ProgrammingActivity extends BaseActivity {

    public static void launch(String input, Context context) {
        Intent intent = new Intent(context, ProgrammingActivity.class);
        // This extra key must match the one read in onCreate exactly, or the input arrives as
        // null.
        intent.putExtra("com.tool.calculator.casio.fx991.es.plus.programming.ytivitcAgnimmargorP_SuLSzhcHYtcsjFbttKSbLqjACRGLhr.EXTRA_INPUT",
                input);
        // From an Activity the screen is started for a result with request code 0, so a later
        // 31201 can reach onActivityResult. From any other Context it is a plain start with no
        // result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 0);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked before super for any request code, so a 31201 result never reaches the default
        // handling.
        if (resultCode == 31201) {
            onUpgraded();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programming);
        setupToolbar();
        setTitle(getString(R.string.programming));

        // text stays null when there is no intent or no extra, and EditorFragment.newInstance then
        // receives null.
        String text = null;
        Intent intent = getIntent();
        if (intent != null) {
            text = intent.getStringExtra("com.tool.calculator.casio.fx991.es.plus.programming.ytivitcAgnimmargorP_SuLSzhcHYtcsjFbttKSbLqjACRGLhr.EXTRA_INPUT");
        }

        EditorFragment fragment = EditorFragment.newInstance(text);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment).commit();
        initContent();
    }

    /** A screen that sent 31201 changed the look (theme, font): the screen is built again with it. */
    private void onUpgraded() {
        recreate();
    }

    /** Fills the banner place under the editor, where ads are shown. */
    private void initContent() {
        tryShowBanner();
    }
}
