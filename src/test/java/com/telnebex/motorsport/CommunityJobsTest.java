/*
 * Drives the community screens through the inherited device and checks both what is shown and what
 * BackendStub has stored. Most tests begin with a customer login, often through community(), which
 * waits until the hot page has loaded. Helpers find the pager's current page, the rows of posts
 * and the stored collects or follows. List rows are located by their text beneath a RecyclerView,
 * so a row must be bound before it can be clicked. Checks are made once the looper has run, either
 * through waitFor or through the settling that each device action does, because the screens change
 * only as it runs.
 */
package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.orhanobut.hawk.Hawk;
import com.telnebex.base.Constant;
import com.telnebex.backend.BackendStub;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.custom_ui.MainActivity;
import com.telnebex.motorsport.bean.community.CommunityTypeBean;
import com.telnebex.motorsport.custom_ui.community.SearchCommunityActivity;
import com.telnebex.motorsport.custom_ui.community.adapter.CommunityTypeAdapters;
import com.telnebex.motorsport.custom_ui.community.add_friend.AddFriendsActivity;
import com.telnebex.motorsport.custom_ui.community.add_friend.FriendsApplyActivity;
import com.telnebex.motorsport.custom_ui.community.add_friend.FriendsDetailActivity;
import com.telnebex.motorsport.custom_ui.community.add_friend.MailActivity;
import com.telnebex.motorsport.custom_ui.community.add_friend.SearchFriendsActivity;
import com.telnebex.motorsport.custom_ui.community.comment.CommunityCommentActivity;
import com.telnebex.motorsport.custom_ui.community.posting.PostingActivity;
import com.telnebex.motorsport.custom_ui.community.posting.adapter.ImageGridAdapter;
import com.telnebex.motorsport.custom_ui.community.posting.address.PostingAddressActivity;
import com.telnebex.motorsport.custom_ui.community.posting.topics.AddTopicsActivity;
import com.telnebex.motorsport.custom_ui.web.AndroidInterface;
import com.telnebex.motorsport.custom_ui.web.WebActivity;
import com.telnebex.motorsport.nim.uikit.api.NimUIKit;
import com.telnebex.motorsport.nim.uikit.business.session.P2PMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.Collections;
import java.util.Locale;

/** Jobs C1–C8: the community tab and the screens it leads to. */
public class CommunityJobsTest extends JobTest {

    /** The community tab of the home screen, its first page (hot) loaded. */
    private void community() {
        // The hot post's text confirms that the first page has loaded before a test touches the
        // tab.
        logInCustomer();
        device.click("社区");
        see("今天跑了10公里！");
    }

