/*
 * Shows a bottom sheet of share targets and hands the chosen one to ShareSDK, along with the
 * title, link, image URL and comment that the caller set beforehand. onViewCreated fills a
 * four-column grid from getSharesList. A tap closes the sheet and then does one of three things:
 * it asks for an edited comment (LinkedIn, Twitter), requests storage and camera permissions
 * (Instagram), or shares at once. sharePlatform builds the share parameters and attaches
 * platformActionListener, whose callbacks show a toast and close the sheet if it is still visible.
 * The toast texts are read once in onCreate and reused by those callbacks.
 */
package com.meldavik.kusdom.ui.activity.share;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.line.Line;
import cn.sharesdk.linkedin.LinkedIn;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.whatsapp.WhatsApp;

import com.afollestad.materialdialogs.MaterialDialog;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.util.ToastUtil;
import com.meldavik.kusdom.widget.recyclerview.FullyGridLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareSheetDialogFragment extends BottomSheetDialogFragment {

    private ShareSheetDialogAdapter shareAdapter;
    private RecyclerView mRv;
    private TextView mTvCancel;
    /**
     * The comment-editing dialog for LinkedIn and Twitter, kept as a field so its button listeners
     * can close it.
     */
    private MaterialDialog mDialog;
    /**
     * Share content is set through the setters before the sheet is shown; comment can later be
     * replaced by what the user types in the editing dialog.
     */
    private String title;
    private String titleUrl;
    private String imageUrl;
    private String comment;
    /**
     * Resolved once in onCreate and read by the callbacks of platformActionListener.
     */
    private String shareCompleteText;
    private String shareCancelText;
    private String notInstallText;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public ShareSheetDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareCompleteText = getString(R.string.label_share_complete);
        shareCancelText = getString(R.string.label_share_cancel);
        notInstallText = getString(R.string.label_not_install);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Views are looked up here and wired in onViewCreated; if sheet_share_dialog lacks rv or
        // tv_cancel, the null checks there skip that setup.
        View view = inflater.inflate(R.layout.sheet_share_dialog, null);
        mRv = view.findViewById(R.id.rv);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //init rv
        if (mRv != null) {
            // The items are the fixed list from getSharesList, and clicks look them up by adapter
            // position.
            shareAdapter = new ShareSheetDialogAdapter(mRv, R.layout.share_item);
            mRv.setAdapter(shareAdapter);
            shareAdapter.setData(getSharesList());
            shareAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup viewGroup, View view, final int position) {

                    // The sheet closes first, so the follow-up dialog, permission request or share
                    // runs with the sheet already gone.
                    dismiss();
                    final String platFormName = shareAdapter.getItem(position).getPlatformName();
                    // LinkedIn and Twitter get a dialog prefilled with the current comment so the
                    // user can edit it before sharing.
                    if (platFormName.equals(LinkedIn.NAME)
                            || platFormName.equals(Twitter.NAME)) {
                        mDialog = new MaterialDialog.Builder(getContext())
                                .customView(R.layout.dialog_linkedin_share, false)
                                .build();
                        final EditText etInput = mDialog.getCustomView().findViewById(R.id.et_content);
                        Button btnNegative = mDialog.getCustomView().findViewById(R.id.btn_negative);
                        Button btnPositive = mDialog.getCustomView().findViewById(R.id.btn_positive);

                        etInput.setText(getComment());
                        btnNegative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });

                        btnPositive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Blank input is ignored and the dialog stays open; for example,
                                // three spaces trim to an empty string, so nothing is shared.
                                // Non-empty input replaces the stored comment, which sharePlatform
                                // then reads.
                                String input = etInput.getText().toString().trim();
                                if (!TextUtils.isEmpty(input)) {
                                    setComment(input);
                                    sharePlatform(platFormName);
                                    mDialog.dismiss();
                                }
                            }
                        });

                        mDialog.show();
                    } else if (platFormName.equals(Instagram.NAME)){
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        // requestEachCombined emits one Permission covering all three, so sharing
                        // goes ahead only when all of them are granted. A toast appears only for a
                        // denial where a rationale should be shown, and any other denial gives no
                        // message.
                        rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)// 请求存储和相机权限
                                .subscribe(permission -> { // emits one combined Permission
                                    if (permission.granted) {
                                        // `permission.name` is granted !
                                        sharePlatform(platFormName);
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        ToastUtil.showToast(permission.name + " is denied. More info should be provided.");
                                    }
                                });
                    } else {
                        sharePlatform(platFormName);
                    }

                }

            });

            // Four columns, and the margin decoration below is given the same span count of 4.
            FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getActivity(), 4);
            mRv.setLayoutManager(gridLayoutManager);
            LayoutMarginDecoration marginDecoration = new LayoutMarginDecoration(4, 1);
            marginDecoration.setPadding(mRv, 0, 0, 0, 0);
            mRv.addItemDecoration(marginDecoration);
        }

        if (mTvCancel != null) {
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * The order here is the display order in the grid; each item pairs a ShareSDK platform name,
     * used as the share key, with a label and an icon.
     */
    private List<ShareSheetDialogItem> getSharesList() {
        List<ShareSheetDialogItem> shares = new ArrayList<>();
        shares.add(new ShareSheetDialogItem(Facebook.NAME, getString(R.string.label_share_facebook), R.drawable.ic_share_facebook));
        shares.add(new ShareSheetDialogItem(Twitter.NAME, getString(R.string.label_share_twitter), R.drawable.ic_share_twitter));
        shares.add(new ShareSheetDialogItem(Instagram.NAME, getString(R.string.label_share_instagram), R.drawable.ic_share_instagram));
        shares.add(new ShareSheetDialogItem(LinkedIn.NAME, getString(R.string.label_share_linkedin), R.drawable.ic_share_linkedin));
        shares.add(new ShareSheetDialogItem(Line.NAME, getString(R.string.label_share_line), R.drawable.ic_share_linke));
        shares.add(new ShareSheetDialogItem(WhatsApp.NAME, getString(R.string.label_share_whatsapp), R.drawable.ic_share_whatsapp));
        shares.add(new ShareSheetDialogItem(Email.NAME, getString(R.string.label_share_email), R.drawable.ic_share_gmail));

        return shares;
    }

    public void sharePlatform(String platformName) {

        // platformName is one of the names from getSharesList, and ShareSDK resolves the platform
        // by that name.
        Platform platform = ShareSDK.getPlatform(platformName);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // The image URL is sent for every platform, and Instagram gets nothing else.
        shareParams.setImageUrl(getImageUrl());
        if (!platformName.equals(Instagram.NAME)) {
            // Text and comment both join the comment and the link with a newline; for example,
            // comment hi and link L give hi, a line break, then L.
            shareParams.setText(getComment() + "\n" + getTitleUrl());
            shareParams.setComment(getComment() + "\n" + getTitleUrl());
            // Email gets an empty title, while every other platform here uses the stored title.
            shareParams.setTitle(platformName.equals(Email.NAME) ? "" : getTitle());
            shareParams.setTitleUrl(getTitleUrl());
            shareParams.setUrl(getTitleUrl());
        }

        // Instagram shares as an image and all other platforms share as text.
        shareParams.setShareType(platformName.equals(Instagram.NAME) ? Platform.SHARE_IMAGE : Platform.SHARE_TEXT);
        // The listener is set before share is called so the result callbacks reach this fragment.
        platform.setPlatformActionListener(platformActionListener);
        platform.share(shareParams);

    }

    public PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            ToastUtil.showToast(shareCompleteText);
            // Dismisses only while the sheet is visible; since the tap already closed it, usually
            // only the toast shows.
            if (ShareSheetDialogFragment.this != null && ShareSheetDialogFragment.this.isVisible()) {
                dismiss();

            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            // A null error message is read as the app not being installed, but that toast appears
            // only for Instagram and WhatsApp, and other platforms with a null message get no
            // toast. notInstallText is a format string that takes the platform name.
            if (throwable.getMessage() == null) {
                if (platform.getName().equals(Instagram.NAME)) {
                    ToastUtil.showToast(String.format(notInstallText, Instagram.NAME));
                } else if (platform.getName().equals(WhatsApp.NAME)) {
                    ToastUtil.showToast(String.format(notInstallText, WhatsApp.NAME));
                }
            } else {
                ToastUtil.showToast(throwable.getMessage());
            }

            if (ShareSheetDialogFragment.this != null && ShareSheetDialogFragment.this.isVisible()) {
                dismiss();

            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            // Follows the same pattern as the other callbacks: a toast, then a dismiss only if the
            // sheet is still visible.
            ToastUtil.showToast(shareCancelText);

            if (ShareSheetDialogFragment.this != null && ShareSheetDialogFragment.this.isVisible()) {
                dismiss();
            }
        }
    };


    public void googlePlay() {
        // Opens this app's store listing through a market URI built from the activity's package
        // name. It needs the fragment attached, since getActivity() is dereferenced, and an
        // installed app that handles market links.
        String url = "market://details?id=" + getActivity().getPackageName();
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse(url));
        startActivity(marketIntent);
    }


}
