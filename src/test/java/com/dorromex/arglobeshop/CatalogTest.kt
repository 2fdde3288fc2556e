/*
 * Drives the home, category, list, search, goods detail, spec popup, favourite and comment screens
 * under Robolectric, reading only views a user could see. View.all collects shown views
 * depth-first and skips hidden subtrees. text finds the first shown TextView with a given trimmed
 * text and fails by listing the shown texts, and item climbs from a view to its enclosing list
 * row. Paged lists are driven through their SmartRefreshLayout with loadMore and refresh, which
 * wait until the layout is back in RefreshState.None; loadMore gives false without waiting when
 * autoLoadMore declines. Started activities are read from the starting activity's queue, so drain
 * empties that queue before a tap whose start is checked. The server is shared by the tests of a
 * run, so a count that other tests can change is read relative to its starting value.
 */
package com.dorromex.arglobeshop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.view.ImagePreviewActivity
import com.blankj.utilcode.util.SPUtils
import com.dorromex.arglobeshop.dialog.XIndexTipPopup
import com.dorromex.arglobeshop.dialog.XTipPopup
import com.dorromex.arglobeshop.dialog.spec.XSpecPopup
import com.dorromex.arglobeshop.ui.account.LoginActivity
import com.dorromex.arglobeshop.ui.main.MainActivity
import com.dorromex.arglobeshop.ui.main.car.submitOrder.SubmitOrderActivity
import com.dorromex.arglobeshop.ui.main.index.IndexFragment
import com.dorromex.arglobeshop.ui.main.index.category.CategoryActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.GoodListActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.comment.CommentActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.search.GoodListSearchActivity
import com.dorromex.arglobeshop.ui.main.index.search.SearchActivity
import com.dorromex.arglobeshop.ui.main.mine.browse.BrowseActivity
import com.dorromex.arglobeshop.ui.main.mine.myCollect.MyCollectActivity
import com.dorromex.arglobeshop.ui.main.other.AgreementActivity
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

class CatalogTest : AppTest() {
    // ---- small helpers: finding, tapping and reading the real views ----

    private fun View.all(): List<View> =
        if (!isShown) emptyList() else listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The shown view whose text is [t] (leading spaces of badge-prefixed names ignored). */
    private fun View.text(t: String): TextView = all().filterIsInstance<TextView>().firstOrNull { it.text.toString().trim() == t }
        ?: error("'$t' not shown in ${texts(this)}")

    /** The list item (a RecyclerView's child) that holds [v]. */
    private fun item(v: View): View = if (v.parent is RecyclerView) v else item(v.parent as View)

    /**
     * One idle step after the click runs what the click posted, such as a toast, a popup closing
     * or an activity start.
     */
    private fun tap(v: View) { v.performClick(); idleFor(1) }

    /**
     * Sets the text, then sends a full Enter press (down, then up) as a keyboard would, so the
     * field's key handling starts the search. An empty text is sent the same way.
     */
    private fun enter(edit: EditText, text: String) {
        edit.setText(text)
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /**
     * Pops the next started activity from this activity's queue and gives its class name, or null
     * when nothing was started.
     */
    private fun startedClass(a: Activity): String? = shadowOf(a).nextStartedActivity?.component?.className

    /**
     * Empties the queue, so a later nextStartedActivity check sees only what a later tap starts.
     */
    private fun drain(a: Activity) { while (shadowOf(a).nextStartedActivity != null) Unit }

    /**
     * Popups are added to the content view, and the last one is the topmost. null means none is
     * open.
     */
    private fun popup(a: Activity): BasePopupView? = a.findViewById<ViewGroup>(android.R.id.content).let { c ->
        (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<BasePopupView>().lastOrNull() }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Every extra is a String, so goods_id and keywords arrive as String extras.
     */
    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, String>): T =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply { extras.forEach { putExtra(it.first, it.second) } })
            .setup().get()

    /** A list's first shown item name. */
    private fun firstName(rv: RecyclerView): String = texts(rv.findViewHolderForAdapterPosition(0)!!.itemView).first().trim()

