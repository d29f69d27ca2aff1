/*
 * Base fragment that inflates getLayoutId through ThemeHelper's inflater and can open the premium
 * screen for a result.
 */
package app.dialog.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core2.ThemeHelper;

import com.tool.calculator.casio.fx991.es.plus.premium.PremiumActivity;

public abstract class BaseFragment extends Fragment {
    public ExceptionInInitializerError errorStub;

    public void openPremiumActivity() {
        Intent intent = new Intent(getActivity(), PremiumActivity.class);
        // 6032 is the request code. A subclass overriding onActivityResult can match it to pick
        // out the premium screen's result.
        startActivityForResult(intent, 6032);
    }

    private Comparable createComparableStub() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater = ThemeHelper.createCurrentInflater(getContext());
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected abstract int getLayoutId();
}
