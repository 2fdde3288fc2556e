/*
 * Holds the server root address and every shop API endpoint as strings, plus a helper for
 * placeholder image links. Each endpoint is a compile-time constant made by joining baseApiUrl
 * with a "Controller/action" path, so callers get a full URL and add their own parameters. The
 * mutable baseUrl is separate from this chain. Assigning it at runtime changes no endpoint below,
 * because those strings are folded from baseWebUrl when compiled.
 */
package com.dorromex.arglobeshop.net

object Url {

    //服务器基础地址
    var baseUrl = "http://203.0.113.10:8886"

    /**
     * Every constant below is built from this root. Because it is const, the joined strings are
     * inlined where they are used, so changing it means recompiling every caller.
     */
    const val baseWebUrl = "http://203.0.113.10:8886"

    //接口基础路径
    const val baseApiUrl = "$baseWebUrl/Api/"

    //假数据图地址
    fun randomImageUrl(width: Int = 100, height: Int = 100, key: String = "LoveBusiness"): String {
        return "http://placeimg.com/$width/$height/${key.hashCode()}$key"
    }

    const val user_login = baseApiUrl + "Login/user_login" //登录

    // 邀请注册
    const val register_h5 = baseApiUrl + "Login/share_register"

    const val user_find_pwd = baseApiUrl + "Public/user_find_pwd" //找回密码
    const val smsCode = baseApiUrl + "Public/smsCode" //发送验证码
    const val register = baseApiUrl + "Public/register" //注册
    /**
     * This ends with "cat_id/", so the caller must append the category id value to the path rather
     * than send it as a request field.
     */
    const val article_info = baseApiUrl + "Public/article_info/cat_id/" //文章详情
    const val version_info = baseApiUrl + "Public/version_info" //版本信息
    const val thirdLogin = baseApiUrl + "Public/thirdLogin" //三方登录
    const val region_list = baseApiUrl + "Public/region_list" //区域列表
    const val cat_list = baseApiUrl + "Cat/cat_list" //分类列表

    // 个人中心
    const val user_center = baseApiUrl + "User/user_center" //个人中心
    const val edit_phone = baseApiUrl + "User/edit_phone" //修改手机号
    /**
     * This has the same action name as index_recommended_for_you but sits under the User
     * controller, so the two are different endpoints.
     */
    const val recommended_for_you = baseApiUrl + "User/recommended_for_you" //首页 猜你喜欢
    const val unread_messages = baseApiUrl + "User/unread_messages" //是否有未读消息
    const val save_user_info = baseApiUrl + "User/save_user_info" //更新用户信息
    const val user_favorite_list = baseApiUrl + "User/user_favorite_list" //我的收藏列表
    const val favorite_goods = baseApiUrl + "User/favorite_goods" //收藏与取消收藏
    const val favorite_goods_del = baseApiUrl + "User/favorite_goods_del" //删除收藏
    const val favorite_goods_reset = baseApiUrl + "User/favorite_goods_reset" //清空收藏
    const val user_browse_list = baseApiUrl + "User/user_browse_list" //我的浏览历史列表
    const val user_browse_del = baseApiUrl + "User/user_browse_del" //删除浏览历史
    const val user_browse_reset = baseApiUrl + "User/user_browse_reset" //清空浏览历史
    const val user_address_create = baseApiUrl + "User/user_address_create" //地址创建/修改
    const val user_address_list = baseApiUrl + "User/user_address_list" //用户地址列表
    const val user_address_default = baseApiUrl + "User/user_address_default" //设置默认地址
    const val user_address_del = baseApiUrl + "User/user_address_del" //删除地址
    const val bind_mobile = baseApiUrl + "User/bind_mobile" //绑定手机号
    const val feedback = baseApiUrl + "User/feedback" //意见反馈

    // 首页
    const val home_data = baseApiUrl + "Index/home_data" //首页数据
    const val index_recommended_for_you = baseApiUrl + "Index/recommended_for_you" //首页 猜你喜欢
    const val hot_goods_data = baseApiUrl + "Index/hot_goods_data" //首页 热门商品
    const val recommend_goods_data = baseApiUrl + "Index/recommend_goods_data" //首页 推荐商品
    const val excellent_goods_data = baseApiUrl + "Index/excellent_goods_data" //首页 人气优品

    // 搜索
    const val goods_list = baseApiUrl + "Index/goods_list_search" //搜索页面列表
    /**
     * This one sits under the Search controller, unlike the other two search entries, which use
     * Index.
     */
    const val reset_search = baseApiUrl + "Search/reset_search" //清空搜索历史
    const val search_data = baseApiUrl + "Index/search_data" //搜索页面数据

