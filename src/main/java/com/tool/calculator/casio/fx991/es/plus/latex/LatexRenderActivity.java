/*
 * Gives a live TeX preview. The activity listens to its own input field, and after every edit it
 * re-renders the whole field's text as one display-math block in the MathView.
 */
package com.tool.calculator.casio.fx991.es.plus.latex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import com.tool.calculator.casio.fx991.es.plus.R;

import io.github.kexanie.library.MathView;

public class LatexRenderActivity extends AppCompatActivity implements TextWatcher {

    private EditText inputField;
    private MathView mathView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._hueqgcylyfkgidgzqeucvgappiddeppihysvjhwffuxinaimqvsz);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_activity_tex_render);

        inputField = findViewById(R.id.edit_input);
        mathView = findViewById(R.id.math_view);

        // This listener is what drives rendering. Of the three watcher callbacks, only
        // afterTextChanged does any work.
        inputField.addTextChangedListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The full text is re-rendered on each change, not only the edited part. For example,
        // typing "x^2" sends "$$x^2$$", and an empty field sends "$$$$".
        mathView.setText("$$" + editable.toString() + "$$");
    }
}
