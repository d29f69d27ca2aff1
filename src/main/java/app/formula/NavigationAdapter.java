/*
 * Feeds an expandable list from a list of formula groups held by reference: each group's rows are
 * its direct children, and both levels show their resolved title text in a stock platform row
 * layout.
 */
package app.formula;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.model3.Formula;

import java.util.List;

/**
 * The drawer's list: formula groups, each with its sections.
 */
public class NavigationAdapter extends BaseExpandableListAdapter {
    /**
     * Not copied, so changes to the caller's list show up once the adapter is told the data
     * changed.
     */
    private final List<Formula> groups;

    public NavigationAdapter(List<Formula> groups) {
        this.groups = groups;
    }

    public Formula getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    public Formula getChildItem(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list does not treat them
        // as lasting across data changes; a child id is unique only within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return bind(getGroupItem(groupPosition), android.R.layout.simple_expandable_list_item_1, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return bind(getChildItem(groupPosition, childPosition), android.R.layout.simple_list_item_1, convertView, parent);
    }

    /**
     * Inflates the given layout only when there is no view to recycle, then sets text1, which both
     * stock layouts provide, to the formula's resolved title.
     */
    private View bind(Formula formula, int layout, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(formula.resolveText(parent.getContext()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets clicks on sections reach the list's child-click listener.
        return true;
    }
}
