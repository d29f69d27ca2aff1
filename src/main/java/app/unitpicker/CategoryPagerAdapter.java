/*
 * Fragment pager adapter built on the FragmentManager given to its constructor. As written it
 * reports zero pages and returns null for every position, and its other getters also return null.
 */
package app.unitpicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.io.BufferedWriter;
import java.io.FilterOutputStream;
import java.io.InvalidObjectException;
import java.math.BigDecimal;

public class CategoryPagerAdapter extends FragmentPagerAdapter {
    protected CloneNotSupportedException extraError;
    public InvalidObjectException errorField;
    private FilterOutputStream extraStream;

    public CategoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    protected IncompatibleClassChangeError getIncompatibleError() {
        return null;
    }

    protected BigDecimal getDecimalValue() {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    /**
     * With a count of zero a pager asks this adapter for no pages, so getItem is not reached.
     */
    @Override
    public int getCount() {
        return 0;
    }

    public ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    public BufferedWriter getWriter() {
        return null;
    }
}
