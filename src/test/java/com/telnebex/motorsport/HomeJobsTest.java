package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telnebex.backend.BackendStub;
import com.telnebex.motorsport.api.FactoryInters;
import com.telnebex.motorsport.custom_ui.home.msg.HomeMsgActivity;
import com.telnebex.motorsport.custom_ui.home.msg.MsgCenterActivity;
import com.telnebex.motorsport.custom_ui.home.msg.MsgDetailActivity;
import com.telnebex.motorsport.custom_ui.home.news.NewsCommentActivity;
import com.telnebex.motorsport.custom_ui.home.news.NewsCommentPostActivity;
import com.telnebex.motorsport.custom_ui.home.news.NewsListActivity;
import com.telnebex.motorsport.custom_ui.home.news.NewsTwoActivity;
import com.telnebex.motorsport.custom_ui.home.shopping_car.ShoppingCarActivity;
import com.telnebex.motorsport.custom_ui.home.sport_shop.ProductCommentActivity;
import com.telnebex.motorsport.custom_ui.home.sport_shop.SportShopActivity;
import com.telnebex.motorsport.custom_ui.home.sport_shop.SportShopListActivity;
import com.telnebex.motorsport.custom_ui.mine.ZxingActivity;
import com.telnebex.motorsport.custom_ui.mine.order.CreateOrderActivity;
import com.telnebex.motorsport.custom_ui.sport.plan.InformationCollectActivity;
import com.telnebex.motorsport.custom_ui.sport.plan.PlanCreateActivity;
import com.telnebex.motorsport.custom_ui.web.AndroidInterface;
import com.telnebex.motorsport.custom_ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** Jobs H1–H10: the customer's home tab and the screens it leads to. */
public class HomeJobsTest extends JobTest {

    /** Launch, customer SMS log-in, and wait for the home dashboard. */
    private void home() {
        logInCustomer();
        device.waitFor("the home dashboard", () -> device.shows("速干运动T恤"));
    }

    private void open(int id, Class<? extends Activity> screen, String shows) {
        device.click(id);
        device.waitFor(screen.getSimpleName(), () -> device.current() != null && device.current().getClass() == screen && device.shows(shows));
    }

    private void clickItem(int adapterViewId, int position) {
        AdapterView<?> v = (AdapterView<?>) device.find(adapterViewId);
        v.performItemClick(v.getChildAt(position), position, position);
        device.settle();
    }

    private void clickText(String text, Class<? extends Activity> screen, String shows) {
        device.click(text);
        device.waitFor(screen.getSimpleName(), () -> device.current() != null && device.current().getClass() == screen && device.shows(shows));
    }

