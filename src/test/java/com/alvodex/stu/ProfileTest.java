package com.alvodex.stu;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.alvodex.stu.model.ServerInfo;
import com.alvodex.stu.ui.activity.AddFriendActivity;
import com.alvodex.stu.ui.activity.ChangeEnglishnameActivity;
import com.alvodex.stu.ui.activity.ChangePasswordActivity;
import com.alvodex.stu.ui.activity.ChangeServerActivity;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.LanguageSingleItemDetailActivity;
import com.alvodex.stu.ui.activity.LoadingActivity;
import com.alvodex.stu.ui.activity.MainActivity;
import com.alvodex.stu.ui.activity.MainActivityForUnLogin;
import com.alvodex.stu.ui.activity.NewFriendApplyActivity;
import com.alvodex.stu.ui.activity.PersonActivity;
import com.alvodex.stu.ui.activity.PersonInfoActivity;
import com.alvodex.stu.ui.activity.SearchFriendActivity;
import com.alvodex.stu.ui.activity.UserEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import cn.selvonia.commons.tools.PreferenceU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's profile and server switch, friends, and a web page, from the start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private AppDriver app;
    private final ProxySelector network = ProxySelector.getDefault();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        ProxySelector.setDefault(network);
        app.close();
    }

    private PersonActivity meTab(MainActivity main) throws Exception {
        main.navigationController.setSelect(1);
        app.idle(300);
        return main.personFragment;
    }

    private ChangeEnglishnameActivity englishNameScreen(PersonActivity me) throws Exception {
        app.click(me.getView().findViewById(R.id.rl_person_info));
        assertTrue(app.follow(PersonInfoActivity.class, 3000) instanceof PersonInfoActivity);
        app.click(R.id.rl_change_ename);
        assertTrue(app.follow(ChangeEnglishnameActivity.class, 3000) instanceof ChangeEnglishnameActivity);
        return (ChangeEnglishnameActivity) app.current;
    }

    @Test
    public void nameChangedOnPersonInfoShowsThereAndOnTheMeTab() throws Exception {
        PersonActivity me = meTab(app.signedIn("13800000001", 1001L));
        assertEquals("Lily", me.tvPersonName.getText().toString());
        ChangeEnglishnameActivity edit = englishNameScreen(me);
        app.type(R.id.et_new_nickname, "Lucy");
        app.click(R.id.btn_header_right);
        app.idle(2000);
        assertTrue(edit.isFinishing());
        assertTrue(app.server.requests().contains("POST user/englishname -> 200"));
        assertEquals("Lucy", ((PersonInfoActivity) app.returned()).tvChangeEname.getText().toString());
        assertEquals("Lucy", me.tvPersonName.getText().toString());
    }

    @Test
    public void emptyNameIsRefusedAndNothingIsSent() throws Exception {
        PersonActivity me = meTab(app.signedIn("13800000001", 1001L));
        ChangeEnglishnameActivity edit = englishNameScreen(me);
        app.type(R.id.et_new_nickname, "");
        app.click(R.id.btn_header_right);
        app.idle(1000);
        assertFalse(edit.isFinishing());
        assertEquals(edit.getString(R.string.please_set_right_englishname), ShadowToast.getTextOfLatestToast());
        assertFalse(app.server.requests().contains("POST user/englishname -> 200"));
        assertEquals("Lily", me.tvPersonName.getText().toString());
    }

    @Test
    public void aWrongOldPasswordIsRefusedWithTheServersMessage() throws Exception {
        PersonActivity me = meTab(app.signedIn("13800000001", 1001L));
        app.click(me.getView().findViewById(R.id.rl_person_info));
        assertTrue(app.follow(PersonInfoActivity.class, 3000) instanceof PersonInfoActivity);
        app.click(R.id.rl_change_password);
        assertTrue(app.follow(ChangePasswordActivity.class, 3000) instanceof ChangePasswordActivity);
        app.type(R.id.et_old_password, "not-my-password");
        app.type(R.id.et_new_password, "newpass123");
        app.type(R.id.et_confirm_password, "newpass123");
        app.click(R.id.rl_finish);
        app.idle(2000);
        assertTrue(app.server.requests().contains("POST user/changePasswordV2 -> 200"));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchedServerIsReadOnTheNextStart() throws Exception {
        // the device's network: every host but the stand-in's own address reaches the stand-in server as its proxy
        int port = URI.create(app.server.url()).getPort();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY
                        : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        PersonActivity me = meTab(app.signedIn("13800000001", 1001L));
        app.click(me.getView().findViewById(R.id.rl_change_server));
        ChangeServerActivity servers = (ChangeServerActivity) app.follow(ChangeServerActivity.class, 3000);
        ListView list = servers.lvChangeServer;
        assertEquals(servers.getString(R.string.local_server_name), ((ServerInfo) list.getItemAtPosition(0)).getServerName());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // a new server signs the student out
        assertTrue(app.follow(UserEntryActivity.class, 5000) instanceof UserEntryActivity);

        // the next start: a new process reads the saved setting
        StudentApplication.setServerInfo(new ServerInfo());
        ((StudentApplication) RuntimeEnvironment.getApplication()).initConfig();
        assertEquals(servers.getString(R.string.local_server_host), StudentApplication.getServerInfo().getServerHost());
        int before = app.server.requests().size();
        app.start(LoadingActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(app.follow(UserEntryActivity.class, 30000) instanceof UserEntryActivity);
        app.click(R.id.tv_register);
        app.type(R.id.et_login_username, "13800000001");
        app.type(R.id.et_login_password, "abc123");
        app.click(R.id.btn_login);
        assertTrue(app.follow(MainActivity.class, 10000) instanceof MainActivity);
        app.idle(2000);
        me = meTab((MainActivity) app.current);
        assertEquals(servers.getString(R.string.local_server_name), me.tvPersonServername.getText().toString());
        assertTrue(app.server.requests().subList(before, app.server.requests().size()).contains("POST login -> 200"));
    }

    @Test
    public void friendFoundAndTheRequestListedForThem() throws Exception {
        app.signedIn("13800000001", 1001L);
        // nothing in the app opens the new-friend list; it takes no extras
        app.start(NewFriendApplyActivity.class, new Intent());
        app.idle(1000);
        app.click(R.id.btn_header_right);
        SearchFriendActivity search = (SearchFriendActivity) app.follow(SearchFriendActivity.class, 3000);
        app.type(R.id.et_search, "tom");
        app.click(R.id.btn_header_right);
        app.idle(2000);
        assertEquals(String.format(search.getString(R.string.search_friend_result), "1"), search.tvSearchNewFriendResult.getText().toString());
        View row = search.searchAdapter.getView(0, null, search.lvSearchNewFriend);
        assertTrue(AppDriver.texts(row).contains("Tom"));
        app.click(row.findViewById(R.id.btn_item_search_friend_add));
        AddFriendActivity add = (AddFriendActivity) app.follow(AddFriendActivity.class, 3000);
        app.type(R.id.et_add_new_student_message, "我是Lily");
        app.click(R.id.btn_send);
        app.idle(2000);
        assertTrue(add.isFinishing());

        // Tom's new-friend list
        PreferenceU.getInstance(RuntimeEnvironment.getApplication()).saveLong("studentid", 1002L);
        StudentApplication.setStudentId(1002L);
        StudentApplication.setToken(app.server.session("13800000002"));
        NewFriendApplyActivity requests = app.start(NewFriendApplyActivity.class, new Intent());
        app.idle(2000);
        List<String> shown = AppDriver.texts(requests.adapter.getView(0, null, requests.lvNewApplication));
        assertTrue(shown.contains("Lily"));
        assertTrue(shown.contains("我是Lily"));
    }

    @Test
    public void guestMeTabPageLoadsFromTheServerWithItsTitle() throws Exception {
        PreferenceU.getInstance(RuntimeEnvironment.getApplication()).saveBoolean("isShowAlvodexPrivacyDialog", true);
        app.start(LoadingActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(app.follow(UserEntryActivity.class, 30000) instanceof UserEntryActivity);
        app.click(R.id.tvSkip);
        MainActivityForUnLogin guest = (MainActivityForUnLogin) app.follow(MainActivityForUnLogin.class, 5000);
        guest.tabController.setSelect(1);
        app.idle(300);
        app.click(guest.personFragment.getView().findViewById(R.id.rl_person_expression));
        HtmlActivity page = (HtmlActivity) app.follow(HtmlActivity.class, 3000);
        WebView web = page.webView;
        ShadowWebView shadow = shadowOf(web);
        assertTrue(shadow.getJavascriptInterface("android") instanceof HtmlActivity.JsBridge);
        String url = shadow.getLastLoadedUrl();
        assertTrue(url, url.startsWith(app.server.url() + "h5/"));
        // Robolectric has no web engine: the test loads the page as the WebView would and hands on its title
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        shadow.getWebChromeClient().onReceivedTitle(web, html.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
        assertEquals("外教表达课确认", page.tvHeaderTitle.getText().toString());
        // the ALEX card (tapped after the Me tab's 600 ms tap guard) opens the pronunciation lessons the server lists
        app.idle(700);
        app.click(guest.personFragment.getView().findViewById(R.id.cvAlex));
        LanguageSingleItemDetailActivity alex = (LanguageSingleItemDetailActivity) app.follow(LanguageSingleItemDetailActivity.class, 3000);
        app.idle(1000);
        List<String> sections = AppDriver.texts(alex.rvShowLearnMore);
        assertTrue(sections.toString(), sections.contains("My name's Gina 单词"));
        assertTrue(sections.toString(), sections.contains("How to learn English 单词"));
    }
}