    /** The page the community tab's pager shows now. */
    private View page() {
        ViewPager pager = (ViewPager) device.find(R.id.viewPager);
        // This only works while getItem hands back the fragment already shown; a fragment never
        // added to the pager has no view, and page() would then return null.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The posts the community tab's current page holds, loaded or not yet scrolled to. */
    private boolean listed(String content) {
        EasyRecyclerView list = page().findViewById(R.id.easyRecyclerView);
        // Reads the adapter's data instead of the views, so a post counts even when its row has
        // not been bound. Content is compared whole, not as a substring.
        for (CommunityTypeBean b : ((CommunityTypeAdapters) list.getAdapter()).getData()) if (b.getContent().equals(content)) return true;
        return false;
    }

    private static boolean has(View v, String text) {
        // Substring match on visible TextViews, searched depth first; only the TextView's own
        // visibility is checked, not its parents'.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v.getVisibility() == View.VISIBLE;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static View rowOf(View v, String text) {
        // The search is depth first, so the first match is the outermost row. A row inside a
        // nested list is reached only when the outer row does not hold the text.
        if (v.getParent() instanceof RecyclerView && has(v, text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = rowOf(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    /** The list row (a recycler's child) under root that shows the text. */
    private View row(View root, String text) {
        // waitFor returns nothing, so the row is looked up again once it exists.
        device.waitFor("a row with '" + text + "'", () -> rowOf(root, text) != null);
        return rowOf(root, text);
    }

    private View row(String text) {
        // Searches the whole window of the top activity rather than one pager page.
        device.waitFor("a row with '" + text + "'", () -> rowOf(device.current().getWindow().getDecorView(), text) != null);
        return rowOf(device.current().getWindow().getDecorView(), text);
    }

    private static JsonObject collect(String type, String sid) {
        // Matches type and sid as strings and returns null when the customer has no such collect.
        for (JsonElement c : mine("collects"))
            if (c.getAsJsonObject().get("type").getAsString().equals(type) && c.getAsJsonObject().get("sid").getAsString().equals(sid)) return c.getAsJsonObject();
        return null;
    }

    /** Whether the seed customer follows that user (a follow of type 1; type 3 are the fans). */
    private static boolean following(String userSn) {
        // Here type is compared as a number, while collect compares strings.
        for (JsonElement f : mine("follows"))
            if (f.getAsJsonObject().get("type").getAsInt() == 1 && userSn.equals(f.getAsJsonObject().get("user_sn").getAsString())) return true;
        return false;
    }

    @Test
    public void c1_browseTabsLikeCollectAndOpenAuthor() {
        community();
        device.click("动态");
        // Each tab's check pairs a post that must appear with one that must not, so the wait fails
        // if the previous tab's list is still showing.
        device.waitFor("the followed authors' posts", () -> listed("今天跑了10公里！") && !listed("瑜伽第30天打卡"));
        device.click("同城");
        device.waitFor("posts from my city", () -> listed("瑜伽第30天打卡") && !listed("新的一周，继续加油"));
        device.click("热门");
        device.waitFor("every post", () -> listed("新的一周，继续加油"));
        clickIn(row(page(), "瑜伽第30天打卡"), R.id.tvZan);
        // The row is found again inside the condition because the list may rebind its views after
        // the like.
        device.waitFor("the like", () -> ((TextView) rowOf(page(), "瑜伽第30天打卡").findViewById(R.id.tvZan)).getText().toString().equals("6"));
        // The count shown on screen and the stored praise_num of post 2 must agree.
        assertEquals(6, row("posts", "id", "2").get("praise_num").getAsInt());

        // The same button toggles: the first click stores a collect of type "5" with sid "2", and
        // the second click removes it. The row is found afresh before each click.
        device.click(row(page(), "瑜伽第30天打卡"), "收藏");
        device.waitFor("the collect", () -> collect("5", "2") != null);
        device.click(row(page(), "瑜伽第30天打卡"), "收藏");
        device.waitFor("the un-collect", () -> collect("5", "2") == null);

        clickIn(row(page(), "瑜伽第30天打卡"), R.id.llHead);
        device.waitFor("the author's page", () -> device.current() instanceof FriendsDetailActivity && device.shows("跑者小美"));
    }

    @Test
    public void c2_topicsByCategory() {
        community();
        device.click("话题");
        // has() is run on the page rather than through device.shows, so topics sitting on other
        // pager pages don't count.
        device.waitFor("the first category's topics", () -> has(page(), "#每日打卡") && !has(page(), "#减脂日记"));
        device.click("减脂");
        device.waitFor("the second category's topics", () -> has(page(), "#减脂日记") && !has(page(), "#每日打卡"));
        row(page(), "#减脂日记").performClick();
        device.waitFor("the topic page", () -> device.current() instanceof WebActivity);
        // The topic opens in a WebActivity whose url carries the topic's id, here 2 for the second
        // category's topic.
        assertEquals(FactoryInters.community_topic_detail + "?id=2", device.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void c3_searchPosts() {
        community();
        open(R.id.etSearch, SearchCommunityActivity.class);
        search(R.id.etSearch, "瑜伽");
        see("瑜伽第30天打卡");
        // The search keeps the matching post and drops the post without the word.
        assertFalse(device.shows("今天跑了10公里！"));
    }

    /** The device is at 静安寺: location allowed, a GPS provider, and what the geocoder answers there. */
    private static void placeDevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Address a = new Address(Locale.CHINA);
        a.setFeatureName("静安寺");
        a.setAddressLine(0, "上海市静安区南京西路1686号");
        // The geocoder sits in private fields reached by reflection, so renaming client or
        // geocoder breaks this line. setFromLocation makes the geocoder answer with this single
        // address whatever coordinates it is asked about.
        shadowOf((Geocoder) field(field(((App) app).getLocationService(), "client"), "geocoder")).setFromLocation(Collections.singletonList(a));
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own runtime class, so a field declared
            // in a superclass is not found.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an assertion rather than as a checked exception.
            throw new AssertionError(e);
        }
    }

    /** The home screen's "+" (storage allowed) and the item of its menu that opens the post screen. */
    private void plus(int item) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ViewGroup) ((ViewGroup) device.find(R.id.navigationBar)).getChildAt(1)).getChildAt(2).performClick();
        // settle lets the menu window open before its content view is read.
        device.settle();
        ((MainActivity) device.current()).getMMoreWindow().getContentView().findViewById(item).performClick();
        device.waitFor("the post screen", () -> device.current() instanceof PostingActivity);
    }

    private static JsonObject lastPost() {
        JsonArray posts = BackendStub.data().getAsJsonArray("posts");
        // The newest post is taken as the last array element; an empty posts array throws here.
        return posts.get(posts.size() - 1).getAsJsonObject();
    }

    @Test
    public void c4_postPhotosWithTopicAndPlace() {
        placeDevice();
        logInCustomer();
        plus(R.id.tvAlbum);
        // The picker's result is delivered straight to the post screen with request code 188, the
        // same code the video test uses.
        shadowOf(device.current()).callOnActivityResult(188, Activity.RESULT_OK, twoPhotos());
        GridView grid = (GridView) device.find(R.id.gridView);
        // The photos upload asynchronously; the grid's adapter holding two entries is the sign
        // that both have finished.
        device.waitFor("two uploaded photos", () -> ((ImageGridAdapter) grid.getAdapter()).getAllData().size() == 2);

        device.click("添加话题");
        device.waitFor("the topics", () -> device.current() instanceof AddTopicsActivity);
        device.click("减脂");
        row("#减脂日记").performClick();
        // Picking a topic returns to the post screen, which must then show the topic's name.
        device.waitFor("the topic", () -> device.current() instanceof PostingActivity && device.shows("#减脂日记"));
        open(R.id.tvUserAddress, PostingAddressActivity.class);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Application.LOCATION_SERVICE))
                .simulateLocation(new Location(LocationManager.GPS_PROVIDER));
        row("静安寺").performClick();
        device.waitFor("the place", () -> device.current() instanceof PostingActivity && device.shows("静安寺"));

        device.type(R.id.etContent, "练完腿了");
        device.click("发布");
        device.waitFor("back home", () -> device.current() instanceof MainActivity);
        JsonObject post = lastPost();
        assertEquals("练完腿了", post.get("content").getAsString());
        assertEquals(2, post.getAsJsonArray("images").size());
        // The stored topic id is 2, the same topic that c2 opens with id=2.
        assertEquals("2", post.get("topic_id").getAsString());
        assertEquals("静安寺", post.get("address").getAsString());
        device.click("社区");
        // The new post must also reach the list that the community tab loads.
        device.waitFor("the new post listed", () -> listed("练完腿了"));
    }

