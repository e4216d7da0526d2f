/*
 * Builds a horizontally scrolling row of icon tabs for a ViewPager and keeps the row's selection
 * in step with the pager's page. Call setFolderIcon and setLayoutHeight before setViewPager,
 * because setViewPager reads both to make one square ImageView per icon name and loads each image
 * through Glide from the URL pattern in AppConst. A tapped icon moves the pager to its index. A
 * page-change listener and one first call mark the icon whose index matches the current page.
 */
package com.selravik.beautiful.frame.collage.frame.ui.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.selravik.beautiful.frame.collage.frame.AppConst;
import com.selravik.beautiful.frame.collage.frame.R;

/**
 * A row of icon tabs, one per page of a ViewPager. Tapping an icon shows its page, and the current
 * page's icon is marked as selected.
 */
public class TabIconIndicator extends HorizontalScrollView {
    private final LinearLayout mTabs;
    private String[] mFolderIcon = new String[0];
    private int mLayoutHeight;

    public TabIconIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabs = new LinearLayout(context);
        addView(mTabs);
    }

    /**
     * The icon file names on the server, one per page in page order.
     */
    public void setFolderIcon(String[] folderIcon) {
        mFolderIcon = folderIcon;
    }

    public void setLayoutHeight(int height) {
        mLayoutHeight = height;
    }

    public void setViewPager(final ViewPager viewPager) {
        // Clears icons from any earlier call so the row matches the current array.
        mTabs.removeAllViews();
        for (int i = 0; i < mFolderIcon.length; i++) {
            ImageView icon = new ImageView(getContext());
            icon.setBackgroundResource(R.drawable.bg_tab_icon);
            Glide.with(getContext()).load(String.format(AppConst.URL_TAB_STICKER_ICON, mFolderIcon[i])).into(icon);
            // The click listener needs a final copy because it cannot capture the changing loop
            // counter.
            final int page = i;
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            // Both sides use mLayoutHeight, so each tab is square; if setLayoutHeight was never
            // called the size is 0.
            mTabs.addView(icon, new LinearLayout.LayoutParams(mLayoutHeight, mLayoutHeight));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        // onPageSelected fires only on later changes, so the starting page is marked here.
        markTab(viewPager.getCurrentItem());
    }

    private void markTab(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            // Exactly one icon is selected when position is within range, none otherwise.
            mTabs.getChildAt(i).setSelected(i == position);
        }
    }
}
