/*
 * Runs the miner market against StubServer: the goods list, buying through the confirm dialog, the
 * trade info with its copyable code, the trade history and the Y-coin path that asks for an
 * account number. Screens are not opened by the runtime; each step takes the intent the previous
 * screen started and launches the target activity from it. Completion is detected by a view
 * becoming visible or a toast appearing. buy() leaves its trade screen in tradeScreen so that a
 * test can then see what that screen started.
 */
package com.duowan.mobile.minersdk.activity;

import static com.duowan.mobile.minersdk.MinerTestSupport.launch;
import static com.duowan.mobile.minersdk.MinerTestSupport.nextStarted;
import static com.duowan.mobile.minersdk.MinerTestSupport.openMain;
import static com.duowan.mobile.minersdk.MinerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.gamebox.stubs.StubServer;
import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.view.AutoScrollViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MinerMarketTradeTest {
    @Before
    public void startStandIns() throws Exception {
        StubServer.start();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The market is reached the way a user reaches it, from the main screen's market button;
     * layout_content becomes visible only once the goods have loaded.
     */
    private MinerMarketActivity openMarket() throws Exception {
        MinerMainActivity main = openMain();
        main.findViewById(R.id.marketbtn).performClick();
        final MinerMarketActivity market = launch(MinerMarketActivity.class, nextStarted(main));
        waitFor("goods", () -> market.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE);
        return market;
    }

    /** Opens the goods detail from the market list row and confirms the exchange; returns the toast text. */
    private String buy(MinerMarketActivity market, int row) throws Exception {
        ListView list = (ListView) market.findViewById(R.id.pulllistview);
        list.performItemClick(null, row, 0);
        final MinerTradeActivity trade = launch(MinerTradeActivity.class, nextStarted(market));
        waitFor("goods detail", () -> trade.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        trade.findViewById(R.id.trade_confirm).performClick();
        Dialog confirm = MinerTradeActivity.getConfirmDialog(trade);
        assertTrue(confirm.isShowing());
        ShadowToast.reset();
        confirm.findViewById(R.id.dialog_confirm_btn).performClick();
        waitFor("trade result", () -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        String result = ((TextView) toast.getView().findViewById(R.id.dialog_content)).getText().toString();
        tradeScreen = trade;
        return result;
    }

    /**
     * Set by each buy() call to that call's trade screen; after a buy it holds the most recent
     * one.
     */
    private MinerTradeActivity tradeScreen;

    private MinerTradeInfoActivity openTradeInfo(Intent intent) throws Exception {
        final MinerTradeInfoActivity info = launch(MinerTradeInfoActivity.class, intent);
        waitFor("trade info", () -> info.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return info;
    }

    @Test
    public void marketListsGoodsAndABuyGivesATradeWithItsCode() throws Exception {
        MinerMarketActivity market = openMarket();
        ListView list = (ListView) market.findViewById(R.id.pulllistview);
        // StubServer offers four goods and two banner pages.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(2, AutoScrollViewPager.getPageCount((AutoScrollViewPager) market.findViewById(R.id.pager_auto_scroll)));

        assertEquals("兑换成功", buy(market, 0));
        // A successful exchange makes the trade screen start the trade info screen.
        MinerTradeInfoActivity info = openTradeInfo(nextStarted(tradeScreen));
        String code = text(info, R.id.juan_mm);
        assertTrue(code, code.startsWith("KM101-"));
        assertEquals("宝石 x 15", text(info, R.id.trade_price));
        // The copy button puts the exact code shown into the system clipboard.
        info.findViewById(R.id.copy_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getText().toString());

        // 20 - 15 diamonds left: the 120-diamond card is refused with the server's code (-4)
        assertEquals("钻石数量不足", buy(market, 1));
        // tradeScreen now holds the second, refused trade's screen, and it started nothing, so no
        // trade info follows a refusal.
        assertNull(nextStarted(tradeScreen));
    }

    @Test
    public void tradeHistoryListsTradesAndOpensTheirDetail() throws Exception {
        MinerMarketActivity market = openMarket();
        assertEquals("兑换成功", buy(market, 0));
        // The header's right image opens the trade history, which should list exactly the one
        // trade just bought.
        market.findViewById(R.id.header_right_img).performClick();
        final MinerTradeHistoryActivity history = launch(MinerTradeHistoryActivity.class, nextStarted(market));
        final ListView list = (ListView) history.findViewById(R.id.listview);
        waitFor("history", () -> list.getAdapter().getCount() == 1 && list.getVisibility() == View.VISIBLE);
        list.performItemClick(null, 0, 0);
        MinerTradeInfoActivity info = openTradeInfo(nextStarted(history));
        assertTrue(text(info, R.id.juan_mm).startsWith("KM101-"));
    }

    @Test
    public void yCoinGoodsGoToTheEnteredYyNumberWhichIsRemembered() throws Exception {
        MinerMarketActivity market = openMarket();
        ((ListView) market.findViewById(R.id.pulllistview)).performItemClick(null, 2, 0);
        final MinerTradeActivity trade = launch(MinerTradeActivity.class, nextStarted(market));
        waitFor("goods detail", () -> trade.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        trade.findViewById(R.id.trade_confirm).performClick();
        Intent toYCoin = nextStarted(trade);
        MinerYYCoinActivity yCoin = launch(MinerYYCoinActivity.class, toYCoin);
        assertEquals("确认10宝石兑换1Y币，Y币将充值到以下YY号：", text(yCoin, R.id.confirm_input_yy_tip));
        ((TextView) yCoin.findViewById(R.id.input_yy)).setText("12345678");
        // next_btn moves from entering the number to a confirm step that shows the entered number
        // in confirm_yy.
        yCoin.findViewById(R.id.next_btn).performClick();
        assertEquals("12345678", text(yCoin, R.id.confirm_yy));
        ShadowToast.reset();
        yCoin.findViewById(R.id.confirm_btn).performClick();
        waitFor("trade result", () -> ShadowToast.getLatestToast() != null);
        assertEquals("兑换成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.dialog_content)).getText().toString());

        // Relaunching with the same intent opens directly at the confirm layout with the number
        // filled in, so the number was saved after the successful exchange.
        MinerYYCoinActivity again = launch(MinerYYCoinActivity.class, toYCoin);
        assertEquals(View.VISIBLE, again.findViewById(R.id.yy_trade_layout).getVisibility());
        assertEquals("12345678", text(again, R.id.confirm_yy));
    }
}