    @Test
    public void c4_photoRemovedBeforePostingIsNotSent() {
        logInCustomer();
        plus(R.id.tvAlbum);
        shadowOf(device.current()).callOnActivityResult(188, Activity.RESULT_OK, twoPhotos());
        GridView grid = (GridView) device.find(R.id.gridView);
        device.waitFor("two uploaded photos", () -> ((ImageGridAdapter) grid.getAdapter()).getAllData().size() == 2);
        // The second upload's name is saved before the first is removed. With [a, b] stored and
        // row 0 deleted, only [b] may be sent, and that is what the final assertion checks.
        String kept = ((PostingActivity) device.current()).getList_finish().get(1);
        // Builds a row for position 0 through the adapter itself and clicks its delete button,
        // without needing the grid to have laid that row out.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.ivDelete).performClick();
        device.type(R.id.etContent, "只留一张");
        device.click("发布");
        device.waitFor("back home", () -> device.current() instanceof MainActivity);
        assertEquals("[\"" + kept + "\"]", lastPost().getAsJsonArray("images").toString());
    }

    @Test
    public void c4_postVideo() {
        logInCustomer();
        plus(R.id.tvVideo);
        // the recorded clip, compressed to donglijx/<millis>.mp4: its length, size and a frame for the cover
        long from = System.currentTimeMillis();
        shadowOf(device.current()).callOnActivityResult(188, Activity.RESULT_OK, new Intent().setData(photo()));
        // The clip's millisecond can't be known ahead, so metadata is registered for every
        // candidate. The bound reads the clock on each round and stays ahead of the loop; for
        // example, from 1000 with a clock at 1030 covers the names 1000 to 1080 at least.
        for (long t = from; t <= System.currentTimeMillis() + 50; t++) {
            String clip = new File(Environment.getExternalStorageDirectory(), "donglijx/" + t + ".mp4").getAbsolutePath();
            // Each candidate is a 64x48 clip of 2000 ms, with one frame at 1,000,000 µs (one
            // second in) for the cover.
            ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
            ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
            ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
            ShadowMediaMetadataRetriever.addFrame(clip, 1_000_000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        }
        PostingActivity posting = (PostingActivity) device.current();
        // Both the clip and its cover must be uploaded before posting: one entry in the list and a
        // cover path under upload/.
        device.waitFor("the video and its cover uploaded", () -> posting.getList_finish().size() == 1 && posting.getVideoImage().startsWith("upload/"));
        device.type(R.id.etContent, "晨跑视频");
        device.click("发布");
        device.waitFor("back home", () -> device.current() instanceof MainActivity);
        JsonObject post = lastPost();
        assertEquals(1, post.get("post_type").getAsInt());
        // The stored entry must look like v<digits>::media/<8 digits>/<digits>.mp4; the images
        // array is used as the failure message.
        assertTrue(post.get("images").toString(), post.getAsJsonArray("images").get(0).getAsString().matches("v\\d+::media/\\d{8}/\\d+\\.mp4"));
        assertTrue(post.get("video_image").getAsString().startsWith("upload/"));
    }

    @Test
    public void c4_emptyPostRefusedAndPrivatePostUnlisted() {
        logInCustomer();
        device.start(PostingActivity.class);
        device.click("发布");
        // An empty post is refused with this toast.
        assertEquals("请填写内容", Device.lastToast());
        device.type(R.id.etContent, "只给自己看");
        // tvOpen switches the post to not public, which the changed label confirms.
        device.click(R.id.tvOpen);
        see("不公开");
        device.click("发布");
        // The stored post is awaited before leaving the screen, so is_open is read from this post
        // and not an older one.
        device.waitFor("the post stored", () -> lastPost().get("content").getAsString().equals("只给自己看"));
        assertEquals("0", lastPost().get("is_open").getAsString());
        device.waitFor("back home", () -> device.current() instanceof MainActivity);
        device.click("社区");
        device.waitFor("the hot list", () -> listed("今天跑了10公里！"));
        // This is checked once the hot list has loaded, so the absence means the private post was
        // left out, not that the list was still empty.
        assertFalse(listed("只给自己看"));
    }

    @Test
    public void c5_addFriendFromRecommendedSearchAndInvite() {
        community();
        open("添加", AddFriendsActivity.class);
        clickIn(row("跑者小美"), R.id.tvBtn);
        device.waitFor("the friend added", () -> mineRow("friends", "user_sn", "U3") != null);
        device.click(R.id.tvWxShare);
        assertEquals("请安装微信", Device.lastToast());

        open(R.id.etSearch, SearchFriendsActivity.class);
        search(R.id.etSearch, "阿杰");
        clickIn(row("阿杰"), R.id.tvBtn);
        device.waitFor("the chat", () -> device.current() instanceof P2PMessageActivity);
        // For 阿杰 the row's button opens a chat, and account u2 is passed as its extra.
        assertEquals("u2", device.current().getIntent().getStringExtra(NimUIKit.EXTRA_ACCOUNT));
    }

    /** The phone's address book: one contact is a member (跑者小美), one is not. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same two rows, whatever the uri, projection or selection.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{"小美", "138 0000 0003"});
            c.addRow(new Object[]{"老同学", "139 1234 5678"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void c5_addFriendFromPhoneContacts() {
        community();
        open("添加", AddFriendsActivity.class);
        // The provider is registered before the contacts screen opens, so that screen's query
        // reaches it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        open(R.id.tvAddMail, MailActivity.class);
        View contact = row("小美");
        // The contact's row shows the member nickname beside the address-book name.
        assertTrue(has(contact, "跑者小美"));
        // The contact who isn't a member is not listed at all.
        assertFalse(device.shows("老同学"));
        clickIn(contact, R.id.tvBtn);
        // The row is found afresh because the list may rebuild it once it is marked.
        device.waitFor("the row marked", () -> has(row("小美"), "已添加"));
        assertTrue(mineRow("friends", "user_sn", "U3") != null);
    }

    @Test
    public void c6_readAndWritePostComments() {
        community();
        clickIn(row(page(), "今天跑了10公里！"), R.id.llDetail);
        device.waitFor("the post page", () -> device.current() instanceof WebActivity);
        WebView web = (WebView) device.find(R.id.webView);
        ((AndroidInterface) shadowOf(web).getJavascriptInterface(AndroidInterface.JAVAINTERFACE)).toMoreCommunityComment(1);
        device.waitFor("the comments", () -> device.current() instanceof CommunityCommentActivity && device.shows("厉害！"));
        search(R.id.etContent, "一起跑吧");
        row("一起跑吧");
        // The new comment is stored against post 1, and that post's comment count becomes 2.
        assertEquals("1", row("post_comments", "content", "一起跑吧").get("post_id").getAsString());
        assertEquals(2, row("posts", "id", "1").get("comment_num").getAsInt());
    }

    @Test
    public void c8_userPageFollowAddFriendCollectAndChat() {
        community();
        clickIn(row(page(), "瑜伽第30天打卡"), R.id.llHead);
        device.waitFor("the user's page", () -> device.current() instanceof FriendsDetailActivity && device.shows("粉丝数:30"));
        // These are exact entries: the page must not show a 视频 or 内容 label, though longer texts
        // may still contain those words.
        assertFalse(device.describe(), device.texts().contains("视频") || device.texts().contains("内容"));
        device.click(R.id.tvFollow);
        see("已关注");
        assertTrue(following("U3"));
        // The page showed 粉丝数:30 before; the follow raises the stored follow_total to 31.
        assertEquals(31, row("users", "user_sn", "U3").get("follow_total").getAsInt());
        device.click(R.id.tvFollow);
        device.waitFor("unfollowed", () -> !device.shows("已关注"));
        assertFalse(following("U3"));
        device.click(R.id.tvAddFriend);
        device.waitFor("the friend added", () -> mineRow("friends", "user_sn", "U3") != null);
        // The post list on this user's page also offers 收藏, and it stores the same collect as the
        // community tab does.
        device.click(row("瑜伽第30天打卡"), "收藏");
        device.waitFor("the post collected", () -> collect("5", "2") != null);

        device.back();
        clickIn(row(page(), "今天跑了10公里！"), R.id.llHead);
        // This author's page shows 发消息, and there the same tvAddFriend button leads to a chat.
        device.waitFor("a friend's page", () -> device.current() instanceof FriendsDetailActivity && device.shows("发消息"));
        device.click(R.id.tvAddFriend);
        device.waitFor("the chat", () -> device.current() instanceof P2PMessageActivity);
    }

    /** A second customer: the seed customer's follows and friends are not theirs; a customer account is followed (one of its fans) and asked to be friends, and once it accepts each can chat with the other. */
    @Test
    public void c8_secondCustomerFollowsAndBefriendsACustomerAccount() {
        // A second account is started through toFavouriteSports; the first three sports are picked
        // before home opens.
        toFavouriteSports("13900000321");
        for (int i = 0; i < 3; i++) pick(R.id.gridView, i);
        open(R.id.tvBtn, MainActivity.class);
        device.click("社区");
        clickIn(row(page(), "今天跑了10公里！"), R.id.llHead);
        device.waitFor("阿杰's page", () -> device.current() instanceof FriendsDetailActivity && device.shows("粉丝数:12"));
        // Both 关注 and 加好友 are offered on this page.
        assertTrue(device.describe(), device.texts().contains("关注") && device.texts().contains("加好友"));
        device.back();

        ((EasyRecyclerView) page().findViewById(R.id.easyRecyclerView)).getRecyclerView().scrollToPosition(2);
        clickIn(row(page(), "新的一周，继续加油"), R.id.llHead);
        device.waitFor("小林's page", () -> device.current() instanceof FriendsDetailActivity && device.shows("粉丝数:1"));
        device.click(R.id.tvFollow);
        see("已关注");
        assertTrue(mineRow("follows", "name", "小周") != null);
        // me is read again after the accounts switch, so the checks below only see the later
        // change if this is the stored object itself.
        JsonObject me = BackendStub.mine(Hawk.get(Constant.HAWK_TOKEN));
        // chat is the second account's chat id; the seed customer's friend list and the chat
        // opened later must both carry it.
        String chat = BackendStub.account("13900000321").get("acc_id").getAsString();
        device.click(R.id.tvAddFriend);
        device.waitFor("the request", () -> mineRow("friend_requests", "nickname", "小周") != null);
        // A request on its own adds no friend.
        assertEquals(0, me.getAsJsonArray("friends").size());
        device.back();
        logOutCustomer();

        logInCustomer();
        device.start(FriendsApplyActivity.class);
        clickIn(row("小周"), R.id.tvBtn);
        // Accepting makes the pair friends on both sides: the seed customer lists the second
        // account's chat id, and the second account lists one friend.
        device.waitFor("friends both ways", () -> mineRow("friends", "acc_id", chat) != null && me.getAsJsonArray("friends").size() == 1);
        assertEquals("u1", me.getAsJsonArray("friends").get(0).getAsJsonObject().get("acc_id").getAsString());
        device.start(com.telnebex.motorsport.custom_ui.mine.im.FriendsActivity.class);
        device.click("小周");
        device.waitFor("the chat", () -> device.current() instanceof P2PMessageActivity);
        assertEquals(chat, device.current().getIntent().getStringExtra(NimUIKit.EXTRA_ACCOUNT));
    }

    @Test
    public void c7_acceptThenDeleteFriendRequest() {
        logInCustomer();
        device.start(FriendsApplyActivity.class);
        device.waitFor("the request", () -> device.shows("跑者小美"));
        device.click(R.id.tvBtn);
        device.waitFor("the answer", () -> Device.lastToast() != null);
        // The first stored request is the one answered, and its status is 1 once accepted.
        JsonObject r = mine("friend_requests").get(0).getAsJsonObject();
        assertEquals(1, r.get("status").getAsInt());

        device.click(R.id.tvDelete);
        device.waitFor("the row gone", () -> !device.shows("跑者小美"));
        // Deleting removes the request from the stored list entirely.
        assertTrue(mine("friend_requests").size() == 0);
    }
}
