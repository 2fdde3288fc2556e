/*
 * Drives the shop's cart, checkout and payment screens under Robolectric against a server reached
 * through api(), then checks what each screen shows against what the server holds afterwards. Each
 * test begins with shopper(), which registers a new mobile number, logs in, and through the API
 * adds an address and fills the cart, so server state exists before any screen is built. Screens
 * are then reached either by clicking through from the main screen's cart tab or by building the
 * activity from an Intent with the extras the app passes. Replies arrive asynchronously, so
 * awaits() or idleUntil waits before each check. The mobile field set by shopper() is read later
 * by addAddress() and by the address checks.
 */
package com.dorromex.arglobeshop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.dorromex.arglobeshop.dialog.XCarNumPopup
import com.dorromex.arglobeshop.dialog.XIntegralPopup
import com.dorromex.arglobeshop.dialog.spec.XSpecPopup
import com.dorromex.arglobeshop.ui.main.MainActivity
import com.dorromex.arglobeshop.ui.main.car.CarFragment
import com.dorromex.arglobeshop.ui.main.car.submitOrder.SubmitOrderActivity
import com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.PayOrderActivity
import com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.result.PayResultActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.arglobeshop.ui.main.mine.myAddress.MyAddressActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.MyOrderActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.arglobeshop.wxapi.WXPayEntryActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class CartOrderTest : AppTest() {
    /**
     * Set by shopper() and sent by addAddress() as the consignee's phone, and the confirmation
     * page is expected to show it, so shopper() has to run first in every test.
     */
    private lateinit var mobile: String

    /** A new account (500 welcome points) logged in on the login screen, with an address and these cart lines (goods to number). */
    private fun shopper(vararg lines: Pair<Int, Int>, address: Boolean = true) {
        // An 11-digit number: 137 followed by the last eight digits of nanoTime, zero-padded. For
        // example, a remainder of 12345 gives 13700012345. The value changes between calls, so
        // each test normally registers an account of its own.
        mobile = "137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        // The SMS code has to be requested (type 1) before register, because register sends back
        // the code the server issued for this exact number, read with lastSmsCode.
        api("Public/smsCode", "mobile" to mobile, "type" to 1)
        api("Public/register", "mobile" to mobile, "password" to "123456", "verify_code" to server.lastSmsCode(mobile)!!)
        val login = login(mobile)
        // Empties the login screen's queue of started activities before it is finished, so nothing
        // it started is left to be picked up later.
        while (shadowOf(login).nextStartedActivity != null) continue
        login.finish()
        // These run after login, so the address and the cart lines (goods id to quantity) belong
        // to the new account.
        if (address) addAddress("Wang Fang", "Shenzhen", "Nanshan")
        lines.forEach { api("Cart/add_cart", "goods_id" to it.first, "buy_number" to it.second) }
    }

    /**
     * Every address uses the shopper's mobile, province Guangdong and street 1 Keji Road. The
     * confirm page joins the parts with no separators, for example GuangdongShenzhenNanshan1 Keji
     * Road.
     */
    private fun addAddress(name: String, city: String, district: String) = api("User/user_address_create", "consignee" to name,
        "mobile" to mobile, "province" to "Guangdong", "city" to city, "district" to district, "address" to "1 Keji Road")

    /**
     * The server's cart lines as JSON objects. In these tests element 0 is the line shown in row 0
     * of the cart tab.
     */
    private fun serverCart() = api("Cart/cart_list").asJsonArray.map { it.asJsonObject }
    /**
     * The order's status as a string: "1" for an order not yet paid and "2" once paid, as asserted
     * below.
     */
    private fun orderStatus(id: String) = api("Order/order_detail", "order_id" to id).asJsonObject["order_status"].asString
    /**
     * Places a buy-now order for one of goods 13 with points on, without any screen. It returns
     * the order id and the amount due, which for a new shopper is 88 + 10 freight − 5 points =
     * 93.00.
     */
    private fun buyNowOrder(): Pair<String, String> = api("Order/order_submit_right", "goods_id" to 13, "buy_goods_num" to 1,
        "is_use_integral" to 1).asJsonObject.let { it["order_id"].asString to it["real_pay_amount"].asString }

    /** Idles until [actual] gives [expected] (or a while has passed), then asserts it. */
    private fun <T> awaits(expected: T, actual: () -> T) {
        // A failure from idleUntil, such as running out of time, is swallowed here so that the
        // assertEquals below reports expected against actual instead of a bare timeout.
        runCatching { idleUntil(5000) { actual() == expected } }
        assertEquals(expected, actual())
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()
    /**
     * The resource id the ImageView's drawable was created from. It tells the selected radio icon
     * (redio_s) from the unselected one (redio_n).
     */
    private fun icon(v: View) = shadowOf((v as ImageView).drawable).createdFromResId
    /**
     * Popups are added as children of the activity's content view. The last child of type T is the
     * topmost one, and null means none of that type is open.
     */
    private inline fun <reified T : View> popup(a: Activity): T? =
        a.findViewById<ViewGroup>(android.R.id.content).let { c -> (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<T>().lastOrNull() }

    private fun click(v: View) {
        // One idle step after the click lets the work the click posted run before the next check,
        // such as a toast, a dismissal or an activity start.
        v.performClick()
        idleFor(1)
    }

    /** The main screen's cart tab, opened from the tab bar, once its lines have loaded. */
    private fun cartTab(): Pair<MainActivity, CarFragment> {
        val main = mainScreen()
        // ll4 is the tab-bar entry that shows the cart fragment.
        main.binding.ll4.performClick()
        val car = main.supportFragmentManager.fragments.filterIsInstance<CarFragment>().single()
        // The adapter has to reach the server's line count, so the rows match what shopper() added
        // before anything is read.
        awaits(serverCart().size) { car.recyclerViewCar.adapter!!.itemCount }
        // The total and the select-all icon are filled after the rows, so a short settle lets them
        // catch up.
        settle(300)
        return main to car
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that has not been laid out, so only
     * rows on screen can be used.
     */
    private fun row(car: CarFragment, i: Int) = car.recyclerViewCar.findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * The texts of each laid-out row, in screen order, one list per row.
     */
    private fun rows(car: CarFragment) = (0 until car.recyclerViewCar.childCount).map { texts(car.recyclerViewCar.getChildAt(it)) }

    /**
     * Int values go in as Int extras (jumpType, buy_goods_num) and everything else as its string
     * form. So goods_id "13" and an empty sku_id arrive as String extras.
     */
    private fun submitIntent(vararg extras: Pair<String, Any>) = Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity::class.java)
        .also { intent -> extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, "$v") } }

    /**
     * Builds the confirm page straight from the extras, skipping the detail screen. confirmed()
     * then waits for both the quote and the user's points, because reading userinfo fails until
     * the points have arrived.
     */
    private fun submitOrder(vararg extras: Pair<String, Any>): SubmitOrderActivity =
        Robolectric.buildActivity(SubmitOrderActivity::class.java, submitIntent(*extras)).setup().get().also { confirmed(it) }

    /** Waits for the confirm page's quote and the user's points. */
    private fun confirmed(s: SubmitOrderActivity) = idleUntil { s.binding.tvTotalPrice.text.isNotEmpty() && runCatching { s.userinfo }.isSuccess }

    private fun payOrder(order: Pair<String, String>): PayOrderActivity {
        // Both order_id and real_pay_amount are String extras, as returned by buyNowOrder().
        val intent = Intent(RuntimeEnvironment.getApplication(), PayOrderActivity::class.java)
            .putExtra("order_id", order.first).putExtra("real_pay_amount", order.second)
        return Robolectric.buildActivity(PayOrderActivity::class.java, intent).setup().get()
    }

    @Test
    fun cartShowsItsLinesTheTotalAndTheTabBadge() {
        // Goods 13 is the ￥88.00 atlas and goods 22 the ￥19.00 notebook. The line added last is
        // listed first.
        shopper(13 to 2, 22 to 1)
        val (main, car) = cartTab()
        assertEquals(listOf(listOf("Map Notebook", "￥19.00", "1"), listOf("Children's World Atlas", "￥88.00", "2")), rows(car))
        // 2 × 88 + 1 × 19 = 195 with both lines selected, so the select-all icon is on.
        assertEquals("￥195.00", car.binding.tvTotalPrice.text.toString())
        assertEquals(R.mipmap.ddjs_icon_redio_s, icon(car.binding.ivSelect))
        assertTrue(main.binding.tvNum4.isShown)
        // The badge counts lines, not pieces: two lines holding three pieces show 2.
        assertEquals("2", main.binding.tvNum4.text.toString())
    }

    @Test
    fun selectingALineAllAndNoneMakesTheTotalFollow() {
        shopper(13 to 2, 22 to 1)
        val (main, car) = cartTab()
        // Unselecting the notebook row leaves 195 − 19 = 176 and turns select-all off. The choice
        // is saved to the server, whose first line is the notebook.
        row(car, 0).findViewById<View>(R.id.ivSelected).performClick()
        awaits("￥176.00") { car.binding.tvTotalPrice.text.toString() }
        assertEquals(R.mipmap.ddjs_icon_redio_n, icon(car.binding.ivSelect))
        assertEquals(listOf("0", "1"), serverCart().map { it["is_selected"].asString })
        // Tapping select-all while any line is off selects every line, back to 195. A second tap
        // clears all of them, on the server as well.
        click(car.binding.ivSelect)
        awaits("￥195.00") { car.binding.tvTotalPrice.text.toString() }
        assertEquals(R.mipmap.ddjs_icon_redio_s, icon(car.binding.ivSelect))
        click(car.binding.ivSelect)
        awaits(listOf("0", "0")) { serverCart().map { it["is_selected"].asString } }
        awaits(R.mipmap.ddjs_icon_redio_n) { icon(car.binding.ivSelect) }
        // Nothing selected: settling is refused on the spot.
        click(car.binding.tvSubmit)
        assertEquals("请选择商品", toast())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun quantityChangesWithPlusMinusAndTheNumberPopup() {
        shopper(13 to 1)
        val (main, car) = cartTab()
        // Minus at quantity 1 is ignored, so the server still holds 1.
        row(car, 0).findViewById<View>(R.id.ivSub).performClick()
        settle(500)
        assertEquals(1, serverCart()[0]["buy_number"].asInt)
        row(car, 0).findViewById<View>(R.id.ivAdd).performClick()
        // Each step adds or removes one atlas at 88: 2 pieces give 176, 3 give 264, back to 2
        // gives 176.
        awaits("￥176.00") { car.binding.tvTotalPrice.text.toString() }
        row(car, 0).findViewById<View>(R.id.ivAdd).performClick()
        awaits("￥264.00") { car.binding.tvTotalPrice.text.toString() }
        row(car, 0).findViewById<View>(R.id.ivSub).performClick()
        awaits("￥176.00") { car.binding.tvTotalPrice.text.toString() }
        // Tapping the quantity opens the number popup, prefilled with the current 2. Entering 5
        // gives 5 × 88 = 440, and the row and the server both take 5.
        row(car, 0).findViewById<View>(R.id.tvNum).performClick()
        val pop = popup<XCarNumPopup>(main)!!
        assertEquals("2", pop.findViewById<EditText>(R.id.tvNum).text.toString())
        pop.findViewById<EditText>(R.id.tvNum).setText("5")
        click(pop.findViewById(R.id.tvSubmit))
        assertNull(popup<XCarNumPopup>(main))
        awaits("￥440.00") { car.binding.tvTotalPrice.text.toString() }
        assertEquals("5", row(car, 0).findViewById<TextView>(R.id.tvNum).text.toString())
        assertEquals(5, serverCart()[0]["buy_number"].asInt)
    }

    @Test
    fun numberPopupRefusesBelowOneAndTheServerAboveStock() {
        shopper(13 to 3)
        val (main, car) = cartTab()
        row(car, 0).findViewById<View>(R.id.tvNum).performClick()
        val pop = popup<XCarNumPopup>(main)!!
        val num = pop.findViewById<EditText>(R.id.tvNum)
        // Zero is refused with a toast, and the popup stays open.
        num.setText("0")
        click(pop.findViewById(R.id.tvSubmit))
        assertEquals("请选择购买数量", toast())
        assertTrue(pop.isAttachedToWindow)
        // Typing -2 leaves 2 in the field, so the minus sign is not kept.
        num.setText("-2")
        assertEquals("2", num.text.toString())
        // 999 passes the popup, but the server refuses it for lack of stock. The line keeps 3 on
        // both the server and the screen.
        num.setText("999")
        click(pop.findViewById(R.id.tvSubmit))
        awaits("Not enough stock") { toast() }
        assertEquals(3, serverCart()[0]["buy_number"].asInt)
        assertEquals("3", row(car, 0).findViewById<TextView>(R.id.tvNum).text.toString())
    }

    @Test
    fun editModeDeletesTheSelectedLines() {
        shopper(13 to 1, 22 to 1)
        val (main, car) = cartTab()
        // tvRight switches edit mode on, which changes the right-hand title text and the submit
        // button's label.
        click(car.binding.appBar.tvRight)
        assertEquals("完成", car.binding.appBar.tvRight.text.toString())
        assertEquals("删除", car.binding.tvSubmit.text.toString())
        // Unselecting row 1 (the atlas) leaves only the notebook selected. The delete then removes
        // the notebook and keeps the atlas.
        row(car, 1).findViewById<View>(R.id.ivSelected).performClick()
        awaits(listOf("1", "0")) { serverCart().map { it["is_selected"].asString } }
        settle(300)
        click(car.binding.tvSubmit)
        // The badge drops to one line once the delete has gone through.
        awaits("1") { main.binding.tvNum4.text.toString() }
        assertEquals(listOf("Children's World Atlas"), serverCart().map { it["goods_name"].asString })
        assertEquals(1, car.recyclerViewCar.adapter!!.itemCount)
        // Selecting the last line and deleting it empties the cart: the badge is hidden, the empty
        // layout is shown and the cart card is hidden.
        click(car.binding.ivSelect)
        awaits(listOf("1")) { serverCart().map { it["is_selected"].asString } }
        settle(300)
        click(car.binding.tvSubmit)
        awaits(false) { main.binding.tvNum4.isShown }
        assertTrue(serverCart().isEmpty())
        assertTrue(car.layoutEmptyCar.isShown)
        assertFalse(car.binding.cd.isShown)
        // Leaving edit mode restores the checkout label.
        click(car.binding.appBar.tvRight)
        assertEquals("结算", car.binding.tvSubmit.text.toString())
    }

    @Test
    fun guessYouLikePagesUnderTheCart() {
        shopper(13 to 1)
        val (_, car) = cartTab()
        // The guess-you-like grid sits in row 1 of the page list. The lambda gives null until that
        // row has been laid out.
        val grid = { car.binding.recyclerView.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Pages hold 10 goods: 10, then 20, then a short page of 4 makes 24.
        awaits(10) { grid()?.adapter?.itemCount }
        // No orders, favourites or history yet: best sellers first.
        assertTrue(texts(grid()!!.getChildAt(0)).any { it.trim() == "World Map Puzzle" })
        assertTrue(car.binding.refreshLayout.autoLoadMore())
        awaits(20) { grid()?.adapter?.itemCount }
        idleFor(2)
        failing("User/recommended_for_you") { // a failed page ends the spinner, keeps the list and is asked again
            assertTrue(car.binding.refreshLayout.autoLoadMore())
            // Waiting for RefreshState.None shows that the failed load ended the spinner instead
            // of leaving it running.
            idleUntil { idleFor(1); car.binding.refreshLayout.state == RefreshState.None }
        }
        // The failed page added nothing.
        assertEquals(20, grid()?.adapter?.itemCount)
        assertTrue(car.binding.refreshLayout.autoLoadMore())
        // The retried page then arrives: 20 + 4 = 24.
        awaits(24) { grid()?.adapter?.itemCount }
        idleFor(2)
        // A short page was the last: no more is loaded.
        assertFalse(car.binding.refreshLayout.autoLoadMore())
    }

    @Test
    fun checkoutOfTheSelectedLinesShowsTheConfirmation() {
        shopper(13 to 2, 22 to 1)
        val (main, car) = cartTab()
        // Only the atlas line (2 × 88) stays selected, so the order covers 2 pieces.
        row(car, 0).findViewById<View>(R.id.ivSelected).performClick()
        awaits("￥176.00") { car.binding.tvTotalPrice.text.toString() }
        click(car.binding.tvSubmit)
        val submit = next<SubmitOrderActivity>(main).also { confirmed(it) }
        with(submit.binding) {
            assertEquals(listOf("Wang Fang", mobile, "GuangdongShenzhenNanshan1 Keji Road"),
                listOf(tvAName.text.toString(), tvAMobile.text.toString(), tvAAddress.text.toString()))
            assertTrue(texts(recyclerView).contains("Children's World Atlas"))
            assertFalse(texts(recyclerView).contains("Map Notebook"))
            // Goods 176, no freight on this order, and the 500 welcome points take 5 off: 176 − 5
            // = 171.
            assertEquals(listOf("￥176.00", "￥0.00", "-￥5.00", "￥171.00", "共2件"), listOf(tvPrice, tvFreight,
                tvPointsDeductionAmount, tvTotalPrice, tvNum).map { it.text.toString() })
        }
    }

    @Test
    fun buyNowFromGoodsDetailShowsTheConfirmation() {
        // No cart lines here; the order comes straight from the detail page.
        shopper()
        val intent = Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity::class.java)
            .putExtra("goods_id", "13")
        val detail = Robolectric.buildActivity(GoodDetailActivity::class.java, intent).setup().get()
        idleUntil { texts(detail.window.decorView).contains("Children's World Atlas") }
        // Buy opens the spec popup, and confirming it with the default quantity 1 starts the
        // confirm page.
        click(detail.binding.tvBuy)
        click(popup<XSpecPopup>(detail)!!.findViewById(R.id.tvSubmit))
        val submit = next<SubmitOrderActivity>(detail).also { confirmed(it) }
        with(submit.binding) {
            assertEquals("Wang Fang", tvAName.text.toString())
            assertTrue(texts(recyclerView).contains("Children's World Atlas"))
            // One atlas: 88 + 10 freight − 5 points = 93. Unlike the 176 checkout, this order pays
            // freight.
            assertEquals(listOf("￥88.00", "￥10.00", "-￥5.00", "￥93.00", "共1件"), listOf(tvPrice, tvFreight,
                tvPointsDeductionAmount, tvTotalPrice, tvNum).map { it.text.toString() })
        }
    }

    @Test
    fun anotherAddressPickedForTheOrderIsQuotedAgain() {
        shopper()
        // A second address. Wang Fang's, added first, is the one the confirm page starts with.
        addAddress("Li Lei", "Guangzhou", "Tianhe")
        val submit = submitOrder("jumpType" to 0, "goods_id" to "13", "buy_goods_num" to 1, "sku_id" to "")
        assertEquals("Wang Fang", submit.binding.tvAName.text.toString())
        // Tapping the address block starts the address list for a result, with jumpType 1.
        click(submit.binding.llAddress)
        val started = shadowOf(submit).nextStartedActivityForResult
        // Cleared so the later next<PayOrderActivity> finds only the payment screen.
        shadowOf(submit).clearNextStartedActivities()
        assertEquals(1, started.intent.getIntExtra("jumpType", 0))
        val pick = Robolectric.buildActivity(MyAddressActivity::class.java, started.intent).setup().get()
        // Both addresses have to be loaded and laid out before row 1 can be tapped.
        idleUntil { (pick.binding.recyclerView.adapter?.itemCount ?: 0) >= 2 && pick.binding.recyclerView.childCount >= 2 }
        pick.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(pick.isFinishing)
        // The two activities were built separately, so the picker's result is handed to the
        // confirm page by hand.
        shadowOf(submit).receiveResult(started.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        awaits("Li Lei") { submit.binding.tvAName.text.toString() }
        assertEquals("GuangdongGuangzhouTianhe1 Keji Road", submit.binding.tvAAddress.text.toString())
        click(submit.binding.tvSubmit)
        val pay = next<PayOrderActivity>(submit)
        // The order placed after the change carries Li Lei's address.
        assertEquals("Li Lei", api("Order/order_detail", "order_id" to pay.getOrder_id()).asJsonObject["consignee"].asString)
    }

    @Test
    fun pointsDeductionTurnsOffAndOnAndTheTotalFollows() {
        shopper()
        // With user_center failing, the page gets a quote but never learns the points.
        val early = failing("User/user_center") { // the points row waits for the user's points
            Robolectric.buildActivity(SubmitOrderActivity::class.java, submitIntent("jumpType" to 0, "goods_id" to "13", "buy_goods_num" to 1, "sku_id" to ""))
                .setup().get().also { a -> idleUntil { a.binding.tvTotalPrice.text.isNotEmpty() } }
        }
        // With no points known, tapping the points row opens no popup.
        click(early.binding.llIntegral)
        assertNull(popup<XIntegralPopup>(early))
        val submit = submitOrder("jumpType" to 0, "goods_id" to "13", "buy_goods_num" to 1, "sku_id" to "")
        assertEquals("￥93.00", submit.binding.tvTotalPrice.text.toString())
        click(submit.binding.llIntegral)
        var pop = popup<XIntegralPopup>(submit)!!
        // The popup's title shows the 500 points left.
        assertEquals("积分(剩余：500)", pop.findViewById<TextView>(R.id.tvTitle).text.toString())
        // ll1 turns points off: 88 + 10 = 98 with a zero deduction. ll2 turns them back on: 93.
        click(pop.findViewById(R.id.ll1))
        click(pop.findViewById(R.id.tvSubmit))
        awaits("￥98.00") { submit.binding.tvTotalPrice.text.toString() }
        assertEquals("-￥0", submit.binding.tvPointsDeductionAmount.text.toString())
        click(submit.binding.llIntegral)
        pop = popup<XIntegralPopup>(submit)!!
        click(pop.findViewById(R.id.ll2))
        click(pop.findViewById(R.id.tvSubmit))
        awaits("￥93.00") { submit.binding.tvTotalPrice.text.toString() }
        assertEquals("-￥5.00", submit.binding.tvPointsDeductionAmount.text.toString())
        // Paying with points uses all 500, which leaves 0.
        click(submit.binding.tvSubmit)
        val pay = next<PayOrderActivity>(submit)
        assertEquals("￥93.00", pay.binding.tvRealPayAmount.text.toString())
        assertEquals(0, api("User/user_center").asJsonObject["user"].asJsonObject["integral"].asInt)
        // With no points left there is no deduction row to open.
        val none = submitOrder("jumpType" to 0, "goods_id" to "13", "buy_goods_num" to 1, "sku_id" to "")
        assertFalse(none.binding.llIntegral.isShown)
        // No points means no deduction: 88 + 10 = 98.
        assertEquals("￥98.00", none.binding.tvTotalPrice.text.toString())
    }

    @Test
    fun submittingTheCheckoutReachesPaymentAndEmptiesTheCart() {
        shopper(13 to 2, 22 to 1)
        val (main, car) = cartTab()
        // Both lines are still selected, so the whole cart is checked out.
        click(car.binding.tvSubmit)
        val submit = next<SubmitOrderActivity>(main).also { confirmed(it) }
        submit.binding.etRemark.setText("Ring first")
        click(submit.binding.tvSubmit)
        val pay = next<PayOrderActivity>(submit)
        // The confirm page finishes once payment opens. 195 − 5 points = 190 is due, with the
        // first pay method (iv1) preselected.
        assertTrue(submit.isFinishing)
        assertEquals("￥190.00", pay.binding.tvRealPayAmount.text.toString())
        assertEquals(R.mipmap.ddjs_icon_redio_s, icon(pay.binding.iv1))
        val order = api("Order/order_detail", "order_id" to pay.getOrder_id()).asJsonObject
        // Status 1 is unpaid. The remark and the consignee reach the server as entered.
        assertEquals(listOf("1", "190.00", "Ring first", "Wang Fang"), listOf("order_status", "real_pay_amount", "remark", "consignee").map { order[it].asString })
        // Submitting the order empties the cart, and the badge follows.
        assertTrue(serverCart().isEmpty())
        awaits(false) { main.binding.tvNum4.isShown }
    }

    @Test
    fun withoutAnAddressTheOrderIsNotSubmitted() {
        shopper(address = false)
        val submit = submitOrder("jumpType" to 0, "goods_id" to "13", "buy_goods_num" to 1, "sku_id" to "")
        // tv1 is the prompt shown when there is no address, and ll1 is the address block.
        assertTrue(submit.binding.tv1.isShown)
        assertFalse(submit.binding.ll1.isShown)
        click(submit.binding.tvSubmit)
        // Submitting is refused with a toast: no screen starts and no order exists on the server.
        assertEquals("请选择地址", toast())
        assertNull(shadowOf(submit).nextStartedActivity)
        assertTrue(api("Order/order_list", "order_type" to 0).asJsonArray.isEmpty)
    }

    @Test
    fun simulatedPaymentPaysTheOrderAndLeadsToMyOrders() {
        shopper()
        val order = buyNowOrder()
        val pay = payOrder(order)
        assertEquals("￥93.00", pay.binding.tvRealPayAmount.text.toString())
        // ll3 selects the simulated method, and its icon turns on.
        click(pay.binding.ll3)
        assertEquals(R.mipmap.ddjs_icon_redio_s, icon(pay.binding.iv3))
        click(pay.binding.tvSubmit)
        // The payment screen finishes after starting the result screen.
        idleUntil { pay.isFinishing }
        val result = next<PayResultActivity>(pay)
        assertEquals("支付成功", result.binding.appBar.tvTitle.text.toString())
        // The order is now paid (status 2).
        assertEquals("2", orderStatus(order.first))
        // The result button opens my orders on its first tab and closes the result screen.
        click(result.binding.tvSubmit)
        val orders = next<MyOrderActivity>(result)
        assertEquals(0, orders.binding.viewPager.currentItem)
        assertTrue(result.isFinishing)
    }

    @Test
    fun alipayStandInAnswersUnpaidAndTheOrderStaysUnpaid() {
        shopper()
        val order = buyNowOrder()
        val pay = payOrder(order)
        // The preselected method goes through PayTask, which answers unpaid here: a cancel toast,
        // no screen change, and the order stays at 1.
        click(pay.binding.tvSubmit)
        awaits("支付取消") { toast() }
        assertFalse(pay.isFinishing)
        assertNull(shadowOf(pay).nextStartedActivity)
        assertEquals("1", orderStatus(order.first))
        // The stand-in set to answer paid: the app goes on to its result screen.
        PayTask.setPaid(true)
        // The finally puts PayTask back to unpaid, so other tests in the run start from the unpaid
        // answer.
        try {
            // Lets the first attempt finish before the second tap.
            idleFor(1)
            click(pay.binding.tvSubmit)
            idleUntil { pay.isFinishing }
            assertEquals(PayResultActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
        } finally {
            PayTask.setPaid(false)
        }
    }

    @Test
    fun wechatPayGoesToTheSdkAndItsResultComesBackThroughTheEventBus() {
        shopper()
        val order = buyNowOrder()
        val pay = payOrder(order)
        // ll2 selects WeChat Pay.
        click(pay.binding.ll2)
        click(pay.binding.tvSubmit)
        // Gives the SDK call time to write its log lines.
        settle(1000)
        // The served SDK got the server's app id and the request; with no WeChat installed it sends nothing.
        val sdk = ShadowLog.getLogs().filter { it.tag.startsWith("MicroMsg.") }.map { it.msg }
        assertTrue(sdk.any { it.startsWith("createWXAPI, appId = wx0000000000000000") })
        assertTrue(sdk.any { it.startsWith("sendReq failed") })
        // A failed send is silent: no toast, the payment screen stays, and the order stays unpaid.
        assertNull(toast())
        assertFalse(pay.isFinishing)
        assertEquals("1", orderStatus(order.first))
        // Codes -2 and -1 both count as cancelled. The entry screen shows a toast and closes,
        // while the payment screen stays open.
        for (code in listOf(-2, -1)) {
            val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            // The toast is reset so that each code's toast is checked on its own.
            ShadowToast.reset()
            entry.onResp(PayResp().apply { errCode = code })
            idleFor(1)
            assertEquals("取消支付", toast())
            assertTrue(entry.isFinishing)
            assertFalse(pay.isFinishing)
        }
        // errCode 0, given to a separately built entry activity, reaches the still-open payment
        // screen, which finishes and starts the result screen.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = 0 })
        idleFor(1)
        assertTrue(pay.isFinishing)
        assertEquals(PayResultActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
    }
}