    /** Pulls up for the next page as a user scrolls to the end; false when the list has no more. */
    private fun loadMore(r: SmartRefreshLayout): Boolean = r.autoLoadMore().also { if (it) untilIdle(r) }

    /** Pulls down to reload from the first page. */
    private fun refresh(r: SmartRefreshLayout) { r.autoRefresh(); untilIdle(r) }

    private fun untilIdle(r: SmartRefreshLayout) {
        // The first idle step lets autoRefresh or autoLoadMore start the load.
        idleFor(1)
        // The main looper is then advanced 100 ms at a time until the layout is back in
        // RefreshState.None, which is where both a finished load and a failed load end.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); r.state == RefreshState.None }
    }

    /**
     * Waits for the company name, which comes with the home data, so the header has loaded before
     * anything is read.
     */
    private fun home(main: MainActivity): IndexFragment = main.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().single()
        .also { f -> idleUntil { f.binding.tvCompanyName.text.isNotEmpty() } }

    /** The recommendation row under the home header (row 1 of the home list), scrolled to. */
    private fun homeRow(f: IndexFragment): View {
        // Row 1 has to be scrolled to and laid out first, or findViewHolderForAdapterPosition
        // gives null.
        f.binding.rvTuiJian.scrollToPosition(1); idleFor(1)
        return f.binding.rvTuiJian.findViewHolderForAdapterPosition(1)!!.itemView
    }

    /**
     * The recommendations grid nested in row 1 of the home list.
     */
    private fun homeGrid(f: IndexFragment): RecyclerView = homeRow(f).findViewById(R.id.recyclerView)

    /**
     * The screen is ready once both the comment count and the detail sections are filled in.
     */
    private fun detail(id: String): GoodDetailActivity =
        open(GoodDetailActivity::class.java, "goods_id" to id).also { a -> idleUntil { a.tvNum.text.isNotEmpty() && a.goodDetailLayBeanList.isNotEmpty() } }

    /**
     * Fails unless the topmost popup is the spec popup, including when no popup is open.
     */
    private fun specPopup(a: GoodDetailActivity): XSpecPopup = popup(a) as XSpecPopup

    /** Taps each spec value and waits for its answer, so that an earlier answer cannot land last. */
    private fun choose(pop: XSpecPopup, vararg values: String) = values.forEach { v ->
        tap(item(pop.text(v)))
        // Waiting until sale_attr_name holds the tapped value keeps the answers in order.
        // Otherwise, with two taps in a row, the first answer could arrive after the second and
        // overwrite it.
        idleUntil { pop.goodsSkuInfoBean.sale_attr_name.contains(v) }
    }

    /**
     * login() starts the next screen, and draining leaves the login screen's queue empty.
     */
    private fun loggedIn() { drain(login()) }

    // ---- one test a job ----

    @Test
    fun homeTabShowsBannerShortcutsFeaturedAndPagedRecommendations() {
        val main = mainScreen()
        val f = home(main)
        // The header and the shortcuts come from the home data. The shortcut list ends with the
        // all-categories entry after the four categories.
        assertEquals("Globe Works", f.binding.tvCompanyName.text.toString())
        assertEquals(listOf("Globes", "Maps", "Learning", "Gifts", "全部分类"), texts(f.rvNavList))
        assertTrue(texts(f.rvExList).containsAll(listOf("Talking AR Globe", "￥199.00", "AR Space Globe")))
        // Three banner pages. Tapping the first opens goods 1 on the detail screen.
        assertEquals(3, f.xBanner.realCount)
        // Drained so the goods_id read below comes from the banner tap alone.
        drain(main)
        tap(f.xBanner.viewPager.getChildAt(0))
        assertEquals("1", shadowOf(main).nextStartedActivity.getStringExtra("goods_id"))

        // The first page of recommendations holds 10. Then come 20, and a short page of 4 makes
        // 24, after which autoLoadMore declines.
        assertEquals(10, homeGrid(f).childCount)
        assertEquals("Talking AR Globe", firstName(homeGrid(f)))
        assertTrue(loadMore(f.binding.refreshLayout))
        assertEquals(20, homeGrid(f).adapter!!.itemCount)
        assertTrue(loadMore(f.binding.refreshLayout))
        assertEquals(24, homeGrid(f).adapter!!.itemCount)
        assertFalse("a short page ends the list", loadMore(f.binding.refreshLayout))
        // A pull-down reload drops back to the first page of 10.
        refresh(f.binding.refreshLayout)
        assertEquals(10, homeGrid(f).adapter!!.itemCount)
        drain(main)
        // Tapping a grid item opens its goods, here id 3.
        tap(item(homeGrid(f).text("AR Space Globe")))
        assertEquals("3", shadowOf(main).nextStartedActivity.getStringExtra("goods_id"))
    }

