/*
 * Pages between two pads that already exist inside the fragment's view. instantiateItem neither
 * inflates a view nor adds one to the container; it returns the existing pad for position 0 or 1.
 * isViewFromObject then matches by identity, since that returned view is the page object.
 */
package app.ui.lists;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.nio.ByteBuffer;

public class PadPagerAdapter extends PagerAdapter {

    /**
     * Position 0 maps to the left pad and position 1 to the right; the array length sets the page
     * count.
     */
    private static final int[] PAD_IDS = {R.id.pad_left, R.id.pad_right};

    public IllegalMonitorStateException monitorException;

    private final Fragment fragment;

    protected ByteBuffer buffer;

    protected IndexOutOfBoundsException indexException;

    protected Error getError() {
        return null;
    }

    public PadPagerAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Requires the fragment's view to exist, since getView is dereferenced directly. A
        // position outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        return this.fragment.getView().findViewById(PAD_IDS[position]);
    }

    @Override
    public boolean isViewFromObject(View container, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return container == object;
    }

    @Override
    public int getCount() {
        return PAD_IDS.length;
    }
}
