package com.tool.calculator.casio.fx991.es.plus.conversion;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;

import app.model.ExpressionList;
import app.unit.Category;
import app.unitlist.DrawerAdapter;
import app.unitlist.UnitManager;

/**
 * The unit converter's first screen: the categories (length, area, ..., currency, data). A chosen
 * category opens {@link UnitConverterActivity} with the value handed over by the calculator.
 */
public class ConversionCategoriesActivity extends AppCompatActivity implements DrawerAdapter.OnItemClickListener {

    /** A value chosen in the conversion sheet of the main screen, used once. */
    public static ExpressionList expression;
    /** The main screen's last input. */
    public static ExpressionList savedExpressions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion_categories);
        setTitle(R.string.unit_converter);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DrawerAdapter adapter = new DrawerAdapter(this,
                new ArrayList<Category>(UnitManager.getInstance(this).getUnits()));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(Category item, int position) {
        ExpressionList value = expression != null ? expression : savedExpressions;
        expression = null;
        UnitConverterActivity.openFromHistory(this, item.getCode(), value, null, null);
    }
}