    @Test
    fun homePopupShowsOnceADayAndOpensItsGoodsAndHeaderOpensCompanyPage() {
        SPUtils.getInstance().put("dataStr", "2000-01-01") // the popup was last shown on an earlier day
        val main = mainScreen()
        val f = home(main)
        // The home-data popup is the topmost popup once the home tab has loaded.
        val ad = popup(main) as XIndexTipPopup
        drain(main)
        // Tapping its image both closes it and opens goods 5.
        tap(ad.findViewById(R.id.ivImg))
        assertNull(popup(main))
        val goods = shadowOf(main).nextStartedActivity
        assertEquals(GoodDetailActivity::class.java.name, goods.component!!.className)
        assertEquals("5", goods.getStringExtra("goods_id"))
        refresh(f.binding.refreshLayout)
        assertNull("not again on a reload", popup(main))
        // A new main screen is a separate activity, so this checks what was stored, not the first
        // screen's state.
        val again = mainScreen()
        home(again)
        assertNull("not again the same day", popup(again))

        // The header opens the company page, titled with the company name and pointing at the
        // article for cat_id 2.
        tap(f.binding.tvShar)
        val page = shadowOf(main).nextStartedActivity
        assertEquals(AgreementActivity::class.java.name, page.component!!.className)
        assertEquals("Globe Works", page.getStringExtra("title"))
        assertTrue(page.getStringExtra("url")!!.endsWith("/Api/Public/article_info/cat_id/2"))
    }

    @Test
    fun categoriesShowEachCategorysGoods() {
        val main = mainScreen()
        val f = home(main)
        drain(main)
        // Tapping a shortcut opens the category screen already on that category.
        tap(item(f.rvNavList.text("Maps")))
        val cat = next<CategoryActivity>(main)
        idleUntil { texts(cat.binding.rvRight).isNotEmpty() }
        assertTrue(texts(cat.binding.rvRight).containsAll(listOf("Wall Maps", "World Wall Map", "￥59.00")))
        // ivTip marks the selected category on the left and moves when another one is chosen.
        assertTrue(item(cat.binding.rvLeft.text("Maps")).findViewById<View>(R.id.ivTip).isShown)
        // Choosing Gifts replaces the right-hand goods with that category's goods.
        tap(item(cat.binding.rvLeft.text("Gifts")))
        idleUntil { texts(cat.binding.rvRight).contains("Night Lights") }
        assertFalse(texts(cat.binding.rvRight).contains("Wall Maps"))
        assertFalse(item(cat.binding.rvLeft.text("Maps")).findViewById<View>(R.id.ivTip).isShown)
        // Moon Night Light opens as goods 19.
        tap(item(cat.binding.rvRight.text("Moon Night Light")))
        assertEquals("19", shadowOf(cat).nextStartedActivity.getStringExtra("goods_id"))

        // The all-categories shortcut opens on the first category, AR Globes.
        tap(item(f.rvNavList.text("全部分类")))
        val all = next<CategoryActivity>(main)
        idleUntil { texts(all.binding.rvRight).isNotEmpty() }
        assertTrue(texts(all.binding.rvRight).containsAll(listOf("AR Globes", "Talking AR Globe")))
    }

