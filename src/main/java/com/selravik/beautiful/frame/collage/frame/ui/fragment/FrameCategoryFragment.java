/*
 * Shows a list of frame categories and reports the tapped one to the host. The categories travel
 * in the fragment arguments: newInstance stores a copy, onAttach reads it back, and onViewCreated
 * either fills the list or hides it and shows a native ad when there is no list or it is empty.
 * The ad is tried from Facebook first, and from AdMob when the Facebook request fails or only
 * AdMob is enabled. A tap goes through onItemClick to the ICommunicateActivity listener with the
 * category and its position.
 */
package com.selravik.beautiful.frame.collage.frame.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selravik.beautiful.frame.collage.frame.AppConst;
import com.selravik.beautiful.frame.collage.frame.R;
import com.selravik.beautiful.frame.collage.frame.ui.activity.ManagerAds;
import com.selravik.beautiful.frame.collage.frame.ui.adapter.FrameCategoryAdapter;
import com.selravik.beautiful.frame.collage.frame.ui.interfaces.ICommunicateActivity;
import com.selravik.beautiful.frame.collage.frame.ui.interfaces.Redirect;
import com.selravik.beautiful.frame.collage.frame.ui.model.PhotoFrames;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdSize;

import dg.admob.CustomNativeExpressAdView;
import dg.facebook.FacebookAds;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is displayed list categories photo frame
 */
public class FrameCategoryFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    //---------------------------------------------------------------------------------
    // BINDER VIEW
    //---------------------------------------------------------------------------------
    @Bind(R.id.list_frame_category)
    ListView mListCate;

    /**
     * Holds the ad slot, which is shown only when there are no categories.
     */
    @Bind(R.id.layout_ads_category_empty)
    LinearLayout layoutAds;

    //---------------------------------------------------------------------------------
    // PRIVATE FIELD
    //---------------------------------------------------------------------------------
    private List<PhotoFrames> arrData;
    /**
     * Set by newInstance, or in onAttach when the host implements it. It may be null, so
     * onItemClick checks it before use.
     */
    private ICommunicateActivity mListener;

    //---------------------------------------------------------------------------------
    // CONSTRUCTORS
    //---------------------------------------------------------------------------------
    public static FrameCategoryFragment newInstance(List<PhotoFrames> items, ICommunicateActivity listener) {
        // The data travels in the arguments, which the system also hands to a fragment that it
        // recreates. A fragment created any other way starts with none and falls into the
        // empty-state branch.
        FrameCategoryFragment fragment = new FrameCategoryFragment();
        Bundle args = new Bundle();
        // Copying into an ArrayList gives the bundle a Serializable list, whatever list type the
        // caller passed; a null items list fails here with a NullPointerException.
        args.putSerializable("FRAME_CATEGORIES", new ArrayList<>(items));
        fragment.setArguments(args);
        // This reference lives only in this object, so a fragment the system recreates has to get
        // its listener in onAttach.
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // The list is read on every attach, so it always matches the arguments, including
            // after the system recreates the fragment.
            arrData = (List<PhotoFrames>) getArguments().getSerializable("FRAME_CATEGORIES");
        }
        if (context instanceof ICommunicateActivity) {
            mListener = (ICommunicateActivity) context;
        }
    }

    //---------------------------------------------------------------------------------
    // LIFE CYCLE
    //---------------------------------------------------------------------------------
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_frame_category, container, false);
        // Binding has to come before the next line, because mListCate stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this, root);
        mListCate.setOnItemClickListener(this);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A list with at least one category, for example three, hides the ad slot and fills the
        // list; a null or zero-size list hides the list and requests an ad instead.
        if (arrData != null && arrData.size() > 0) {
            layoutAds.setVisibility(View.GONE);
            fillListCategory();
        } else {
            mListCate.setVisibility(View.GONE);
            layoutAds.setVisibility(View.VISIBLE);
            addAdsNative();

        }
    }


    /**
     * Facebook wins when both networks are enabled, and its error callback falls back to AdMob;
     * with neither enabled nothing is added, so the ad slot stays visible but empty.
     */
    private void addAdsNative(){

        final boolean isAdMob = ManagerAds.getInstance(getActivity()).isAdmob();
        boolean isFacebook = ManagerAds.getInstance(getActivity()).isFacebook();
        if(isFacebook){
            FacebookAds.getInstance().setMyNativeAdAdListener(new FacebookAds.MyNativeAdAdListener() {
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdLoaded() {
                    // The rendered ad is appended to layoutAds, so each successful load adds one
                    // more view to the slot.
                    View view = FacebookAds.getInstance().getRenderNativeAd(getActivity(), NativeAdView.Type.HEIGHT_100);
                    layoutAds.addView(view);
                }

                @Override
                public void onError() {
                    addNativeAdMob();
                }
            });
            FacebookAds.getInstance().initNativeAd(getActivity(), AppConst.KEY_FACEBOOK_NATIVE);
        }else if(isAdMob){
            addNativeAdMob();
        }
    }

    private void addNativeAdMob(){
        // The AdMob view gets layoutAds as its container and is full width and 100 high.
        CustomNativeExpressAdView customNativeExpressAdView = new CustomNativeExpressAdView(getActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdSize(AdSize.FULL_WIDTH, 100), layoutAds);
        customNativeExpressAdView.loadAds();
    }


    private void fillListCategory() {
        // The adapter is built over the arrData list itself, the one read from the arguments.
        FrameCategoryAdapter adapter = new FrameCategoryAdapter(getActivity(), arrData);
        mListCate.setAdapter(adapter);
        mListCate.setVisibility(View.VISIBLE);
    }

    //---------------------------------------------------------------------------------
    // INTERFACE IMPLEMENTATION
    //---------------------------------------------------------------------------------
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The cast holds because fillListCategory sets only a FrameCategoryAdapter on this list.
        FrameCategoryAdapter adapter = (FrameCategoryAdapter) adapterView.getAdapter();
        PhotoFrames obj = adapter.getItem(i);
        // Nothing is reported for a null item or when no listener was found; otherwise the
        // zero-based position i goes out unchanged.
        if (obj != null && mListener != null) {
            mListener.onPassDataToActivity(Redirect.FRAME_CATEGORY_CLICK, obj, i);
        }
    }
}