    // 商品
    const val search_goods_list = baseApiUrl + "Goods/search_goods_list" //搜索页面列表
    const val goods_detail = baseApiUrl + "Goods/goods_detail" //商品详情
    const val goods_sku_info = baseApiUrl + "Goods/goods_sku_info" //商品sku信息
    const val goods_comment_list = baseApiUrl + "Goods/goods_comment_list" //商品评论列表

    // 购物车
    const val cart_list = baseApiUrl + "Cart/cart_list" //购物车列表
    const val add_cart = baseApiUrl + "Cart/add_cart" //添加商品到购物车
    const val cart_goods_del = baseApiUrl + "Cart/cart_goods_del" //购物车商品删除
    const val save_cart_number = baseApiUrl + "Cart/save_cart_number" //购物车商品数量修改
    const val cart_goods_selected = baseApiUrl + "Cart/cart_goods_selected" //购物车商品选中

    // 订单
    const val order_confirm = baseApiUrl + "Order/order_confirm" //下单确认页
    const val order_submit = baseApiUrl + "Order/order_submit" //提交订单
    const val order_pay = baseApiUrl + "Order/order_pay" //订单支付
    const val order_list = baseApiUrl + "Order/order_list" //订单列表
    const val order_goods_list = baseApiUrl + "Order/order_goods_list" // 订单商品详情
    const val order_detail = baseApiUrl + "Order/order_detail" //订单详情
    const val order_cancel = baseApiUrl + "Order/order_cancel" //订单取消
    const val order_recover = baseApiUrl + "Order/order_recover" //订单恢复
    const val order_receipt = baseApiUrl + "Order/order_receipt" //订单收货
    const val logistics_tracking = baseApiUrl + "Order/logistics_tracking" //订单物流跟踪
    const val order_evaluation = baseApiUrl + "Order/order_evaluation" //订单评价

    // 积分
    const val my_integral = baseApiUrl + "User/my_integral" //我的积分

    // 消息收件箱
    const val push_list = baseApiUrl + "Inbox/push_list" //收件箱消息列表
    const val push_detail = baseApiUrl + "Inbox/push_detail" //收件箱消息查看
    const val inbox_home_list = baseApiUrl + "Inbox/inbox_home_list" //个人中心-未读消息

    // 售后
    const val refund_amount = baseApiUrl + "Refund/refund_amount" //退款金额
    /**
     * Both "_right" entries for after-sales requests go through the Order controller, not Refund
     * like the rest of this group.
     */
    const val order_confirm_right = baseApiUrl + "Order/order_confirm_right" //下单确认页-售后申请
    const val order_submit_right = baseApiUrl + "Order/order_submit_right" //提交售后申请
    const val refund_reason = baseApiUrl + "Refund/refund_reason" //售后理由
    const val refund_submit = baseApiUrl + "Refund/refund_submit" //提交申请售后
    const val refund_list = baseApiUrl + "Refund/refund_list" //售后申请列表
    const val refund_info = baseApiUrl + "Refund/refund_info" //售后详情
    const val del_refund_order = baseApiUrl + "Refund/del_refund_order" //取消售后
    const val express_company = baseApiUrl + "Refund/express_company" //退货物流公司
    const val express_order_number = baseApiUrl + "Refund/express_order_number"
    const val dischargePetition = baseApiUrl + "Refund/dischargePetition"

    // 个人评论
    const val my_home_comment = baseApiUrl + "User/my_home_comment"

    // 打卡
    const val circleLike = baseApiUrl + "CircleLike/circleLike" //点赞

    const val getCircleTheme = baseApiUrl + "CircleTheme/getCircleTheme" //获取打卡内容
    const val CircleThemeDetail = baseApiUrl + "CircleTheme/CircleThemeDetail" //打卡内容详情
    const val reply_to_all = baseApiUrl + "CircleTheme/reply_to_all" //评论 回复
    const val addComment = baseApiUrl + "CircleComment/addComment" //添加评论
    const val getCircleThemeLike = baseApiUrl + "User/getCircleThemeLike" //我赞过的
    const val getMyCircleTheme = baseApiUrl + "User/getMyCircleTheme" //我的打卡
    const val publishDynamic = baseApiUrl + "User/publishDynamic" //创建打卡
    const val delCircleTheme = baseApiUrl + "User/delCircleTheme" //删除打卡
    const val circle_topic = baseApiUrl + "CircleTheme/circle_topic" //获取话题标签

}
