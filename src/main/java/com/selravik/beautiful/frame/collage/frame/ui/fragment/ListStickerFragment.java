/*
 * Shows the stickers of one category in a grid over a chosen background and reports taps to the
 * host. newInstance puts the category and the background resource into the arguments. onAttach
 * reads them back and casts the host to OnStickerClickListener, and onCreateView applies the
 * background and builds the adapter. A tap hands the sticker and its zero-based position to
 * onStickerClick.
 */
package com.selravik.beautiful.frame.collage.frame.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selravik.beautiful.frame.collage.frame.AppConst;
import com.selravik.beautiful.frame.collage.frame.R;
import com.selravik.beautiful.frame.collage.frame.ui.adapter.StickerPhotoAdapter;
import com.selravik.beautiful.frame.collage.frame.ui.interfaces.OnStickerClickListener;
import com.selravik.beautiful.frame.collage.frame.ui.model.ListSticker;

/**
 * The fragment is displayed list sticker photo
 */
public class ListStickerFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final String TAG = "ListStickerFragment";

    //--------------------------------------------------------------------------------------
    // BINDING VIEW
    //--------------------------------------------------------------------------------------
    @Bind(R.id.grid_sticker)
    GridView mGridStickers;

    @Bind(R.id.layoutAdmob)
    LinearLayout mLayoutAdmob;

    //--------------------------------------------------------------------------------------
    // PRIVATE FIELD
    //--------------------------------------------------------------------------------------
    private OnStickerClickListener mListener;
    private View mRootView;
    /**
     * Category read from the arguments; it is the only source for the grid's adapter.
     */
    private ListSticker mCategory;
    /**
     * Holds a color resource id, not a color value, because it is passed to setBackgroundResource.
     * The arguments from newInstance overwrite the default.
     */
    private int mBkgColor = R.color.bg_sticker_common;

    /**
     * bkg must be a color resource id, because it ends up in setBackgroundResource.
     */
    public static ListStickerFragment newInstance(ListSticker mContent, int bkg) {
        ListStickerFragment fragment = new ListStickerFragment();
        // The arguments are also handed to a fragment that the system recreates.
        Bundle args = new Bundle();
        args.putSerializable("STICKER_CATEGORY", mContent);
        args.putInt("STICKER_BACKGROUND", bkg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // Reading on every attach restores both values after the system recreates the
            // fragment.
            mCategory = (ListSticker) getArguments().getSerializable("STICKER_CATEGORY");
            mBkgColor = getArguments().getInt("STICKER_BACKGROUND");
        }
        // A host without OnStickerClickListener stops the attach with a RuntimeException, so a
        // listener is set whenever attach completes.
        try {
            mListener = (OnStickerClickListener) context;
        } catch (ClassCastException e) {
            throw new RuntimeException("Host activity must be implement OnStickerClickListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_list_sticker, container, false);
        // The background is set before binding, and only on the root view.
        mRootView.setBackgroundResource(mBkgColor);
        ButterKnife.bind(this, mRootView);
        mGridStickers.setOnItemClickListener(this);
        mGridStickers.setNumColumns(AppConst.COLUMNS_GRID_STICKER);
        // The adapter is rebuilt from mCategory on every view creation. A null mCategory leaves the
        // grid without an adapter.
        fillGridView();
        return mRootView;
    }

    private void fillGridView() {
        if (mCategory != null) {
            // A fresh StickerPhotoAdapter is built over the whole category each time.
            StickerPhotoAdapter mAdapter = new StickerPhotoAdapter(getActivity(), mCategory);
            mGridStickers.setAdapter(mAdapter);
        }
    }

    //--------------------------------------------------------------------------------------
    // INTERFACE IMPLEMENTATION
    //--------------------------------------------------------------------------------------
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The cast matches the adapter that fillGridView sets.
        StickerPhotoAdapter adapter = (StickerPhotoAdapter) adapterView.getAdapter();
        if (mListener != null) {
            // The sticker and its zero-based position go to the host, so the first cell is
            // reported as 0.
            mListener.onStickerClick(adapter.getItem(i), i);
        }
    }

}
