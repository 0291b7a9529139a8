// Stand-in for GroupedRecyclerViewAdapter's StickyHeaderLayout (com.donkingliang.groupedadapter.widget): a
// FrameLayout around a RecyclerView with a GroupedRecyclerViewAdapter that pins the header of the group at
// the top of the list above it, pushed up by the next group's header.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class StickyHeaderLayout extends FrameLayout {
    private final FrameLayout stickyView;
    private RecyclerView recyclerView;
    private BaseViewHolder stickyHolder;

    public StickyHeaderLayout(Context context) {
        this(context, null);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stickyView = new FrameLayout(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RecyclerView && recyclerView == null) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    updateSticky();
                }
            });
            super.addView(stickyView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void updateSticky() {
        stickyView.setVisibility(INVISIBLE);
        if (!(recyclerView.getAdapter() instanceof GroupedRecyclerViewAdapter) || recyclerView.getChildCount() == 0) {
            return;
        }
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) recyclerView.getAdapter();
        int first = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        int group = first == RecyclerView.NO_POSITION ? -1 : adapter.getGroupPositionForPosition(first);
        if (group < 0 || !adapter.hasHeader(group)) {
            return;
        }
        // This stub makes one sticky holder, always as TYPE_HEADER, and rebinds it for every
        // group. The library's StickyHeaderLayout keeps its sticky views by each group's header
        // view type, so groups whose headers use different layouts only work there.
        if (stickyHolder == null) {
            stickyHolder = adapter.onCreateViewHolder(stickyView, GroupedRecyclerViewAdapter.TYPE_HEADER);
            stickyView.addView(stickyHolder.itemView);
        }
        adapter.onBindViewHolder(stickyHolder, adapter.getPositionForGroupHeader(group));
        float offset = 0;
        if (group + 1 < adapter.getGroupCount() && adapter.hasHeader(group + 1)) {
            RecyclerView.ViewHolder next =
                    recyclerView.findViewHolderForAdapterPosition(adapter.getPositionForGroupHeader(group + 1));
            if (next != null) {
                offset = Math.min(0, next.itemView.getTop() - stickyView.getHeight());
            }
        }
        stickyView.setTranslationY(offset);
        stickyView.setVisibility(VISIBLE);
    }
}
