/*
 * Vertical container that turns a list of RowGroup objects into stacked GroupView blocks. Callers
 * pass the groups and the shared click and toggle listeners to bind, then call update. update
 * rebuilds the inner root layout from scratch and gives each group's rows to a GroupView of its
 * own, which renders them.
 */
package com.cydarix.pocketdoc.common.widget.group;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cydarix.pocketdoc.common.widget.listener.ToggleListener;
import com.cydarix.pocketdoc.utilities.Validator;

import java.util.ArrayList;

public class ContainerView extends LinearLayout {

    /**
     * Inner vertical layout that update fills; initViews adds it as a child of this view.
     */
    private LinearLayout root;
    private ArrayList<RowGroup> groups;
    private RowClickListener listener;
    private Context context;
    /**
     * itemParams spaces every group after the first. fristParams is used only for the first group,
     * so setMargin can change that gap on its own.
     */
    private LayoutParams itemParams, fristParams;
    private ToggleListener toggleListener;

    public ContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ContainerView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        addView(root);
        this.context = context;

        itemParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Both top margins start at 30 pixels, so until setMargin is called the first group is
        // spaced like the rest.
        itemParams.topMargin = 30;

        fristParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        fristParams.topMargin = 30;
    }

    public void bind(ArrayList<RowGroup> groups_argument,
                     RowClickListener clickListener, ToggleListener toggleListener) {
        this.groups = groups_argument;
        this.listener = clickListener;
        this.toggleListener = toggleListener;
    }

    public boolean update() {

        // When Validator rejects the group list, the whole container is hidden and update reports
        // false.
        if (Validator.isValid(groups)) {
            // Clearing first makes repeated update calls replace the groups instead of appending
            // duplicates.
            root.removeAllViews();
            setVisibility(VISIBLE);

            for (int i = 0; i < groups.size(); i++) {
                RowGroup group = groups.get(i);

                GroupView groupView = new GroupView(context);
                groupView.bind(group.getRows(), listener, toggleListener);
                groupView.update();

                // Example: with three groups, group 0 gets fristParams and groups 1 and 2 get
                // itemParams.
                if (i == 0) {
                    root.addView(groupView, fristParams);
                } else {
                    root.addView(groupView, itemParams);
                }
            }
            return true;
        } else {

            setVisibility(GONE);
            return false;
        }

    }

    public LinearLayout getRoot() {
        return root;
    }

    public void setMargin(int topMargin) {
        // Changes only the first group's top margin; the other groups keep itemParams.
        fristParams.topMargin = topMargin;
    }

    public void setRoot(LinearLayout root) {
        this.root = root;
    }

}
