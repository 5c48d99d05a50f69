package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.telnebex.backend.BackendStub;
import com.telnebex.base.Constant;
import com.telnebex.motorsport.custom_ui.community.add_friend.FriendsApplyActivity;

import org.junit.Test;

/** Jobs C1–C8: the community tab and the screens it leads to. */
public class CommunityJobsTest extends JobTest {

    /** The seed customer, signed in as the code screen leaves it. */
    private void signedIn() {
        launch();
        Hawk.put(Constant.HAWK_TOKEN, "demo-customer-token");
        Hawk.put(Constant.LOGIN_TYPE, "c");
    }


    @Test
    public void c7_acceptThenDeleteFriendRequest() {
        signedIn();
        device.start(FriendsApplyActivity.class);
        device.waitFor("the request", () -> device.shows("跑者小美"));
        device.click(R.id.tvBtn);
        device.waitFor("the answer", () -> Device.lastToast() != null);
        JsonObject r = mine("friend_requests").get(0).getAsJsonObject();
        assertEquals(1, r.get("status").getAsInt());

        device.click(R.id.tvDelete);
        device.waitFor("the row gone", () -> !device.shows("跑者小美"));
        assertTrue(mine("friend_requests").size() == 0);
    }
}
