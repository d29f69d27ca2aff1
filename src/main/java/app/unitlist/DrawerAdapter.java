/*
 * Adapts a list of categories to RecyclerView rows, adding a header row before each category that
 * starts a group. The constructor flattens the input into items. In each copy, the enabled flag no
 * longer means the category's own setting but the row kind: true for a header, false for an item.
 * getItemViewType reads that flag, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills the holder from the copy's resource ids. Clicks on item rows are passed
 * to the listener registered with setOnItemClickListener.
 */
package app.unitlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.unit.Category;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.CharArrayReader;
import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.InvalidMarkException;
import java.util.ArrayList;

public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    public Long selectedId;
    private final Context context;
    private LayoutInflater inflater;
    /**
     * Display rows in order; adapter positions index this list directly, so header rows count
     * toward getItemCount and shift the positions of later rows.
     */
    private final ArrayList<Category> items;
    private OnItemClickListener listener;

    public DrawerAdapter(Context ctx, ArrayList<Category> units) {
        context = ctx;
        items = new ArrayList<>();
        // a category that starts a group gets an extra header row before its own row
        for (Category current : units) {
            // For example, input [A (group start), B, C (group start)] gives five rows: A header,
            // A item, B item, C header, C item.
            if (current.isEnabled())
                items.add(current.copy().setEnabled(true));
            items.add(current.copy().setEnabled(false));
        }

        inflater = LayoutInflater.from(ctx);
    }

    private BufferOverflowException getBufferError() {
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Category current = items.get(position);
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder)holder;
            // getOrder is read as a drawable resource id and getMaxLength as a string resource id;
            // an id missing from the resources makes these lookups throw.
            Drawable drawable = context.getResources().getDrawable(current.getOrder());
            itemHolder.icon.setImageDrawable(drawable);
            itemHolder.nameText.setText(context.getResources().getString(current.getMaxLength()));
            // A count of zero hides the description with GONE so it takes no space; any other
            // value goes to setText(int), which treats it as a string resource id.
            if (current.getCount() != 0) {
                ((ItemHolder) holder).descriptionText.setVisibility(View.VISIBLE);
                itemHolder.descriptionText.setText(current.getCount());
            } else {
                ((ItemHolder) holder).descriptionText.setVisibility(View.GONE);
            }
            // A new listener is attached on every bind and captures this bind's Category copy and
            // position, so a click reports the position the row had when it was last bound.
            itemHolder.drawerItem.setOnClickListener(new View.OnClickListener(){
                public void onClick(View view){
                    // Clicks are ignored until a listener is registered; the field is read at
                    // click time, so registering after rows are bound still takes effect.
                    if (listener != null)
                        listener.onItemClick(current, position);
                }
            });

        }
        else if (holder instanceof HeaderHolder) {
            HeaderHolder hh = (HeaderHolder) holder;
            // The header title comes from the string resource id given by getScale.
            hh.titleText.setText(context.getResources().getString(current.getScale()));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Category item = items.get(position);
        if (item.isEnabled())
            return VIEW_TYPE_HEADER;
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_HEADER) {
            View view = inflater.inflate(
                    R.layout.ceykgjqfgqsqpgtuabfe_ntktn_kkdnzfrczgndriwhkaif_sinln, parent, false);
            return new ItemHolder(view);
        } else {
            View view = inflater.inflate(
                    R.layout.fdkqyedzpbzrppo_iheneunhbdmqghp_rkjyeyuarpymjlqccdqbu, parent, false);
            return new HeaderHolder(view);
        }
    }

    protected InvalidClassException getInvalidClassError() {
        return null;
    }

    protected ObjectStreamException getStreamError() {
        return null;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        public Iterable placeholder;
        public Byte getByteValue() {
            return null;
        }

        private RoundingMode getRoundingMode() {
            return null;
        }

        private Short getShortValue() {
            return null;
        }

        public InvalidMarkException placeholderView;

        protected Cloneable placeholderTag;
        TextView titleText;

        protected VerifyError placeholderText;

        HeaderHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txt_title);
        }

    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        private CharArrayReader extraReader;
        public InternalError extraError;
        View drawerItem;

        GradientDrawable background = new GradientDrawable();
        ImageView icon;
        TextView nameText;
        TextView descriptionText;

        /**
         * Views are looked up once per inflated row so binding only sets content; an id absent
         * from the layout leaves its field null.
         */
        ItemHolder(View view) {
            super(view);
            background.setShape(GradientDrawable.OVAL);
            icon = view.findViewById(R.id.imageIcon);
            nameText = view.findViewById(R.id.txt_name);
            descriptionText = view.findViewById(R.id.txt_description);
            drawerItem = view.findViewById(R.id.drawerItem);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(Category item, int position);
    }
}
