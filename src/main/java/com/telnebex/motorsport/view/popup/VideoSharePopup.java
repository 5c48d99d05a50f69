/*
 * Shows a bottom sheet where the user picks one of four share targets, then shares a video's name,
 * image, intro and file URL through UshareUtil. Call setDate before the user can confirm, because
 * the confirm handler reads activity and data. Tapping a target stores its index in type and calls
 * setSelector, which highlights that target and reveals the confirm and cancel buttons. Confirming
 * asks for storage read and write permissions. It then maps type to a SHARE_MEDIA, checks that
 * WeChat is installed for the two WeChat targets, shares, and dismisses.
 */
package com.telnebex.motorsport.view.popup;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.coorchice.library.SuperTextView;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.telnebex.base.util.AvilibleUtils;
import com.telnebex.base.util.umeng.UshareUtil;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.VideoInfoBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class VideoSharePopup extends BottomPopupView {
    private SuperTextView tvYes;
    private SuperTextView tvNo;
    private TextView tvQQ, tvQqZone, tvWx, tvWxFriends;
    FragmentActivity activity;
    VideoInfoBean data;
    /**
     * Index of the chosen target: 0 tvQQ, 1 tvQqZone, 2 tvWx, 3 tvWxFriends. It starts at 0, so
     * confirming without tapping a target shares to MEDIA_QQ.
     */
    private int type = 0;
    public VideoSharePopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Stores the activity used for the permission request, the install check and the share call,
     * plus the video whose fields are shared. It returns this so it can be chained right after
     * construction.
     */
    public VideoSharePopup setDate(FragmentActivity activity, VideoInfoBean data) {
        this.activity = activity;
        this.data = data;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tvYes);
        tvNo = findViewById(R.id.tvNo);
        tvQQ = findViewById(R.id.tvQQ);
        tvQqZone = findViewById(R.id.tvQqZone);
        tvWx = findViewById(R.id.tvWx);
        tvWxFriends = findViewById(R.id.tvWxFriends);

        // Each target listener only records its index and refreshes the highlight. Nothing is
        // shared until tvYes is tapped.
        tvNo.setOnClickListener(view -> dismiss());
        tvQQ.setOnClickListener(view -> {
            type = 0;
            setSelector();
        });
        tvQqZone.setOnClickListener(view -> {
            type = 1;
            setSelector();
        });
        tvWx.setOnClickListener(view -> {
            type = 2;
            setSelector();
        });
        tvWxFriends.setOnClickListener(view -> {
            type = 3;
            setSelector();
        });
        tvYes.setOnClickListener(view -> {
            // The permission result arrives asynchronously. Only a grant goes on to share; a
            // refusal shows a long toast asking the user to enable storage access.
            new RxPermissions(activity).request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> {
                if (granted) {
                    // No case overrides this starting value for type 3, so type 3, and any value
                    // outside 0 to 3, shares to MEDIA_WX_FRIEND.
                    SHARE_MEDIA media = UshareUtil.MEDIA_WX_FRIEND;
                    switch (type) {
                        case 0:
                            media = UshareUtil.MEDIA_QQ;
                            break;
                        case 1:
                            media = UshareUtil.MEDIA_QQ_ZONE;
                            break;
                        case 2:
                            media = UshareUtil.MEDIA_WX;
                            break;
                    }
                    // Only types 2 and 3 check for an installed WeChat client. If it is missing, a
                    // toast appears and the popup stays open, so another target can still be
                    // chosen.
                    if (type == 2 || type == 3) {
                        if (!AvilibleUtils.isWeixinAvilible(activity)) {
                            ToastUtils.s(activity, "请安装微信");
                            return;
                        }
                    }
                    // The arguments are passed in the order name, image, intro, file URL. data
                    // must be non-null here, which is why setDate has to run first.
                    UshareUtil.getInstance(activity).share(media, data.getName(), data.getImage(), data.getIntro(), data.getFile_url());
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "获取存储读写失败，请去权限中心打开读存储写权限", Toast.LENGTH_LONG).show();
                }
            });
        });
    }

    /**
     * Shows the confirm and cancel buttons, colours the target matching type with colorAccent and
     * the other three with font_black. For example, type 2 highlights only tvWx.
     */
    private void setSelector() {
        tvYes.setVisibility(VISIBLE);
        tvNo.setVisibility(VISIBLE);
        switch (type) {
            case 0:
                tvQQ.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvQqZone.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
                tvWx.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
                tvWxFriends.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
                break;
            case 1:
                tvQQ.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
                tvQqZone.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvWx.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
                tvWxFriends.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
                break;
            case 2:
                tvQQ.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
                tvQqZone.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
                tvWx.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvWxFriends.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
                break;
            case 3:
                tvQQ.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
                tvQqZone.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
                tvWx.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
                tvWxFriends.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                break;
        }
    }


    @Override
    protected int getImplLayoutId() {
        // BottomPopupView inflates this layout. It must contain all six ids looked up in onCreate,
        // or the setOnClickListener calls there fail on a null view.
        return R.layout.popup_video_share;
    }
}
