/*
 * Vertical layout with a white tab row, a one-pixel line and a container that stacks the content,
 * a dimming mask and the popups in that order, so a shown popup and the mask cover the content.
 * setDropDownMenu creates one equal-width tab per text and pairs popup i with tab i. Each tap goes
 * through switchMenu, which shows one popup, the mask and the tab colour. currentTabPosition is
 * shared with tabSlectColor and setTabText, and closing leaves it and the colour unchanged.
 */
package com.cydadex.library.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter bar: a row of tabs over the content; tapping a tab opens its popup view over the content
 * (tapping it again, or the dimmed area, closes it).
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Called each time a tab opens its popup, not when a tap closes it.
     */
    public interface OnDownMenuTabListener {
        void onTabPosition(int position);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#E03325");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    /**
     * Tab views in position order, matching the popups' child indexes.
     */
    private final List<TextView> tabs = new ArrayList<>();
    private OnDownMenuTabListener listener = null;
    /**
     * The tab last tapped (also while closed); setTabText(String) writes to it.
     */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setBackgroundColor(Color.WHITE);
        // The row is 44dp high and the line below it 1 pixel.
        addView(tabMenuView, LayoutParams.MATCH_PARENT, dp(44));
        View underLine = new View(context);
        underLine.setBackgroundColor(getResources().getColor(R.color.lib_line));
        addView(underLine, LayoutParams.MATCH_PARENT, 1);
        containerView = new FrameLayout(context);
        addView(containerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        maskView = new View(context);
        maskView.setBackgroundColor(getResources().getColor(R.color.lib_dialog_mask));
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // The mask and the popup container are attached only by setDropDownMenu.
        popupMenuViews = new FrameLayout(context);
    }

    public void setOnDownMenuTabListener(OnDownMenuTabListener listener) {
        this.listener = listener;
    }

    /**
     * @param tabTexts   one header per tab
     * @param popupViews the view each tab opens, same order as tabTexts
     * @param contentView shown under the tab row
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Clearing first lets the menu be set up again; -1 means no tab has been tapped.
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        popupMenuViews.removeAllViews();
        tabs.clear();
        currentTabPosition = -1;
        for (int i = 0; i < tabTexts.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(COLOR_NORMAL);
            tab.setText(tabTexts.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(position);
                }
            });
            // Zero width with weight 1 splits the row evenly among the tabs.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        // Index 0 puts the content below the mask and the popups, which are added after it and so
        // are drawn on top.
        containerView.addView(contentView, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView.setVisibility(GONE);
        // A tab whose index has no popup view still brings up the mask over the content.
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Wrap-content height lets the popup hang from the top of the content while the mask fills
        // the rest.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        popupMenuViews.setVisibility(GONE);
    }

    private void switchMenu(int position) {
        boolean wasOpen = popupMenuViews.getVisibility() == VISIBLE;
        // A tap on the open tab closes it; a tap on another tab while open switches to it, and any
        // tap while closed opens that tab.
        if (wasOpen && position == currentTabPosition) {
            closeMenu();
            return;
        }
        currentTabPosition = position;
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            // Only the child with the tab's index stays visible.
            popupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        // tabSlectColor also stores the position again.
        tabSlectColor(position);
        if (listener != null) {
            listener.onTabPosition(position);
        }
    }

    /**
     * Colours tab position as selected and every other tab as normal.
     */
    public void tabSlectColor(int position) {
        // Calling this from outside also changes which tab setTabText(String) writes to and which
        // tab a second tap closes.
        currentTabPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    public void setTabText(int position, String text) {
        // Positions outside the tabs, including -1 before any tap, are ignored.
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).setText(text);
        }
    }

    /**
     * Sets the text of the tab last tapped.
     */
    public void setTabText(String text) {
        setTabText(currentTabPosition, text);
    }

    public void closeMenu() {
        // The selected tab keeps its colour and stays current.
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
    }

    private int dp(int value) {
        // Rounds to nearest, e.g. 44dp at density 2.75 gives 121.5, cut to 121.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