    @Test
    fun featuredAndQualityListsArePaged() {
        val main = mainScreen()
        val f = home(main)
        drain(main)
        // The featured list holds 9 goods, fewer than one page.
        tap(f.tv_excellent_goods)
        val featured = next<GoodListActivity>(main)
        idleUntil { featured.goodsBeanList.isNotEmpty() }
        assertEquals("优品推荐", featured.binding.appBar.tvTitle.text.toString())
        assertEquals("Talking AR Globe", firstName(featured.binding.recyclerView))
        assertEquals(9, featured.binding.recyclerView.adapter!!.itemCount)

        // The quality list's entry sits in row 1 of the home list, next to the recommendations.
        tap(homeRow(f).findViewById(R.id.tv_recommend_goods))
        val quality = next<GoodListActivity>(main)
        idleUntil { quality.goodsBeanList.isNotEmpty() }
        assertEquals("品质好物", quality.binding.appBar.tvTitle.text.toString())
        // Pages of 10 give 10, 20, then 24. Here a short page does not end the list: one more,
        // empty page is fetched before autoLoadMore declines.
        assertEquals(10, quality.binding.recyclerView.adapter!!.itemCount)
        assertTrue(loadMore(quality.binding.refreshLayout))
        assertTrue(loadMore(quality.binding.refreshLayout))
        assertEquals(24, quality.binding.recyclerView.adapter!!.itemCount)
        assertTrue(loadMore(quality.binding.refreshLayout))
        assertFalse("an empty page ends the list", loadMore(quality.binding.refreshLayout))
        assertEquals(24, quality.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun searchByKeywordOrHistoryChipAndClearTheHistory() {
        // Logged in, so searches are kept in this account's history.
        loggedIn()
        val main = mainScreen()
        val f = home(main)
        drain(main)
        tap(f.binding.llSearch)
        val search = next<SearchActivity>(main)
        idleUntil { texts(search.binding.recyclerViewHot).isNotEmpty() }
        // The hot list is filled from the server before anything is typed.
        assertEquals("Illuminated Desk Globe", texts(search.binding.recyclerViewHot).first().trim())
        // Enter on the field starts the result list with the typed keyword as its extra.
        enter(search.binding.etSearch, "globe")
        val results = shadowOf(search).nextStartedActivity
        assertEquals(GoodListSearchActivity::class.java.name, results.component!!.className)
        assertEquals("globe", results.getStringExtra("keywords"))
        // Built from the started intent, so the search runs as it does in the app.
        val list = Robolectric.buildActivity(GoodListSearchActivity::class.java, results).setup().get()
        idleUntil { list.goodsBeanList.isNotEmpty() }

        // Reopening search shows the history section with the earlier keyword as a chip.
        tap(f.binding.llSearch)
        val again = next<SearchActivity>(main)
        idleUntil { again.binding.llHistory.isShown && texts(again.binding.recyclerView).isNotEmpty() }
        // Tapping the chip searches for that keyword again.
        tap(item(again.binding.recyclerView.text("globe")))
        assertEquals("globe", shadowOf(again).nextStartedActivity.getStringExtra("keywords"))
        // The trash icon asks first. Confirming the XTipPopup clears the history and hides its
        // section.
        tap(again.binding.ivDel)
        tap((popup(again) as XTipPopup).findViewById(R.id.tvSubmit))
        idleUntil { !again.binding.llHistory.isShown }
        // A new search screen finds no history either.
        tap(f.binding.llSearch)
        val third = next<SearchActivity>(main)
        settle()
        assertFalse(third.binding.llHistory.isShown)
    }

    @Test
    fun searchResultsSortByPriceAndSalesAndPage() {
        // The keyword globe matches 8 goods, fewer than a page.
        val list = open(GoodListSearchActivity::class.java, "keywords" to "globe")
        val rv = list.binding.recyclerView
        idleUntil { list.goodsBeanList.isNotEmpty() }
        assertEquals("globe", list.binding.etSearch.text.toString())
        assertEquals(8, rv.adapter!!.itemCount)
        assertEquals("Talking AR Globe", firstName(rv))
        // ll4 and ll3 are each tapped twice, and each tap changes which goods comes first. The
        // first name is awaited because the size alone stays 8 through every reorder.
        for ((view, first) in listOf(list.binding.ll4 to "Globe Pencil Sharpener", list.binding.ll4 to "AR Space Globe",
                list.binding.ll3 to "Mini Antique Globe", list.binding.ll3 to "Illuminated Desk Globe")) {
            tap(view)
            idleUntil { list.goodsBeanList.size == 8 && firstName(rv) == first }
        }
        // An empty keyword lists all goods in pages of 10 and keeps the last sort chosen.
        enter(list.binding.etSearch, "")
        idleUntil { rv.adapter!!.itemCount == 10 }
        assertEquals("World Map Puzzle", firstName(rv)) // still by sales, best first
        assertTrue(loadMore(list.binding.refreshLayout))
        assertEquals(20, rv.adapter!!.itemCount)
    }

    @Test
    fun goodsDetailShowsItsPartsAndTheVisitGoesToBrowseHistory() {
        loggedIn()
        val list = open(GoodListSearchActivity::class.java, "keywords" to "talking")
        idleUntil { list.goodsBeanList.isNotEmpty() }
        // Opened from the result list, so the visit goes through the app's own path.
        tap(item(list.binding.recyclerView.text("Talking AR Globe")))
        val d = next<GoodDetailActivity>(list)
        idleUntil { d.tvNum.text.isNotEmpty() && d.goodDetailLayBeanList.isNotEmpty() }
        assertEquals("Talking AR Globe", d.tvGoodsName.text.toString().trim())
        assertTrue(d.ivGoodsName.isShown)
        assertTrue(d.tvShopPrice.text.toString().contains("199"))
        // Six SKUs, two comments and four gallery images.
        assertEquals("共6种规格可选", d.tvSpec.text.toString())
        assertEquals("(2条)", d.tvNum.text.toString())
        assertTrue(texts(d.recyclerViewComment).contains("Great globe, the AR works well"))
        assertEquals(4, d.xBanner.realCount)
        // Tapping a banner page opens the image preview with all four images.
        tap(d.xBanner.viewPager.getChildAt(0))
        val gallery = shadowOf(d).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, gallery.component!!.className)
        assertEquals(4, gallery.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES)!!.size)
        // The description HTML is loaded into the web view with loadDataWithBaseURL.
        assertTrue(shadowOf(d.webview).lastLoadDataWithBaseURL.data.contains("<h3>Talking AR Globe</h3>"))
        // The guess grid sits in row 1 of the detail list and has to be scrolled to first.
        val guess = { d.binding.recyclerView.scrollToPosition(1); idleFor(1)
            d.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView) }
        // Pages of 10: 10, then 20.
        assertEquals(10, guess().adapter!!.itemCount)
        assertTrue(loadMore(d.binding.refreshLayout))
        assertEquals(20, guess().adapter!!.itemCount)

