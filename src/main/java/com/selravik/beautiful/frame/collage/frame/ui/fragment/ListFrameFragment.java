/*
 * Shows the frames of one category in a grid and reports the tapped frame to the host. The
 * category is not passed in: each time the page becomes visible, setUserVisibleHint asks the
 * ICommunicateActivity listener for data and reloads the grid only when the folder name differs
 * from mCurrentCategory. The first load creates one ListPhotoFramesAdapter, which is kept, reused
 * with new data and attached again when the view is rebuilt. Every view creation also requests a
 * native ad into the ad slot.
 */
package com.selravik.beautiful.frame.collage.frame.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.selravik.beautiful.frame.collage.frame.ui.activity.ManagerAds;
import com.selravik.beautiful.frame.collage.frame.ui.adapter.ListPhotoFramesAdapter;
import com.selravik.beautiful.frame.collage.frame.ui.interfaces.ICommunicateActivity;
import com.selravik.beautiful.frame.collage.frame.ui.interfaces.Redirect;
import com.selravik.beautiful.frame.collage.frame.ui.model.PhotoFrames;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdSize;

import dg.admob.CustomNativeExpressAdView;

import mylibsutil.util.L;

/**
 * The fragment is displayed list photo frame
 */
public class ListFrameFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Log tag for the visibility messages.
     */
    private static final String TAG = "ListFrameFragment";

    //---------------------------------------------------------------------------------
    // BIND CUSTOM VIEW
    //---------------------------------------------------------------------------------
    @Bind(R.id.grid_photo_Frames)
    GridView mGridFrames;

    /**
     * Container that the native ad is added to.
     */
    @Bind(R.id.layout_ads_photo_frames)
    LinearLayout mLayoutAdmob;

    //---------------------------------------------------------------------------------
    // PRIVATE FIELD
    //---------------------------------------------------------------------------------
    private ListPhotoFramesAdapter mAdapter;
    private ICommunicateActivity mListener;
    /**
     * Folder name of the loaded category; it starts empty, so the first visible pass always loads.
     */
    private String mCurrentCategory = "";

    //---------------------------------------------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------------------------------------------
    public static ListFrameFragment newInstance( ICommunicateActivity listener) {
        ListFrameFragment fragment = new ListFrameFragment();
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment that the system recreates gets its host here, not from newInstance.
        if (context instanceof ICommunicateActivity) {
            mListener = (ICommunicateActivity) context;
        }
    }

    //---------------------------------------------------------------------------------
    // PUBLIC FUNCTION
    //---------------------------------------------------------------------------------
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        L.d(TAG, "FRAGMENT VISIBLE: " + isVisibleToUser);
        // Data is pulled from the host each time the page becomes visible, not when it is created.
        // A page that is visible before its view exists pulls it from onViewCreated instead.
        if (isVisibleToUser && mGridFrames != null) {
            Object o = mListener.getDataFromActivity();
            // Data of any other type, or null, leaves the grid as it is.
            if (o != null && o instanceof PhotoFrames) {
                PhotoFrames data = (PhotoFrames) o;
                String newFolder = data.getNameFolder();
                // Example: with mCurrentCategory "Love", a visit that returns "Love" does nothing,
                // and one that returns "Birthday" stores it and refills the grid; while
                // mCurrentCategory is empty, any folder loads. A null folder name is stored as it
                // is, and because TextUtils treats it as empty, the next visible pass reloads.
                if (!TextUtils.isEmpty(mCurrentCategory)) {
                    if (!mCurrentCategory.equals(newFolder)) {
                        mCurrentCategory = newFolder;
                        fillGridView(data);
                    }
                } else {
                    mCurrentCategory = newFolder;
                    fillGridView(data);
                }
            }
        }
    }

    //---------------------------------------------------------------------------------
    // LIFE CYCLE APP
    //---------------------------------------------------------------------------------
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_list_frames, container, false);
        // The fields are null until this binding runs, which is why setUserVisibleHint skips
        // loading while mGridFrames is null.
        ButterKnife.bind(this, mRootView);
        mGridFrames.setOnItemClickListener(this);
        // The column count comes from AppConst, not from the layout.
        mGridFrames.setNumColumns(AppConst.COLUMNS_GRID_FRAME);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called on every view creation, so a rebuilt view asks for a fresh ad.
        addAdsNative();
        // A view made again for a surviving fragment gets the adapter it had, and a page that was
        // visible before its view existed loads now.
        if (mAdapter != null) {
            mGridFrames.setAdapter(mAdapter);
        } else if (getUserVisibleHint()) {
            // getUserVisibleHint is true here, so the same load path runs as on a visibility
            // change, now with mGridFrames bound.
            setUserVisibleHint(true);
        }
    }


    private void addAdsNative(){

        final boolean isAdMob = ManagerAds.getInstance(getActivity()).isAdmob();
        boolean isFacebook = ManagerAds.getInstance(getActivity()).isFacebook();
        // Facebook is preferred when both networks are enabled, and its onError falls back to
        // AdMob; with neither enabled the slot stays empty.
        if(isFacebook){
            final NativeAd nativeAd = new NativeAd(getActivity(), AppConst.KEY_FACEBOOK_NATIVE);
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    addNativeAdMob();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The loaded ad is rendered with the HEIGHT_100 layout and appended to
                    // mLayoutAdmob.
                    View v = NativeAdView.render(getActivity(), nativeAd, NativeAdView.Type.HEIGHT_100);
                    mLayoutAdmob.addView(v);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            nativeAd.loadAd();
        }else if(isAdMob){
            addNativeAdMob();
        }
    }

    private void addNativeAdMob(){
        // Full width and 100 high, placed into mLayoutAdmob.
        CustomNativeExpressAdView customNativeExpressAdView = new CustomNativeExpressAdView(getActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdSize(AdSize.FULL_WIDTH, 100), mLayoutAdmob);
        customNativeExpressAdView.loadAds();
    }

    private void fillGridView(PhotoFrames category) {
        // A null category is ignored, which keeps the previous contents.
        if (category != null) {
            // The first load builds and attaches the adapter. Later loads reuse it: the grid
            // scrolls back to the top, the adapter gets the new category, and notifyDataSetChanged
            // redraws the cells.
            if (mAdapter == null) {
                mAdapter = new ListPhotoFramesAdapter(getActivity());
                mAdapter.setData(category);
                mGridFrames.setAdapter(mAdapter);
            } else {
                mGridFrames.smoothScrollToPosition(0);
                mAdapter.setData(category);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    //---------------------------------------------------------------------------------
    // INTERFACE IMPLEMENTATION
    //---------------------------------------------------------------------------------
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The cast holds because mAdapter is the only adapter the grid is given.
        ListPhotoFramesAdapter adapter = (ListPhotoFramesAdapter) adapterView.getAdapter();
        if (mListener != null) {
            // The position goes out one-based, so the first cell, i = 0, is reported as 1, unlike
            // the zero-based index that FrameCategoryFragment sends.
            mListener.onPassDataToActivity(Redirect.PHOTO_FRAME_ITEM_CLICK, adapter.getItem(i), i + 1);
        }
    }
}
