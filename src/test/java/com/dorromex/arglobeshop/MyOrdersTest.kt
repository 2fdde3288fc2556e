/*
 * Drives the order and after-sales screens end to end under Robolectric against the test server
 * that AppTest provides. Each test first registers a new member, builds orders and refunds through
 * direct api calls, then opens the activities, taps rows, buttons and dialogs, and checks both the
 * visible labels and what the server now stores. The helpers come in layers: raw API reads
 * (detail, status, refunds), then setup (order, refund), then UI steps (open, rows, row, confirm,
 * pick, addPhoto, pay). A row can only be read after rows has waited for the list's expected
 * count, and newUser must run before any order is made.
 */
package com.dorromex.arglobeshop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dorromex.arglobeshop.databinding.*
import com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.PayOrderActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.comment.CommentActivity
import com.dorromex.arglobeshop.ui.main.mine.MineFragment
import com.dorromex.arglobeshop.ui.main.mine.myOrder.MyOrderActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.evaluate.EvaluateActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment.MyOrderItemFragment
import com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment.detail.MyOrderDetailActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.refund.RefundActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.refund.sales.RefundSalesActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.tracking.TrackingActivity
import com.dorromex.arglobeshop.ui.main.mine.salesOrder.SalesOrderActivity
import com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment.SalesOrderFragment
import com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment.detail.SalesOrderDetailActivity
import com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment.logistics.LogisticsActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.google.gson.JsonObject
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File
import kotlin.random.Random
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The list counts asserted below assume the logged-in member starts with no orders or refunds,
 * which newUser provides by registering an unused number.
 */
class MyOrdersTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each call fetches the detail again, so status and returnStatus give the server's state at
     * the moment of the check, not a cached one.
     */
    private fun detail(order: String) = api("Order/order_detail", "order_id" to order).asJsonObject
    private fun status(order: String) = detail(order)["order_status"].asString
    /**
     * Reads only the first goods entry, which is enough for the single-item orders that order()
     * builds.
     */
    private fun returnStatus(order: String) = detail(order)["goods_info"].asJsonArray[0].asJsonObject["order_return_status"].asString
    /**
     * Tests read index 0 only after a single refund exists, or to check the newest one, so the
     * page's ordering matters only there.
     */
    private fun refunds() = api("Refund/refund_list", "refund_type" to 0, "p" to 1).asJsonArray.map { it.asJsonObject }
    /**
     * Returns the keys' string values in the order given, so one assertEquals can compare several
     * fields; a key that is absent makes asString throw.
     */
    private fun JsonObject.all(vararg k: String) = k.map { this[it].asString }

    /** A new member (registered as the app registers), logged in on the login screen, with a default address. */
    private fun newUser() {
        // nextInt(899_999_999) yields 0..899_999_998, so the suffix runs from 100000000 to
        // 999999998 and the number always has 11 digits.
        val mobile = "13" + (100_000_000 + Random.nextInt(899_999_999))
        api("Public/smsCode", "mobile" to mobile, "type" to 1)
        // Must follow the smsCode request, since lastSmsCode reads the code the server recorded
        // for that number.
        api("Public/register", "mobile" to mobile, "verify_code" to server.lastSmsCode(mobile), "password" to "123456", "invitation_code" to "")
        login(mobile)
        // Orders below are submitted with an empty address_id and still show this address on their
        // detail, as orderDetailShowsTheOrderAndPaysIt checks.
        api("User/user_address_create", "address_id" to "", "consignee" to "Ann", "mobile" to mobile, "province" to "Guangdong",
            "city" to "Shenzhen", "district" to "Nanshan", "address" to "8 Bay Rd", "is_default" to 1)
    }

    /** Buys goods 13 (¥88 + ¥10 freight) or others now; state 0 cancels, 2 pays, 3 ships, 4 receives, 5 reviews it. */
    private fun order(state: Int = 1, goods: Int = 13): String {
        // A buy-now of one unit; the resulting order starts unpaid, which is state 1, so the
        // default needs no further call.
        val id = api("Order/order_submit_right", "goods_id" to goods, "buy_goods_num" to 1, "sku_id" to "", "address_id" to "",
            "remark" to "", "is_use_integral" to 0).asJsonObject["order_id"].asString
        // Only state 0 cancels; from 2 up the steps add up, so order(4) pays, runs the merchant
        // step, then confirms receipt.
        if (state == 0) api("Order/order_cancel", "order_id" to id)
        if (state >= 2) api("Order/order_pay", "order_id" to id, "pay_type" to 3)
        if (state >= 3) server.merchantStep()
        if (state >= 4) api("Order/order_receipt", "order_id" to id)
        // The review body is a JSON array with one entry per goods; comment_type "1" is the value
        // the helper always sends.
        if (state >= 5) api("Order/order_evaluation", "order_id" to id, "content" to """[{"goods_id":"$goods","content":"Fine","comment_type":"1","images":""}]""")
        return id
    }

    /**
     * The amount is always sent as 88.00, whatever the goods; type 1 is used where a test goes on
     * to enter a return tracking number.
     */
    private fun refund(order: String, type: Int = 2, goods: Int = 13) = api("Refund/refund_submit", "order_id" to order, "goods_id" to goods, "sku_id" to "",
        "refund_type" to type, "reason" to "No longer needed", "description" to "", "photo" to "", "amount" to "88.00").asJsonObject["refund_id"].asString

    /**
     * setup runs the activity through create, start and resume, so its views and first requests
     * are live when it returns.
     */
    private inline fun <reified T : Activity> open(vararg extras: Pair<String, Any>): T =
        Robolectric.buildActivity(T::class.java, Intent(app, T::class.java).fillIntentArguments(*extras)).setup().get()
    /** The list, once it holds n rows. */
    private fun rows(rv: RecyclerView, n: Int) = rv.also { idleUntil { (rv.adapter as BaseBindingQuickAdapter<*, *>).data.size == n }; idleFor(1) }
    /**
     * The tab index is also the index into the activity's fragments list.
     */
    private fun rows(a: MyOrderActivity, tab: Int, n: Int) = rows((a.fragments[tab] as MyOrderItemFragment).binding.recyclerView, n)
    private fun rows(a: SalesOrderActivity, tab: Int, n: Int) = rows((a.fragments[tab] as SalesOrderFragment).binding.recyclerView, n)

    /** Row i's binding, scrolled into view. */
    private fun <B : ViewBinding> row(rv: RecyclerView, i: Int = 0): B {
        // findViewHolderForAdapterPosition only finds positions that are laid out, so the row is
        // scrolled in and the layout given a frame first.
        rv.scrollToPosition(i)
        idleFor(1)
        return (rv.findViewHolderForAdapterPosition(i) as BaseBindingQuickAdapter.BaseBindingHolder).getViewBinding()
    }
    /**
     * Rows of the order list; salesRow below always reads the first row.
     */
    private fun orderRow(rv: RecyclerView, i: Int = 0) = row<ItemMyOrderItemBinding>(rv, i)
    private fun salesRow(rv: RecyclerView) = row<ItemSalesOrderBinding>(rv)
    /**
     * isShown also checks the ancestors, so hidden buttons drop out and a list holds just the
     * labels a user can see, e.g. only the status when neither button shows.
     */
    private fun shown(vararg v: TextView) = v.filter { it.isShown }.map { it.text.toString() }

    /**
     * Pre-order walk: v itself first, then each child's subtree in child order.
     */
    private fun descendants(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())
    /**
     * Popups are added to the content view after the page, so later entries lie on top.
     */
    private fun layers(a: Activity) = a.findViewById<ViewGroup>(android.R.id.content).let { c -> (0 until c.childCount).map(c::getChildAt) }

    /**
     * The last popup layer is the one most recently opened, so this confirms the dialog that was
     * just raised.
     */
    private fun confirm(a: Activity) = layers(a).last { it is BasePopupView }.findViewById<View>(R.id.tvSubmit).performClick()

    /**
     * Works on any screen: it finds the layer holding a NumberPicker instead of naming the dialog
     * class.
     */
    private fun pick(a: Activity, i: Int) {
        idleUntil { layers(a).any { v -> descendants(v).any { it is NumberPicker } } }
        val overlay = descendants(layers(a).last { v -> descendants(v).any { it is NumberPicker } })
        // single() fails if the overlay holds more than one picker; the index chooses the option,
        // e.g. 2 gives "Damaged on arrival" and 3 gives "EMS" in the tests below.
        overlay.filterIsInstance<NumberPicker>().single().value = i
        // The dialog's confirm button is found by its label.
        overlay.filterIsInstance<TextView>().first { it.text == "确认" }.performClick()
    }

    /** Taps the grid's "add" cell, then picks n photos (compressed) in the gallery it opened. */
    private fun addPhoto(from: Activity, grid: RecyclerView, n: Int = 1): List<File> {
        idleFor(1)
        // The add cell is the last item: with no photos the grid has one cell, so position 0 is
        // tapped, and after one photo it has two.
        grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1)!!.itemView.performClick()
        // Only checks that the gallery was launched; the pick itself is answered below without
        // running that activity.
        assertTrue(shadowOf(from).nextStartedActivity.component!!.className.endsWith("PictureSelectorSupporterActivity"))
        // Each file holds 64 bytes, 0 through 63, in the app's files directory under a random
        // name.
        val files = (1..n).map { File(app.filesDir, "photo${Random.nextInt()}.png").apply { writeBytes(ByteArray(64) { it.toByte() }) } }
        // Marked as already compressed with compressPath equal to the file path, so the upload
        // reads the file written above.
        val media = files.map { LocalMedia.generateLocalMedia(it.path, "image/png").apply { compressPath = path; isCompressed = true } }
        // Hands the picked media to the listener held in the selector's shared config, the same
        // path a finished gallery selection would take.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(media))
        idleFor(1)
        return files
    }

    /**
     * ll3 is the option that the order's detail then shows as 模拟支付; submitting pays the order and
     * finishes the pay screen.
     */
    private fun pay(from: Activity) = next<PayOrderActivity>(from).apply { binding.ll3.performClick(); binding.tvSubmit.performClick() }
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun ordersListByTabAndPageFromTheMineShortcuts() {
        newUser()
        // Eleven unpaid orders make one full page of 10 plus one left for load more; the paid one
        // fills the next tab.
        repeat(11) { order() }
        val paid = order(2)
        val main = mainScreen()
        main.binding.ll5.performClick()
        val mine = { main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single() }
        idleUntil { mine().isResumed }
        mine().binding.ll1.performClick()
        val orders = next<MyOrderActivity>(main)
        // The mine screen's ll1 shortcut opens the orders screen on tab 1, the unpaid tab.
        assertEquals(1, orders.binding.viewPager.currentItem)
        val unpaid = rows(orders, 1, 10)
        assertEquals(listOf("待付款", "取消订单", "立即支付"), orderRow(unpaid).run { shown(tvStatus, tv1, tv2) })
        (orders.fragments[1] as MyOrderItemFragment).binding.refreshLayout.autoLoadMore()
        rows(unpaid, 11)
        val toShip = rows(orders, 2, 1)
        assertEquals(detail(paid)["order_sn"].asString, orderRow(toShip).tvOrderSn.text.toString())
        assertTrue(texts(toShip).containsAll(listOf("待发货", "Children's World Atlas", "￥88.00", "x1")))
        // The first tab lists every order, so its first page holds 10 of the 12.
        rows(orders, 0, 10)
    }

    @Test
    fun unpaidOrderIsPaidOrCancelledFromTheList() {
        newUser()
        val first = order()
        val second = order()
        val orders = open<MyOrderActivity>("selectTab" to 1)
        val list = rows(orders, 1, 2)
        // Newest orders come first, so row 0 is the second order; its pay button passes 98.00, the
        // ¥88 price plus ¥10 freight.
        orderRow(list).tv2.performClick()
        assertEquals(listOf(second, "98.00"), shadowOf(orders).peekNextStartedActivity().run { listOf(getStringExtra("order_id"), getStringExtra("real_pay_amount")) })
        val pay = pay(orders)
        idleUntil { pay.isFinishing }
        assertEquals("2", status(second))
        // After payment only the first order is left in the unpaid tab, and its cancel button is
        // tapped next.
        rows(list, 1)
        orderRow(list).tv1.performClick()
        // Cancelling asks for confirmation in a popup; the row leaves the tab once it is
        // confirmed.
        confirm(orders)
        rows(list, 0)
        assertEquals("取消成功", toast())
        assertEquals("0", status(first))
    }

    @Test
    fun cancelledOrderIsDeletedFromTheList() {
        newUser()
        val id = order(0)
        val orders = open<MyOrderActivity>("selectTab" to 0)
        val list = rows(orders, 0, 1)
        // For a cancelled order tv2 is the delete button, checked through the status label before
        // tapping.
        orderRow(list).run { assertEquals("已取消", tvStatus.text.toString()); tv2 }.performClick()
        confirm(orders)
        rows(list, 0)
        assertEquals("删除成功", toast())
        // answer gives the raw reply, whose info message shows the order no longer exists on the
        // server.
        assertEquals("No such order", answer("Order/order_detail", "order_id" to id)["info"].asString)
    }

    @Test
    fun shippedOrderIsReceived() {
        newUser()
        val id = order(3)
        val orders = open<MyOrderActivity>("selectTab" to 3)
        val list = rows(orders, 3, 1)
        // On the to-receive tab tv2 confirms receipt, which moves the order to status 4.
        orderRow(list).tv2.performClick()
        confirm(orders)
        rows(list, 0)
        assertEquals("收货成功", toast())
        assertEquals("4", status(id))
    }

    @Test
    fun shipmentIsTracked() {
        newUser()
        val id = order(3)
        val orders = open<MyOrderActivity>("selectTab" to 3)
        orderRow(rows(orders, 3, 1)).tv1.performClick()
        val b = next<TrackingActivity>(orders).binding
        idleUntil { b.tv1.text.isNotEmpty() }
        idleFor(1)
        // The tracking number is built from the order id, e.g. order id 7 gives SF1000000007.
        assertEquals(listOf("SF" + (1_000_000_000L + id.toLong()), "SF Express"), shown(b.tv1, b.tv2))
        assertTrue(texts(b.recyclerView).contains("Picked up by SF Express in Shenzhen"))
    }

    @Test
    fun receivedOrderIsReviewedWithTextStarsAndPhoto() {
        newUser()
        val id = order(4)
        val orders = open<MyOrderActivity>("selectTab" to 4)
        // On the to-review tab tv2 opens the review screen.
        orderRow(rows(orders, 4, 1)).tv2.performClick()
        val evaluate = next<EvaluateActivity>(orders)
        rows(evaluate.binding.recyclerView, 1)
        val item = row<ItemEvaluateBinding>(evaluate.binding.recyclerView)
        item.ll2.performClick()
        item.editTextTextMultiLine.setText("Sturdy and bright")
        addPhoto(evaluate, item.recyclerView)
        // Two cells: the picked photo and the add cell after it.
        assertEquals(2, item.recyclerView.adapter!!.itemCount)
        evaluate.binding.tvSubmit.performClick()
        idleUntil { evaluate.isFinishing }
        assertEquals("评价成功", toast())
        assertEquals("5", status(id))
        val comment = api("Goods/goods_comment_list", "goods_id" to 13, "p" to 1).asJsonArray[0].asJsonObject
        // The stored comment has comment_type 2 here, against the 1 that order() sends, after ll2
        // was tapped.
        assertEquals(listOf("Sturdy and bright", "2"), comment.all("content", "comment_type"))
        // The picture is stored as a file: URL, showing the photo was uploaded before the review
        // was sent.
        assertTrue(comment["pictures"].asJsonArray[0].asString.startsWith("file:"))
        val comments = open<CommentActivity>("goods_id" to "13")
        // The comment screen loads on its own, so it is left to settle before its texts are read.
        settle()
        idleFor(1)
        assertTrue(texts(comments.binding.recyclerView).contains("Sturdy and bright"))
    }

    @Test
    fun orderDetailShowsTheOrderAndPaysIt() {
        newUser()
        val id = order()
        val orders = open<MyOrderActivity>("selectTab" to 0)
        orderRow(rows(orders, 0, 1)).root.performClick()
        val detail = next<MyOrderDetailActivity>(orders)
        val b = detail.binding
        idleUntil { b.tvStatus.text == "待付款" }
        // 98.00 is the ¥88 goods plus ¥10 freight.
        assertEquals(listOf("Guangdong Shenzhen Nanshan 8 Bay Rd", "￥98.00"), shown(b.tvAAddress, b.tvRealPayAmount))
        assertEquals(listOf("取消订单", "立即支付"), shown(b.tv1, b.tv2))
        b.tv2.performClick()
        pay(detail)
        idleUntil { b.tvStatus.text == "待发货" }
        assertEquals("模拟支付", b.tvPayType.text.toString())
        // Once paid, neither action button is shown on the detail.
        assertEquals(emptyList<String>(), shown(b.tv1, b.tv2))
        assertEquals("2", status(id))
    }

    @Test
    fun oneItemIsRefundedWithReasonAndPhoto() {
        newUser()
        val id = order(2)
        val orders = open<MyOrderActivity>("selectTab" to 2)
        val list = rows(orders, 2, 1)
        // The refund button sits on the goods row nested inside the order row.
        row<ItemMyOrderItemChildBinding>(orderRow(list).recyclerView).tv1.performClick()
        val choose = next<RefundActivity>(orders)
        choose.binding.ll1.performClick()
        val sales = next<RefundSalesActivity>(choose)
        val b = sales.binding
        // The refund screen fills in the amount itself; the reason is picked only after it has
        // loaded.
        idleUntil { b.etMoney.text.toString() == "88.00" }
        b.llReason.performClick()
        pick(sales, 2)
        assertEquals("Damaged on arrival", b.tvReason.text.toString())
        addPhoto(sales, b.recyclerView)
        b.tvSubmit.performClick()
        idleUntil { sales.isFinishing }
        assertEquals("提交成功", toast())
        val r = api("Refund/refund_info", "refund_id" to refunds()[0]["refund_id"].asString).asJsonObject["refund_info"].asJsonObject
        // refund_state reads 1 and the amount 88.00 right after submitting.
        assertEquals(listOf("1", "Damaged on arrival", "88.00"), r.all("refund_state", "reason", "amount"))
        assertTrue(r["images"].asString.startsWith("file:"))
        assertEquals("2", refunds()[0]["refund_type"].asString)
        // The goods' return status turns 5 and the list shows the refund label only after the list
        // reloads, so both are awaited.
        idleUntil { returnStatus(id) == "5" && texts(list).contains("退款中") }
    }

    @Test
    fun afterSalesListByTabAndPageOpensARecordToActOn() {
        newUser()
        // Eleven refunds give one full page plus one for load more; the first is withdrawn so that
        // the withdrawn tab has one row.
        val ids = (1..11).map { refund(order(2)) }
        api("Refund/dischargePetition", "goods_id" to 13, "order_return_id" to ids[0], "sku_id" to "")
        val sales = open<SalesOrderActivity>()
        val all = rows(sales, 0, 10)
        (sales.fragments[0] as SalesOrderFragment).binding.refreshLayout.autoLoadMore()
        rows(all, 11)
        // Tab 2 lists withdrawn records, shown with a delete button.
        assertEquals(listOf("已取消", "删除订单"), salesRow(rows(sales, 2, 1)).run { shown(tvStatus, tv1, tv2) })
        // Tab 1 holds the ten still running; the top row is the newest, ids[10], as the detail's
        // extra shows.
        salesRow(rows(sales, 1, 10)).run { assertEquals(listOf("进行中", "撤销申请"), shown(tvStatus, tv1, tv2)); root }.performClick()
        val record = next<SalesOrderDetailActivity>(sales)
        assertEquals(ids[10], record.intent.getStringExtra("refund_id"))
        val b = record.binding
        idleUntil { b.tvStr.text.isNotEmpty() }
        assertEquals(listOf("Waiting for the seller to review", "No longer needed", "￥88.00", "撤销申请"), shown(b.tvStr, b.tvOrderSn2, b.tvAddTime, b.tv1))
        b.tv1.performClick()
        confirm(record)
        // Withdrawing turns the same button into delete, so it is tapped again to remove the
        // record.
        idleUntil { b.tv1.text == "删除订单" }
        assertEquals("Withdrawn", b.tvStr.text.toString())
        idleFor(1)
        b.tv1.performClick()
        confirm(record)
        idleUntil { record.isFinishing }
        // After the delete the server no longer knows the refund id.
        assertEquals("No such after-sales request", answer("Refund/refund_info", "refund_id" to ids[10])["info"].asString)
    }

    @Test
    fun applicationIsWithdrawnThenItsRecordDeleted() {
        newUser()
        val id = order(2)
        refund(id)
        val sales = open<SalesOrderActivity>()
        val list = rows(sales, 0, 1)
        salesRow(list).tv2.performClick()
        confirm(sales)
        // Both the server state and the row label are awaited, since the list updates after the
        // server answers.
        idleUntil { refunds()[0]["refund_state"].asString == "0" && salesRow(list).tvStatus.text == "已取消" }
        assertEquals("撤销成功", toast())
        // The goods' return status reads 6 once the request is withdrawn.
        assertEquals("6", returnStatus(id))
        salesRow(list).tv2.performClick()
        confirm(sales)
        rows(list, 0)
        assertEquals("删除成功", toast())
        assertTrue(refunds().isEmpty())
    }

    @Test
    fun returnTrackingNumberIsEntered() {
        newUser()
        refund(order(2), type = 1)
        // The merchant step moves the type-1 return to where a tracking number is asked for; the
        // record then shows on tab 1.
        server.merchantStep()
        val sales = open<SalesOrderActivity>()
        val list = rows(sales, 1, 1)
        salesRow(list).tv2.performClick()
        val logistics = next<LogisticsActivity>(sales)
        val b = logistics.binding
        b.llReason.performClick()
        pick(logistics, 1)
        b.etMoney.setText("ZT7700123")
        b.tvSubmit.performClick()
        idleUntil { logistics.isFinishing }
        assertEquals("提交成功", toast())
        // Entering the number sets refund_state back to 1 and stores the number as typed.
        assertEquals(listOf("1", "ZT7700123"), refunds()[0].all("refund_state", "express_order_number"))
        // The row's tv2 then becomes the withdraw button.
        idleUntil { salesRow(list).tv2.text == "撤销申请" }
    }

    @Test
    fun eachOrderStateShowsItsButtonsInTheListAndTheDetail() {
        newUser()
        // Orders are made in states 3, 4, 5, 2, 1, 0; newest first, the list shows them as 0, 1,
        // 2, 5, 4, 3, the order walked below.
        val ids = listOf(3, 4, 5, 2, 1, 0).associateWith { order(it) }
        val shows = mapOf(0 to listOf("已取消", "删除订单"), 1 to listOf("待付款", "取消订单", "立即支付"), 2 to listOf("待发货"),
            3 to listOf("待收货", "查看物流", "确认收货"), 4 to listOf("待评价", "立即评价"), 5 to listOf("已完成", "删除订单"))
        val list = rows(open<MyOrderActivity>("selectTab" to 0), 0, 6)
        listOf(0, 1, 2, 5, 4, 3).forEachIndexed { i, state ->
            val r = orderRow(list, i)
            assertEquals(shows[state], shown(r.tvStatus, r.tv1, r.tv2))
            // an item's refund is offered once the order is paid
            assertEquals("state $state", if (state >= 2) listOf("申请退款") else emptyList(), shown(row<ItemMyOrderItemChildBinding>(r.recyclerView).tv1))
        }
        for ((state, id) in ids) {
            // Each detail is opened by id and checked against the list's labels for that state.
            val b = open<MyOrderDetailActivity>("order_id" to id).binding
            idleUntil { b.tvStatus.text == shows[state]!![0] }
            // a finished order offers no delete on its detail
            assertEquals(if (state == 5) listOf("已完成") else shows[state], shown(b.tvStatus, b.tv1, b.tv2))
            // The payment-method block shows only from state 2, once paid.
            assertEquals(state >= 2, b.llPayType.isShown)
        }
    }

    @Test
    fun reviewWithoutTextGoesEmptyToItsOwnGoods() {
        newUser()
        // Two goods in the cart make one order with two items, each reviewed on its own row.
        for (g in listOf(19, 22)) api("Cart/add_cart", "goods_id" to g, "sku_id" to "", "buy_number" to 1)
        // Reversed so the cart ids are sent in the order the goods were added, as the cart list
        // lists them the other way round.
        val cart = api("Cart/cart_list").asJsonArray.map { it.asJsonObject["cart_id"].asString }.reversed()
        val id = api("Order/order_submit", "cart_id" to cart.joinToString(","), "address_id" to "", "remark" to "", "is_use_integral" to 0)
            .asJsonObject["order_id"].asString
        api("Order/order_pay", "order_id" to id, "pay_type" to 3)
        server.merchantStep()
        api("Order/order_receipt", "order_id" to id)
        val evaluate = open<EvaluateActivity>("order_id" to id)
        rows(evaluate.binding.recyclerView, 2)
        // Text goes only to the second row; the first is submitted without any.
        row<ItemEvaluateBinding>(evaluate.binding.recyclerView, 1).editTextTextMultiLine.setText("Warm light")
        evaluate.binding.tvSubmit.performClick()
        idleUntil { evaluate.isFinishing }
        assertEquals("5", status(id))
        val latest = { g: Int -> api("Goods/goods_comment_list", "goods_id" to g, "p" to 1).asJsonArray[0].asJsonObject }
        // Goods 19 gets an empty comment with type 1, goods 22 the text.
        assertEquals(listOf("", "1"), latest(19).all("content", "comment_type"))
        assertEquals("Warm light", latest(22)["content"].asString)
    }

    @Test
    fun refundNeedsAReasonAndAReturnIsAppliedForOnce() {
        newUser()
        val id = order(3)
        val item = arrayOf("order_id" to id, "goods_id" to "13", "sku_id" to "")
        val choose = open<RefundActivity>(*item)
        // ll2 opens the return-and-refund form, whose title is checked below.
        choose.binding.ll2.performClick()
        val sales = next<RefundSalesActivity>(choose)
        val b = sales.binding
        assertEquals("退货退款", b.appBar.tvTitle.text.toString())
        idleUntil { b.etMoney.text.isNotEmpty() }
        b.tvSubmit.performClick()
        // The missing reason is caught on the screen: no refund is made and it stays open.
        settle(500)
        assertEquals("请选择退款原因", toast())
        assertTrue(refunds().isEmpty())
        assertFalse(sales.isFinishing)
        b.llReason.performClick()
        pick(sales, 0)
        idleFor(1)
        b.tvSubmit.performClick()
        idleUntil { sales.isFinishing }
        // The return is saved as refund_type 1, state 1, with no tracking number yet.
        assertEquals(listOf("1", "1", ""), refunds()[0].all("refund_type", "refund_state", "express_order_number"))
        val list = rows(open<MyOrderActivity>("selectTab" to 3), 3, 1)
        assertEquals(listOf("退货退款中"), shown(row<ItemMyOrderItemChildBinding>(orderRow(list).recyclerView).tv1))
        val again = open<RefundSalesActivity>(*item)
        // Opening the form again for the same goods brings the server's message and leaves the
        // amount empty.
        idleUntil { toast() == "A refund for these goods is already under way or done" }
        assertTrue(again.binding.etMoney.text.isEmpty())
    }

    @Test
    fun trackingNumberNeedsACompanyAndANumber() {
        newUser()
        val rid = refund(order(2), type = 1)
        server.merchantStep()
        val logistics = open<LogisticsActivity>("refund_id" to rid)
        val b = logistics.binding
        b.etMoney.setText("ZT1")
        b.tvSubmit.performClick()
        // Without a company the screen stops at once, so the toast is read without waiting.
        assertEquals("请选择物流公司", toast())
        b.llReason.performClick()
        pick(logistics, 3)
        assertEquals("EMS", b.tvReason.text.toString())
        // A blank number is still refused once a company is set; the record stays in state 3 with
        // no number.
        b.etMoney.setText("  ")
        idleFor(1)
        b.tvSubmit.performClick()
        idleUntil { toast() == "Please enter the tracking number" }
        assertFalse(logistics.isFinishing)
        assertEquals(listOf("3", ""), refunds()[0].all("refund_state", "express_order_number"))
    }

    @Test
    fun aFailedLoadMoreIsLoadedOnTheNextTry() {
        newUser()
        // Ten cancelled orders plus one paid make 11 on the first tab; the paid order then gets 11
        // refunds, each withdrawn.
        repeat(10) { order(0, goods = 14) }
        val paid = order(2, goods = 14)
        repeat(11) { api("Refund/dischargePetition", "goods_id" to 14, "order_return_id" to refund(paid, goods = 14), "sku_id" to "") }
        // Loads a first page of 10, makes load more fail through failing(path), then tries again
        // without it and expects 11.
        fun retry(path: String, layout: SmartRefreshLayout, rv: RecyclerView, failed: () -> Boolean) {
            rows(rv, 10)
            failing(path) { layout.autoLoadMore(); idleUntil { failed() } }
            idleFor(1)
            layout.autoLoadMore()
            rows(rv, 11)
        }
        (open<MyOrderActivity>("selectTab" to 0).fragments[0] as MyOrderItemFragment).run {
            // The view model's order list data turns Error when the load fails.
            retry("Order/order_list", binding.refreshLayout, binding.recyclerView) { vm.order_listData.value is StateData.Error }
        }
        (open<SalesOrderActivity>().fragments[0] as SalesOrderFragment).run {
            retry("Refund/refund_list", binding.refreshLayout, binding.recyclerView) { vm.refund_listData.value is StateData.Error }
        }
    }

    /** A detail screen deletes its record and answers RESULT_OK (the order's detail with no other notice): the list reloads on that answer. */
    @Test
    fun recordsDeletedOnTheirDetailLeaveTheLists() {
        newUser()
        val id = order(0)
        val orders = open<MyOrderActivity>("selectTab" to 0)
        val list = rows(orders, 0, 1)
        orderRow(list).root.performClick()
        // The detail is never run; the test deletes on the server and returns RESULT_OK as the
        // detail would.
        val detail = shadowOf(orders).nextStartedActivity
        api("Order/order_recover", "order_id" to id)
        // The list must reload on that result, dropping the deleted order.
        shadowOf(orders).receiveResult(detail, Activity.RESULT_OK, null)
        rows(list, 0)
        val rid = refund(order(2, goods = 14), goods = 14)
        val sales = open<SalesOrderActivity>()
        val records = rows(sales, 0, 1)
        salesRow(records).root.performClick()
        val record = shadowOf(sales).nextStartedActivity
        // The refund is withdrawn before it is deleted, in the same order the detail screen
        // allows.
        api("Refund/dischargePetition", "goods_id" to 14, "order_return_id" to rid, "sku_id" to "")
        api("Refund/del_refund_order", "refund_id" to rid)
        shadowOf(sales).receiveResult(record, Activity.RESULT_OK, null)
        rows(records, 0)
    }

    @Test
    fun afterSalesRecordThatFailedToLoadIgnoresTheImageTap() {
        newUser()
        // The record's load fails, so it holds no data when its image is tapped.
        val record = failing("Refund/refund_info") {
            open<SalesOrderDetailActivity>("refund_id" to "1").also { r -> idleUntil { r.vm.refund_infoData.value is StateData.Error } }
        }
        shadowOf(record).clearNextStartedActivities()
        record.binding.ivImg.performClick()
        // No preview screen is started from a record with no data.
        assertNull(shadowOf(record).nextStartedActivity)
    }

    @Test
    fun reviewIsSentWhenSubmittedAgainAfterAPhotoFailedToUpload() {
        newUser()
        val evaluate = open<EvaluateActivity>("order_id" to order(4, goods = 15))
        rows(evaluate.binding.recyclerView, 1)
        // Two photos; the second file is removed so its upload fails while the first succeeds.
        val lost = addPhoto(evaluate, row<ItemEvaluateBinding>(evaluate.binding.recyclerView).recyclerView, 2)[1]
        val bytes = lost.readBytes().also { lost.delete() }
        evaluate.binding.tvSubmit.performClick()
        // After the failed submit one photo already has an uploaded file: path, so only the
        // missing one is sent again.
        idleUntil { toast() == "图片上传失败" && evaluate.goodsBeanList[0].imageList.count { it.compressPath.startsWith("file:") } == 1 }
        lost.writeBytes(bytes)
        idleFor(1)
        evaluate.binding.tvSubmit.performClick()
        idleUntil { evaluate.isFinishing }
        // The resent review carries both pictures.
        assertEquals(2, api("Goods/goods_comment_list", "goods_id" to 15, "p" to 1).asJsonArray[0].asJsonObject["pictures"].asJsonArray.size())
    }
}