        // The detail visit appears in browse history.
        val browse = open(BrowseActivity::class.java)
        idleUntil { texts(browse.binding.recyclerView).isNotEmpty() }
        assertTrue(texts(browse.binding.recyclerView).any { it.trim() == "Talking AR Globe" })
    }

    @Test
    fun specPopupChoosesSpecAndQuantity() {
        loggedIn()
        val d = detail("1")
        // The spec row opens the spec popup.
        tap(d.llGoodsSpec)
        val pop = specPopup(d)
        assertEquals("Talking AR Globe", pop.findViewById<TextView>(R.id.tvName).text.toString())
        // Two values chosen in order: 25 cm, then Metal.
        choose(pop, "25 cm", "Metal")
        // sku_id fills in once the pair matches a SKU, whose price contains 259.
        idleUntil { pop.goodsSkuInfoBean.sku_id.isNotEmpty() }
        assertTrue(pop.findViewById<TextView>(R.id.tvShopPrice).text.toString().contains("259"))
        val num = pop.findViewById<TextView>(R.id.tvNum)
        // Quantity 1 + 2 = 3, then − 1 = 2.
        tap(pop.findViewById(R.id.ivAdd)); tap(pop.findViewById(R.id.ivAdd))
        assertEquals("3", num.text.toString())
        tap(pop.findViewById(R.id.ivSub))
        assertEquals("2", num.text.toString())
        tap(pop) // a tap outside closes the popup
        assertNull(popup(d))
        // The detail's spec line shows the chosen values after its prefix.
        assertEquals("已选25 cm Metal", d.tvSpec.text.toString())
    }

    @Test
    fun addToCartUpdatesTheBadgeAndBuyNowOpensOrderConfirmation() {
        loggedIn()
        val main = mainScreen()
        // Settles so the badge reflects the cart before it is counted.
        idleFor(1); settle()
        // A hidden badge counts as 0 lines.
        val badge = { if (main.binding.tvNum4.isShown) main.binding.tvNum4.text.toString().toInt() else 0 }
        val before = badge() // the server is shared by the tests of this run
        val d = detail("2")
        tap(d.binding.tvCar)
        val pop = specPopup(d)
        choose(pop, "32 cm", "Metal")
        idleUntil { pop.goodsSkuInfoBean.sku_id.isNotEmpty() }
        // Quantity 2. Adding one SKU line raises the badge by one, because the badge counts lines.
        tap(pop.findViewById(R.id.ivAdd))
        tap(pop.findViewById(R.id.tvSubmit))
        idleUntil { badge() == before + 1 }
        assertEquals("购物车加入成功", toast())

        // Buy now reopens the spec popup with the same choice, and confirming it starts the
        // confirm page.
        tap(d.binding.tvBuy)
        tap(specPopup(d).findViewById(R.id.tvSubmit))
        val buy = shadowOf(d).nextStartedActivity
        assertEquals(SubmitOrderActivity::class.java.name, buy.component!!.className)
        // jumpType and buy_goods_num are Int extras, while goods_id and sku_id are strings.
        assertEquals(0, buy.getIntExtra("jumpType", -1))
        assertEquals("2", buy.getStringExtra("goods_id"))
        assertEquals(pop.goodsSkuInfoBean.sku_id, buy.getStringExtra("sku_id"))
        assertEquals(2, buy.getIntExtra("buy_goods_num", 0))
        // Built from that intent, the confirm page lists goods 2.
        val order = Robolectric.buildActivity(SubmitOrderActivity::class.java, buy).setup().get()
        idleUntil { texts(order.window.decorView).contains("AR Dinosaur Globe") }
    }

    @Test
    fun favouriteAndUnfavouriteGoods() {
        loggedIn()
        // Goods 20 starts unfavourited on this account.
        val d = detail("20")
        // The resource the star's drawable was created from tells on from off.
        val star = { shadowOf(d.binding.ivFavorite.drawable).createdFromResId }
        assertEquals(R.mipmap.spxq_icon_sc_n, star())
        // Each tap toggles the favourite and shows a toast.
        tap(d.binding.llFavorite)
        idleUntil { star() == R.mipmap.spxq_icon_sc_s }
        assertEquals("收藏成功", toast())
        // The favourites list shows the goods while it is favourited.
        val favs = open(MyCollectActivity::class.java)
        idleUntil { texts(favs.binding.recyclerView).isNotEmpty() }
        assertTrue(texts(favs.binding.recyclerView).any { it.trim() == "Earth Night Light" })
        tap(d.binding.llFavorite)
        idleUntil { star() == R.mipmap.spxq_icon_sc_n }
        assertEquals("取消收藏成功", toast())
        // A newly opened detail reads is_favorite 0 from the server.
        assertEquals("0", detail("20").goodDetailBean.goods_info!!.is_favorite)
    }

    @Test
    fun allCommentsArePagedAndOpenTheirImages() {
        val d = detail("1")
        // tvMore opens the full comment list.
        tap(d.tvMore)
        val c = next<CommentActivity>(d)
        idleUntil { texts(c.binding.recyclerView).isNotEmpty() }
        assertTrue(texts(c.binding.recyclerView).containsAll(listOf("Great globe, the AR works well", "Kids love it", "Chen", "Marco")))
        // One more page is fetched and comes back empty, and only then does autoLoadMore decline.
        assertTrue(loadMore(c.binding.refreshLayout))
        assertFalse("two comments are all there are", loadMore(c.binding.refreshLayout))
        assertEquals(2, c.binding.recyclerView.adapter!!.itemCount)
        // The image grid inside the first comment.
        val first = item(c.binding.recyclerView.text("Great globe, the AR works well")).findViewById<RecyclerView>(R.id.recyclerView)
        // Tapping its second image opens the preview at index 1 of its 2 images.
        tap(first.getChildAt(1))
        val preview = shadowOf(c).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(2, preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES)!!.size)
        assertEquals(1, preview.getIntExtra(ImagePreviewActivity.EXTRA_INDEX, -1))
    }

    // ---- the rules the jobs rest on ----

    @Test
    fun actionsThatNeedLoginOpenLoginWhileLoggedOut() {
        // No login here, so the detail is opened logged out.
        val d = detail("1")
        drain(d)
        // Each of the four actions starts the login screen instead of a popup or a request.
        for (v in listOf(d.llGoodsSpec, d.binding.tvCar, d.binding.tvBuy, d.binding.llFavorite)) {
            tap(v)
            assertEquals(LoginActivity::class.java.name, startedClass(d))
            assertNull(popup(d))
        }
        // a search while logged out is kept in no one's history
        val list = open(GoodListSearchActivity::class.java, "keywords" to "maps")
        idleUntil { list.goodsBeanList.isNotEmpty() }
        val search = open(SearchActivity::class.java)
        settle()
        assertFalse(search.binding.llHistory.isShown)
        // After logging in, the earlier search is still absent.
        loggedIn()
        val later = open(SearchActivity::class.java)
        settle()
        assertFalse(texts(later.binding.recyclerView).contains("maps"))
    }

    @Test
    fun specPopupRefusesNoSpecOrNoQuantityAndCapsAtStock() {
        loggedIn()
        val d = detail("6") // Mini Antique Globe: two of each size left
        tap(d.binding.tvCar)
        val pop = specPopup(d)
        // No spec chosen: refused with a toast, and the popup stays.
        tap(pop.findViewById(R.id.tvSubmit))
        assertEquals("请选择规格", toast())
        assertTrue(pop.isShown)
        // Choosing 20 cm picks a SKU with 2 left.
        tap(item(pop.text("20 cm")))
        idleUntil { pop.goodsSkuInfoBean.sku_id.isNotEmpty() }
        val num = pop.findViewById<TextView>(R.id.tvNum)
        // 1 becomes 2, then the second add is refused at stock 2 with a toast.
        tap(pop.findViewById(R.id.ivAdd)); tap(pop.findViewById(R.id.ivAdd))
        assertEquals("2", num.text.toString())
        assertEquals("库存不足", toast())
        (num as EditText).setText("")
        // An empty quantity is refused, and the popup stays.
        tap(pop.findViewById(R.id.tvSubmit))
        assertEquals("请选择购买数量", toast())
        assertTrue(pop.isShown)
        num.setText("3") // typed past the stock
        // A typed quantity past the stock is refused at submit, and the popup stays.
        tap(pop.findViewById(R.id.tvSubmit))
        assertEquals("库存不足", toast())
        assertTrue(pop.isShown)

        // Goods 10 has no specs: the spec row is hidden, the popup shows no spec line, and it
        // submits with quantity 1.
        val plain = detail("10") // no specs: added without one
        assertFalse(plain.llGoodsSpec.isShown)
        tap(plain.binding.tvCar)
        assertFalse(specPopup(plain).findViewById<View>(R.id.tvSpec).isShown)
        assertEquals("1", specPopup(plain).findViewById<TextView>(R.id.tvNum).text.toString())
        tap(specPopup(plain).findViewById(R.id.tvSubmit))
        idleUntil { toast() == "购物车加入成功" }
    }

    @Test
    fun aFailedHomeLoadKeepsTheListAndItsPageAndTheHeaderWaitsForData() {
        // Home data fails on the first load, so the header stays empty.
        val main = failing("Index/home_data") { mainScreen().also { settle(500) } }
        val f = main.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().single()
        drain(main)
        tap(f.binding.tvShar) // nothing loaded: no company page yet
        assertNull(shadowOf(main).nextStartedActivity)
        // A reload that succeeds brings the first page of 10.
        refresh(f.binding.refreshLayout)
        assertEquals(10, homeGrid(f).adapter!!.itemCount)
        // A failing page leaves the 10 already shown.
        failing("Index/home_data") { loadMore(f.binding.refreshLayout) }
        assertEquals(10, homeGrid(f).adapter!!.itemCount)
        assertTrue(loadMore(f.binding.refreshLayout))
        assertEquals("the failed page comes next", 20, homeGrid(f).adapter!!.itemCount)
        // The list is scrolled back to the top so the scroll below is measured from rest.
        f.binding.rvTuiJian.scrollToPosition(0); idleFor(1)
        // ddy adds up the distance seen by the list's scroll listener. It is reset to 0, so a 30
        // px scroll has to give exactly 30; two listeners would count 60.
        f.ddy = 0
        f.binding.rvTuiJian.scrollBy(0, 30)
        assertEquals("one scroll listener after three loads", 30, f.ddy)
    }

    @Test
    fun goodsDetailWaitsForItsDataKeepsItsRecommendationsAndShowsTheGoodsItIsReusedFor() {
        loggedIn()
        // The goods detail fails, so no data reaches this screen.
        val early = failing("Goods/goods_detail") { open(GoodDetailActivity::class.java, "goods_id" to "1").also { settle(500) } }
        drain(early)
        // Without data, none of the four actions opens a popup.
        for (v in listOf(early.llGoodsSpec, early.binding.tvCar, early.binding.tvBuy, early.binding.llFavorite)) tap(v)
        assertNull(popup(early))

        val d = detail("1")
        // A failing recommendation page keeps the 10 already shown, and the next load adds the
        // next 10.
        failing("Index/recommended_for_you") { loadMore(d.binding.refreshLayout) }
        assertEquals(10, d.goodsBeanList.size)
        assertTrue(loadMore(d.binding.refreshLayout))
        assertEquals(20, d.goodsBeanList.size)
        d.binding.recyclerView.scrollToPosition(1); idleFor(1)
        val guess = d.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        // Any recommended goods other than goods 1.
        val other = d.goodsBeanList.first { it.goods_id != "1" }
        drain(d)
        tap(item(guess.text(other.goods_name.trim())))
        // GoodDetailActivity is singleTop: Android hands the new intent to this screen.
        ReflectionHelpers.callInstanceMethod<Unit>(d, "onNewIntent", ClassParameter.from(Intent::class.java, shadowOf(d).nextStartedActivity))
        idleUntil { d.tvGoodsName.text.toString().trim() == other.goods_name.trim() }
        // The banner is refilled from the new goods' gallery rather than kept from goods 1.
        assertEquals(d.goodDetailBean.gallery.size, d.xBanner.realCount)
    }

    @Test
    fun anEmptySearchShowsTheEmptyViewAndAnEmptyKeywordListsAll() {
        // No goods match unicorn, so the empty view's text shows.
        val list = open(GoodListSearchActivity::class.java, "keywords" to "unicorn")
        settle()
        assertTrue(texts(list.binding.recyclerView).contains("没有找到相关商品"))
        // Entering an empty keyword lists all goods, first page 10, and the empty view is gone.
        enter(list.binding.etSearch, "")
        idleUntil { list.goodsBeanList.size == 10 }
        assertFalse(texts(list.binding.recyclerView).contains("没有找到相关商品"))
        // setText alone does not search; the tap below is what searches.
        list.binding.etSearch.setText("unicorn")
        tap(list.binding.tvSearch) // the label beside the field searches too
        idleUntil { texts(list.binding.recyclerView).contains("没有找到相关商品") }
    }
}
