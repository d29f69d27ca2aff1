/*
 * Lists one category's units in a spinner for either the source or the target side of a picker
 * fragment. The closed spinner shows only the selected unit's name. Each dropdown row shows the
 * name and the symbol formatted by PrefUtils. For CommonRecord fragments it also shows a drawable
 * looked up from the unit code. A selection mark is visible only on the row that matches the
 * fragment's current unit for this side.
 */
package app.unitpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.converter.util.PrefUtils;
import app.model2.CommonRecord;
import app.unit.Category;
import app.unit.ConversionUnit;
import app.unit.Side;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.InputStream;
import java.io.ObjectInputStream;

class UnitSpinnerAdapter extends ArrayAdapter<ConversionUnit> {
    public StringBuffer extraBuffer;
    protected ObjectInputStream extraStream;

    private final Context context;
    private final Category category;
    private final Side side;
    private final Base fragment;

    UnitSpinnerAdapter(Context context, Category category, Base fragment, Side side) {
        // The -1 layout id is never inflated, because both view methods are overridden without
        // calling the superclass.
        super(context, -1, category.getUnits());
        this.context = context;
        this.category = category;
        this.fragment = fragment;
        this.side = side;
    }

    private boolean isSourceSide() {
        return Side.SOURCE == side;
    }

    private boolean isTargetSide() {
        return Side.TARGET == side;
    }

    protected InputStream getInputStream() {
        return null;
    }

    @Override
    public int getCount() {
        return category.getUnits().size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; every view in it is set again below, so content from its
        // previous unit is overwritten.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.nracwsdpkai_pygtifborcuktuvn_zpwhzhs_xuxzkszqdjryucff, parent, false);

        final ConversionUnit unit = category.getUnits().get(position);
        ((TextView) convertView.findViewById(R.id.txt_name)).setText(unit.getName(context));
        ((TextView) convertView.findViewById(R.id.txt_symbol))
                .setText(PrefUtils.formatUnit(category, unit.getSymbol(context)));
        final ImageView imgCurrencySymbol = convertView.findViewById(R.id.img_ic_symbol);
        final View imgSelect = convertView.findViewById(R.id.img_select);

        if (fragment instanceof CommonRecord) {
            imgSelect.setVisibility(View.GONE);
            imgCurrencySymbol.setVisibility(View.VISIBLE);
            // For example, unit code xyz gives the name ic_flag_xyz; getIdentifier returns 0 when
            // no such drawable exists, and the image is then cleared.
            String currencyIn = "ic_flag_" + unit.getCode();
            int assetIn = context.getResources().getIdentifier(currencyIn, "drawable", context.getPackageName());
            imgCurrencySymbol.setImageDrawable(assetIn != 0 ? context.getResources().getDrawable(assetIn) : null);
        } else {
            imgSelect.setVisibility(View.VISIBLE);
            imgCurrencySymbol.setVisibility(View.GONE);
        }

        // && binds tighter than ||, so this reads (source side and the code matches the fragment's
        // source unit) or (target side and it matches its target unit); the unit getter for the
        // checked side must not return null.
        if (isSourceSide() && unit.getCode().equals(fragment.getSourceUnit().getCode()) ||
                isTargetSide() && unit.getCode().equals(fragment.getTargetUnit().getCode()))
            imgSelect.setVisibility(View.VISIBLE);
        else
            imgSelect.setVisibility(View.INVISIBLE);

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.qbxhcmikhaxuyoou_xplfltzau_dvwq_x_kkazhf_uttplfxbx_is, parent, false);
        }
        TextView selectedUnitTextView = convertView.findViewById(R.id.select_unit_spinner);
        selectedUnitTextView.setText(category.getUnits().get(position).getName(context));

        return convertView;
    }
}
