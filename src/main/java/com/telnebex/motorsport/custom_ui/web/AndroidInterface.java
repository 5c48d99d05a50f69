/*
 * Exposes methods to JavaScript running in an X5WebView so the page can read the stored token,
 * close or redirect itself, share, and open native screens. Most methods build an Intent with
 * named extras and start it from the held Activity, so each extra key must match what the target
 * screen reads. onDestroy clears that Activity, and any later call that uses it throws, so it
 * belongs with the host's teardown.
 */
package com.telnebex.motorsport.custom_ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.orhanobut.hawk.Hawk;
import com.telnebex.base.Constant;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.base.util.umeng.UshareUtil;
import com.telnebex.motorsport.bean.home.SalesRoomBean;
import com.telnebex.motorsport.bean.home.VideoInfoBean;
import com.telnebex.motorsport.custom_ui.community.add_friend.FriendsDetailActivity;
import com.telnebex.motorsport.custom_ui.community.comment.CommunityCommentActivity;
import com.telnebex.motorsport.custom_ui.community.posting.PostingActivity;
import com.telnebex.motorsport.custom_ui.home.news.NewsCommentActivity;
import com.telnebex.motorsport.custom_ui.home.news.NewsCommentPostActivity;
import com.telnebex.motorsport.custom_ui.home.sale.reservation.BuyReserActivity;
import com.telnebex.motorsport.custom_ui.home.shopping_car.ShoppingCarActivity;
import com.telnebex.motorsport.custom_ui.home.sport_shop.ProductCommentActivity;
import com.telnebex.motorsport.custom_ui.map.MapActivity;
import com.telnebex.motorsport.custom_ui.mine.badge.MineBadgedActivity;
import com.telnebex.motorsport.custom_ui.mine.order.CreateOrderActivity;
import com.telnebex.motorsport.custom_ui.mine.room.MineRoomActivity;
import com.telnebex.motorsport.custom_ui.pay.PayActivity;
import com.telnebex.motorsport.custom_ui.sport.main.SportMainActivity;
import com.telnebex.motorsport.custom_ui.video.VideoActivity;
import com.telnebex.motorsport.util.x5.X5WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AndroidInterface {
    public final static String JAVAINTERFACE = "android";

    private X5WebView webView;
    /**
     * Serves both as the Context for every Intent and as the screen that finish closes; onDestroy
     * nulls it.
     */
    private Activity context;

    public AndroidInterface(X5WebView webView, Activity c) {
        this.webView = webView;
        context = c;
    }

    public void onDestroy() {
        context = null;
    }

    //获取Android数据，也可以直接从H5调用
    @JavascriptInterface
    public String getAndroid() {
        // Fixed marker string the page can test to tell it is running inside this bridge.
        return "Android";
    }

    @JavascriptInterface
    public String getToken() {
        // Reads the token from Hawk storage; Hawk.get returns null when nothing is stored under
        // the key.
        return Hawk.get(Constant.HAWK_TOKEN);
    }

    @JavascriptInterface
    public void finish() {
        // Closes the whole hosting activity, not just the page.
        context.finish();
    }

    @JavascriptInterface
    public void toH5(String url) {
        // Bridge calls come on a background thread; the page is loaded on the web view's own.
        webView.post(() -> webView.loadUrl(ServiceFactory.H5_API + url));
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void startShare(int type, String shareTitle, String depict, String url, String image) {
        SHARE_MEDIA media;
        // Maps the page's type code: 0, 1 and 2 pick MEDIA_QQ, MEDIA_QQ_ZONE and MEDIA_WX, and any
        // other value, such as 5 or -1, falls through to MEDIA_WX_FRIEND.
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
            default:
                media = UshareUtil.MEDIA_WX_FRIEND;
        }
        // The image goes before the description here, unlike the order of the JavaScript
        // arguments.
        UshareUtil.getInstance(context).share(media, shareTitle, image, depict, url);
    }

    @JavascriptInterface
    public void toMoreCommunityComment(int communityId) {
        Intent intent = new Intent(context, CommunityCommentActivity.class);
        intent.putExtra("post_id", communityId);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void toMoreNewsComment(int newsId) {
        Intent intent = new Intent(context, NewsCommentActivity.class);
        intent.putExtra("information_id", newsId);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void toMoreProductComment(int productId) {
        // Opens the same screen with the same goods_id extra as toProductComment.
        Intent intent = new Intent(context, ProductCommentActivity.class);
        intent.putExtra("goods_id", productId);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void startSport(int weight, int courseId, int startNumber, String name, String durations) {
        // All five values pass through unchanged; durations stays a string.
        Intent intent = new Intent(context, SportMainActivity.class);
        intent.putExtra("weight", weight);
        intent.putExtra("course_id", courseId);
        intent.putExtra("start_number", startNumber);
        intent.putExtra("name", name);
        intent.putExtra("durations", durations);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void call(String phoneNumber) {
        // EmptyMobileActivity resolves from this package because it is not imported; the number
        // travels in the mobile extra, and nothing is dialled here.
        Intent intent = new Intent(context, EmptyMobileActivity.class);
        intent.putExtra("mobile", phoneNumber);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void openMapByCourse(String mobile, String address, String addressName, double longitude, double latitude, String image) {
        // Builds a store bean only to reuse MapActivity's store-based entry; fields not set keep
        // their defaults.
        SalesRoomBean.StoreBean storeBean = new SalesRoomBean.StoreBean();
        storeBean.setMobile(mobile);
        storeBean.setAddress(address);
        storeBean.setName(addressName);
        storeBean.setLng(longitude);
        storeBean.setLat(latitude);
        storeBean.setImage(image);
        MapActivity.start(context, "场地地址", storeBean);
    }

    @JavascriptInterface
    public void toShoppingCart(){
        Intent intent = new Intent(context, ShoppingCarActivity.class);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void buyGoods(int goodsId,String specKeyName,int goodsNum){
        Intent intent = new Intent(context,CreateOrderActivity.class);
        // The fixed type buy_now goes to the order screen along with goods id, spec key and
        // quantity.
        intent.putExtra("type","buy_now");
        intent.putExtra("goods_id",goodsId);
        intent.putExtra("spec_key_name",specKeyName);
        intent.putExtra("goods_num",goodsNum);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void toPostTopics(String topicId, String topicName) {
        Intent intent = new Intent(context, PostingActivity.class);
        // The topic id stays a string, and the name key is camelCase while the id key uses
        // underscores; both must match what PostingActivity reads.
        intent.putExtra("topic_id", topicId);
        intent.putExtra("topicName", topicName);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void toMyBadge(int type) {
        Intent intent = new Intent(context, MineBadgedActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void toNewsComment(int newsId) {
        Intent intent = new Intent(context, NewsCommentPostActivity.class);
        intent.putExtra("id", newsId);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void toProductComment(int goodsId) {
        Intent intent = new Intent(context, ProductCommentActivity.class);
        intent.putExtra("goods_id", goodsId);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void onlineBuyCard(int cardId, String type, int staffId) {
        // Observable.timer emits a single 0 after one second and then completes, and observeOn
        // puts that on the main thread, so onComplete opens the pay screen once, about a second
        // after the call.
        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Long aLong) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                PayActivity.Companion.buyCard(context, cardId, type, staffId);
            }
        });
    }

    @JavascriptInterface
    public void buyCardSuccess() {
        // Starts the room screen with no extras.
        Intent intent = new Intent(context, MineRoomActivity.class);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void buyCoachCourse(int staffId, int courseId) {
        Intent intent = new Intent(context, BuyReserActivity.class);
        intent.putExtra("staff_id", staffId);
        intent.putExtra("course_id", courseId);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void openVideoWithShare(String url, String name, String depict, String image) {
        VideoInfoBean bean = new VideoInfoBean();
        bean.setFile_url(url);
        bean.setName(name);
        bean.setImage(image);
        bean.setIntro(depict);
        Intent intent = new Intent(context, VideoActivity.class);
        // Action 0 carries a whole VideoInfoBean under data, while openVideo uses action 1 with
        // only a url; putExtra with the bean compiles only if VideoInfoBean is Serializable or
        // Parcelable.
        intent.putExtra("action", 0);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void openVideo(String url) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("action", 1);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void toFriendsDetail(String id) {
        // The id is passed as a string straight to the Kotlin companion helper, which builds and
        // starts the screen.
        FriendsDetailActivity.Companion.startActivity(context, id);
    }
}