    private Activity start(Class<? extends Activity> screen, String key, int value) {
        return device.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value));
    }

    private static JsonElement find(String collection, String key, String value) {
        for (JsonElement e : BackendStub.data().getAsJsonArray(collection))
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e;
        return null;
    }

    /** The page of the selected tab of the ViewPager on screen. */
    private View pane() {
        ViewPager vp = (ViewPager) device.find(R.id.viewPager);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).requireView();
    }

    @Test
    public void h1_homeDashboardAndPullToRefresh() throws Exception {
        home();
        assertTrue(device.describe(), device.shows("动力健身·陆家嘴店"));
        assertFalse(device.shows("蛋白棒"));
        // two unread notices (system, praise) and one friend request
        assertEquals("3", ((TextView) device.find(R.id.tvMsgCount)).getText().toString());

        find("goods", "goods_id", "3").getAsJsonObject().addProperty("is_hot", 1);
        SwipeRefreshLayout srl = (SwipeRefreshLayout) device.find(R.id.srl);
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        device.waitFor("the refreshed hot goods", () -> device.shows("蛋白棒") && !srl.isRefreshing());
    }

    @Test
    public void h2_newerServerVersionPromptsUpdate() {
        BackendStub.data().addProperty("version", "6");
        home();
        see("有新版本更新");
        device.findText("立即下载").performClick();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.telnebex.motorsport", market.getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void h3_scanQrCodeFromHomeOpensItsPage() throws Exception {
        home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        device.click("扫一扫");
        device.waitFor("the scanner", () -> device.current() instanceof ZxingActivity);

        String url = "https://www.example.com/club";
        BitMatrix m = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) b.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/picked/qr.png");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(device.current()).callOnActivityResult(1, Activity.RESULT_OK, new Intent().setData(uri));
        device.waitFor("the scanned page", () -> device.current() instanceof WebActivity);
        assertEquals(url, device.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void h4_messageCentreByTypeDetailAndFriendRequests() {
        home();
        open("消息", HomeMsgActivity.class);
        device.waitFor("the unread system notice", () -> "1".contentEquals(((TextView) pane().findViewById(R.id.tvXtMsg)).getText()));
        clickText("商城", MsgCenterActivity.class, "订单已发货");
        assertFalse(device.shows("欢迎加入动力健身"));
        device.back();
        clickText("系统消息", MsgCenterActivity.class, "欢迎加入动力健身");
        clickText("欢迎加入动力健身", MsgDetailActivity.class, "完善资料即可领取新人积分。");
        assertEquals(1, mine("messages").get(0).getAsJsonObject().get("is_read").getAsInt());
        device.back();
        device.back();
        device.click("消息");
        device.waitFor("the friend request count", () -> Device.texts(pane()).equals(Arrays.asList("好友申请", "1")));
    }

    @Test
    public void h5_sportShopCategoriesHotSearchAndCategoryPage() {
        home();
        open(R.id.tvHomeShop, SportShopActivity.class, "运动服饰");
        device.waitFor("hot and recommended goods", () -> Device.texts(device.find(R.id.rvHot)).contains("瑜伽垫")
                && Device.texts(device.find(R.id.rvRecommend)).contains("蛋白棒"));
        assertFalse(Device.texts(device.find(R.id.rvHot)).contains("蛋白棒"));

        search(R.id.etSearch, "T恤");
        List<String> tee = Arrays.asList("速干运动T恤", "￥89.00");
        device.waitFor("the search result", () -> Device.texts(device.find(R.id.rvHot)).equals(tee)
                && Device.texts(device.find(R.id.rvRecommend)).equals(tee));

        clickItem(R.id.gridView, 1);
        device.waitFor("the category page", () -> device.current() instanceof SportShopListActivity && Device.texts(pane()).contains("瑜伽垫"));
        assertFalse(Device.texts(pane()).contains("速干运动T恤"));
        device.recreate();
        device.waitFor("the category page rebuilt", () -> device.current() instanceof SportShopListActivity && device.shows("瑜伽垫"));
    }

    @Test
    public void h6_shoppingCartQuantityDeleteSelectAllAndCheckOut() {
        home();
        open(R.id.tvHomeShop, SportShopActivity.class, "运动服饰");
        clickText("购物车", ShoppingCarActivity.class, "瑜伽垫");
        device.click("+");
        device.waitFor("the new quantity", () -> device.find(R.id.tvNum) != null && "2".contentEquals(((TextView) device.find(R.id.tvNum)).getText()));
        assertEquals(2, mine("cart").get(0).getAsJsonObject().get("goods_num").getAsInt());

        device.click("编辑");
        device.click(R.id.ivCheck);
        device.click(R.id.tvDelete);
        device.waitFor("the reloaded cart", () -> device.shows("瑜伽垫") && !device.shows("速干运动T恤"));
        assertEquals(1, mine("cart").size());

        device.click("完成");
        device.click("全选");
        assertEquals("￥258", ((TextView) device.find(R.id.tvTotalPrice)).getText().toString());
        open(R.id.tvBtn, CreateOrderActivity.class);
        assertEquals("2", device.current().getIntent().getStringExtra("cart_ids"));
        device.back();
        device.click("删除");
        device.waitFor("the row deleted", () -> mine("cart").size() == 0 && !device.shows("瑜伽垫"));
    }

    @Test
    public void h6_checkOutWithNothingSelectedAsksToChoose() {
        logInCustomer();
        device.start(ShoppingCarActivity.class);
        see("瑜伽垫");
        device.click(R.id.tvBtn);
        assertEquals("请选择商品", Device.lastToast());
        assertScreen(ShoppingCarActivity.class);
    }

    @Test
    public void h7_productPageOpensItsComments() {
        home();
        open(R.id.tvHomeShop, SportShopActivity.class, "运动服饰");
        device.click("速干运动T恤");
        device.waitFor("the product page", () -> device.current() instanceof WebActivity);
        assertEquals(FactoryInters.Commodity_details + "?id=1", device.current().getIntent().getStringExtra("url"));
        WebView web = (WebView) device.find(R.id.webView);
        ((AndroidInterface) shadowOf(web).getJavascriptInterface(AndroidInterface.JAVAINTERFACE)).toMoreProductComment(1);
        device.waitFor("the reviews", () -> device.current() instanceof ProductCommentActivity && device.shows("面料很舒服"));
        assertTrue(device.describe(), device.shows("跑者小美"));
    }

    @Test
    public void h8_newsCategoriesListAndComments() {
        home();
        open(R.id.tvHomeNews, com.telnebex.motorsport.custom_ui.home.news.NewsOneActivity.class, "健身知识");
        clickText("健身知识", NewsTwoActivity.class, "减脂");
        clickItem(R.id.gridView, 1);
        device.waitFor("the article list", () -> device.current() instanceof NewsListActivity && device.shows("科学减脂的三个关键"));
        assertFalse(device.shows("新手增肌训练计划"));

        start(NewsCommentPostActivity.class, "id", 1);
        device.type(R.id.etContent, "写得好");
        ((com.telnebex.base.view.StarBar) device.find(R.id.starBar)).setStarMark(4);
        device.click("发布");
        device.waitFor("the stored comment", () -> find("news_comments", "content", "写得好") != null);
        assertEquals(4, find("news_comments", "content", "写得好").getAsJsonObject().get("score").getAsInt());
        start(NewsCommentActivity.class, "information_id", 1);
        device.waitFor("the comments", () -> device.shows("写得好") && device.shows("很实用！"));
    }

    @Test
    public void h10_fitnessPlanQuestionnaireGivesPlan() {
        home();
        device.click(R.id.tvSportPlan);
        device.waitFor("the questionnaire", () -> device.current() instanceof InformationCollectActivity);
        device.click("男");
        device.type(R.id.etAge, "30");
        device.type(R.id.etHeight, "175");
        device.type(R.id.etWeight, "80");
        clickItem(R.id.gridDaySport, 0);
        clickItem(R.id.gridDayTime, 0);
        device.type(R.id.etPlanDay, "30");
        clickItem(R.id.gridDays, 0);
        clickItem(R.id.gridTarget, 0);
        clickItem(R.id.gridFood, 0);
        device.type(R.id.etTargetWeight, "70");
        device.click(R.id.tvBtn);
        device.waitFor("the plan", () -> device.current() instanceof PlanCreateActivity);
        assertTrue(device.describe(), ((TextView) device.find(R.id.tvConclusion)).getText().toString().startsWith("基础代谢1749千卡"));
    }
}
