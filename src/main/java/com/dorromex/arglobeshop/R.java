package com.dorromex.arglobeshop;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int app_color_f6 = 0x7f060024;

    public static final int black = 0x7f060029;

    public static final int color_999999 = 0x7f060039;

    public static final int color_main = 0x7f06003a;

    public static final int color_page = 0x7f06003b;

    public static final int ps_color_grey = 0x7f060281;

    public static final int purple_200 = 0x7f06028a;

    public static final int purple_500 = 0x7f06028b;

    public static final int purple_700 = 0x7f06028c;

    public static final int teal_200 = 0x7f06029b;

    public static final int teal_700 = 0x7f06029c;

    public static final int transparent = 0x7f0602a2;

    public static final int white = 0x7f0602bf;
  }

  public static final class dimen {
    private dimen() {}

    public static final int item_space = 0x7f0700c4;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_h_r26_1b54e4 = 0x7f08005c;

    public static final int bg_h_r26_e7e5e5 = 0x7f08005d;

    public static final int bg_h_r26_ffffff = 0x7f08005e;

    public static final int bg_h_r5_eeeeee_ffffff = 0x7f08005f;

    public static final int bg_h_r6_000000 = 0x7f080060;

    public static final int bg_h_r6_e62129_ffffff = 0x7f080061;

    public static final int bg_h_r8_f8f8f8 = 0x7f080062;

    public static final int bg_h_r99_ffffff = 0x7f080063;

    public static final int bg_s_r10_ffffff = 0x7f080064;

    public static final int bg_s_r15_ffffff = 0x7f080065;

    public static final int bg_s_r16_e62129 = 0x7f080066;

    public static final int bg_s_r16_ffffff = 0x7f080067;

    public static final int bg_s_r20_eeeeee = 0x7f080068;

    public static final int bg_s_r20_f5f5f5 = 0x7f080069;

    public static final int bg_s_r20_ffffff = 0x7f08006a;

    public static final int bg_s_r22_1b54e4 = 0x7f08006b;

    public static final int bg_s_r22_e62129 = 0x7f08006c;

    public static final int bg_s_r22_f5f5f5 = 0x7f08006d;

    public static final int bg_s_r22_f5f7fd = 0x7f08006e;

    public static final int bg_s_r22_ffffff = 0x7f08006f;

    public static final int bg_s_r24_ff9901_ffc601 = 0x7f080070;

    public static final int bg_s_r29_f5f5f5 = 0x7f080071;

    public static final int bg_s_r38_1b54e4 = 0x7f080072;

    public static final int bg_s_r5_edf1ff = 0x7f080073;

    public static final int bg_s_r5_f7f7f7 = 0x7f080074;

    public static final int bg_s_r5_ffc901 = 0x7f080075;

    public static final int bg_s_r5_ffffff = 0x7f080076;

    public static final int bg_s_r6_f5f7fd = 0x7f080077;

    public static final int bg_s_r6_ffe62129 = 0x7f080078;

    public static final int bg_s_r6_ffffff = 0x7f080079;

    public static final int bg_s_r6_ffffffff = 0x7f08007a;

    public static final int bg_s_r8_ffffff = 0x7f08007b;

    public static final int bg_s_r8_red = 0x7f08007c;

    public static final int bg_s_r99_ffffff = 0x7f08007d;

    public static final int bg_s_r9_46000000 = 0x7f08007e;

    public static final int bg_s_rb20_ffffff = 0x7f08007f;

    public static final int bg_s_rb8_ffffff = 0x7f080080;

    public static final int bg_s_rl29_1b54e4 = 0x7f080081;

    public static final int bg_s_rl38_ffc601_ff9901 = 0x7f080082;

    public static final int bg_s_rr38_5c98ff_2652e4 = 0x7f080083;

    public static final int bg_s_rt0b8_ffffff = 0x7f080084;

    public static final int bg_s_rt13_f5f7fd = 0x7f080085;

    public static final int bg_s_rt16_ffffff = 0x7f080086;

    public static final int bg_s_rt8_ffffff = 0x7f080087;

    public static final int bg_tab = 0x7f080088;

    public static final int ic_item_delete = 0x7f0800ef;

    public static final int ic_launcher_background = 0x7f0800f1;

    public static final int ic_launcher_foreground = 0x7f0800f2;

    public static final int ps_audio_placeholder = 0x7f080130;

    public static final int ps_ic_audio = 0x7f080140;

    public static final int ps_ic_video = 0x7f080158;

    public static final int ps_image_placeholder = 0x7f08015a;

    public static final int shape_noraml = 0x7f08016d;

    public static final int shape_selected = 0x7f080170;
  }

  public static final class id {
    private id() {}

    public static final int address = 0x7f0a0062;

    public static final int appBar = 0x7f0a006d;

    public static final int btnRegister = 0x7f0a008d;

    public static final int btnSms = 0x7f0a008e;

    public static final int cd = 0x7f0a009e;

    public static final int cd1 = 0x7f0a009f;

    public static final int clBg = 0x7f0a00b1;

    public static final int clVideo = 0x7f0a00b2;

    public static final int consignee = 0x7f0a00c0;

    public static final int cv = 0x7f0a00d4;

    public static final int detailPlayer = 0x7f0a00e3;

    public static final int editTextTextMultiLine = 0x7f0a00fd;

    public static final int editTextTextMultiLine2 = 0x7f0a00fe;

    public static final int etAccount = 0x7f0a0107;

    public static final int etContacts = 0x7f0a0108;

    public static final int etMobile = 0x7f0a0109;

    public static final int etMoney = 0x7f0a010a;

    public static final int etNickName = 0x7f0a010b;

    public static final int etPassword = 0x7f0a010c;

    public static final int etPasswordRepeat = 0x7f0a010d;

    public static final int etPhone = 0x7f0a010e;

    public static final int etRemark = 0x7f0a010f;

    public static final int etSearch = 0x7f0a0110;

    public static final int etSmsCode = 0x7f0a0111;

    public static final int etText = 0x7f0a0112;

    public static final int fiv = 0x7f0a0157;

    public static final int is_default = 0x7f0a0193;

    public static final int iv1 = 0x7f0a019a;

    public static final int iv2 = 0x7f0a019b;

    public static final int iv3 = 0x7f0a019c;

    public static final int iv4 = 0x7f0a019d;

    public static final int ivAdd = 0x7f0a019e;

    public static final int ivAvatar = 0x7f0a019f;

    public static final int ivBack = 0x7f0a01a0;

    public static final int ivBg = 0x7f0a01a1;

    public static final int ivClose = 0x7f0a01a2;

    public static final int ivCollect = 0x7f0a01a3;

    public static final int ivDel = 0x7f0a01a4;

    public static final int ivEdit = 0x7f0a01a5;

    public static final int ivFavorite = 0x7f0a01a7;

    public static final int ivGoodsName = 0x7f0a01a8;

    public static final int ivImage = 0x7f0a01a9;

    public static final int ivImg = 0x7f0a01aa;

    public static final int ivImg1 = 0x7f0a01ab;

    public static final int ivImg2 = 0x7f0a01ac;

    public static final int ivImg3 = 0x7f0a01ad;

    public static final int ivImg4 = 0x7f0a01ae;

    public static final int ivImg5 = 0x7f0a01af;

    public static final int ivImgHead = 0x7f0a01b0;

    public static final int ivImgOne = 0x7f0a01b1;

    public static final int ivLike = 0x7f0a01b3;

    public static final int ivLogoShop = 0x7f0a01b4;

    public static final int ivRight = 0x7f0a01b9;

    public static final int ivSelect = 0x7f0a01bd;

    public static final int ivSelected = 0x7f0a01be;

    public static final int ivSub = 0x7f0a01bf;

    public static final int ivSwitch = 0x7f0a01c0;

    public static final int ivTip = 0x7f0a01c1;

    public static final int ivTop = 0x7f0a01c2;

    public static final int ivVideo = 0x7f0a01c3;

    public static final int ivWx = 0x7f0a01c4;

    public static final int iv_back = 0x7f0a01c5;

    public static final int iv_del = 0x7f0a01c6;

    public static final int iv_goods_name = 0x7f0a01c7;

    public static final int layoutEmpty = 0x7f0a01d2;

    public static final int layoutEmptyCar = 0x7f0a01d3;

    public static final int ll1 = 0x7f0a01e2;

    public static final int ll2 = 0x7f0a01e3;

    public static final int ll3 = 0x7f0a01e4;

    public static final int ll4 = 0x7f0a01e5;

    public static final int ll5 = 0x7f0a01e6;

    public static final int llAboutUs = 0x7f0a01e7;

    public static final int llAddress = 0x7f0a01e8;

    public static final int llBottom = 0x7f0a01e9;

    public static final int llBrowse = 0x7f0a01ea;

    public static final int llClearCash = 0x7f0a01eb;

    public static final int llComment = 0x7f0a01ec;

    public static final int llDynamic = 0x7f0a01ed;

    public static final int llFavorite = 0x7f0a01ee;

    public static final int llFeedback = 0x7f0a01ef;

    public static final int llGoodName = 0x7f0a01f0;

    public static final int llGoodsSpec = 0x7f0a01f1;

    public static final int llHistory = 0x7f0a01f2;

    public static final int llIntegral = 0x7f0a01f3;

    public static final int llLike = 0x7f0a01f4;

    public static final int llLoginOut = 0x7f0a01f5;

    public static final int llMyAddress = 0x7f0a01f6;

    public static final int llMyCollect = 0x7f0a01f7;

    public static final int llMyIntegral = 0x7f0a01f8;

    public static final int llMyIntegral2 = 0x7f0a01f9;

    public static final int llOrderMsg = 0x7f0a01fa;

    public static final int llPayType = 0x7f0a01fb;

    public static final int llReason = 0x7f0a01fc;

    public static final int llRegister = 0x7f0a01fd;

    public static final int llReply = 0x7f0a01fe;

    public static final int llSearch = 0x7f0a01ff;

    public static final int llService = 0x7f0a0200;

    public static final int llSetting = 0x7f0a0201;

    public static final int llShare = 0x7f0a0202;

    public static final int llSubmit = 0x7f0a0203;

    public static final int llSysMsg = 0x7f0a0204;

    public static final int llT1 = 0x7f0a0205;

    public static final int llTab = 0x7f0a0206;

    public static final int llTitle = 0x7f0a0207;

    public static final int llTitleAll = 0x7f0a0208;

    public static final int llTopicName = 0x7f0a0209;

    public static final int llUpdateMobile = 0x7f0a020a;

    public static final int llUpdatePayPwd = 0x7f0a020b;

    public static final int llUpdatePwd = 0x7f0a020c;

    public static final int llXie = 0x7f0a020d;

    public static final int llYinsi = 0x7f0a020e;

    public static final int llYonghu = 0x7f0a020f;

    public static final int llZan = 0x7f0a0210;

    public static final int llZhuXiao = 0x7f0a0211;

    public static final int llbg = 0x7f0a0213;

    public static final int mobile = 0x7f0a0242;

    public static final int recyclerView = 0x7f0a02bc;

    public static final int recyclerViewCar = 0x7f0a02bd;

    public static final int recyclerViewComment = 0x7f0a02be;

    public static final int recyclerViewHot = 0x7f0a02bf;

    public static final int refreshLayout = 0x7f0a02c1;

    public static final int rlMessage = 0x7f0a02c9;

    public static final int rlSetting = 0x7f0a02ca;

    public static final int rvExList = 0x7f0a02d4;

    public static final int rvLeft = 0x7f0a02d5;

    public static final int rvNavList = 0x7f0a02d6;

    public static final int rvRight = 0x7f0a02d7;

    public static final int rvTuiJian = 0x7f0a02d8;

    public static final int tabLayout = 0x7f0a033c;

    public static final int tablayout = 0x7f0a033e;

    public static final int tv1 = 0x7f0a037e;

    public static final int tv2 = 0x7f0a037f;

    public static final int tv3 = 0x7f0a0380;

    public static final int tv4 = 0x7f0a0381;

    public static final int tvAAddress = 0x7f0a0382;

    public static final int tvAMobile = 0x7f0a0383;

    public static final int tvAName = 0x7f0a0384;

    public static final int tvAddTime = 0x7f0a0385;

    public static final int tvAddress = 0x7f0a0386;

    public static final int tvAll = 0x7f0a0387;

    public static final int tvAllOrder = 0x7f0a0388;

    public static final int tvAppName = 0x7f0a0389;

    public static final int tvAttr = 0x7f0a038a;

    public static final int tvBuy = 0x7f0a038b;

    public static final int tvCancel = 0x7f0a038d;

    public static final int tvCar = 0x7f0a038e;

    public static final int tvCash = 0x7f0a038f;

    public static final int tvCircleComment = 0x7f0a0391;

    public static final int tvCircleLike = 0x7f0a0392;

    public static final int tvCommentNum = 0x7f0a0393;

    public static final int tvCompanyName = 0x7f0a0394;

    public static final int tvContent = 0x7f0a0395;

    public static final int tvFindPwd = 0x7f0a0396;

    public static final int tvFreight = 0x7f0a0397;

    public static final int tvGoodDetail = 0x7f0a0398;

    public static final int tvGoodName = 0x7f0a0399;

    public static final int tvGoodsDesc = 0x7f0a039a;

    public static final int tvGoodsName = 0x7f0a039b;

    public static final int tvIntegral = 0x7f0a039c;

    public static final int tvLikeNum = 0x7f0a039e;

    public static final int tvMarketPrice = 0x7f0a039f;

    public static final int tvMobile = 0x7f0a03a0;

    public static final int tvMore = 0x7f0a03a1;

    public static final int tvName = 0x7f0a03a3;

    public static final int tvNickname = 0x7f0a03a4;

    public static final int tvNum = 0x7f0a03a6;

    public static final int tvNum1 = 0x7f0a03a7;

    public static final int tvNum2 = 0x7f0a03a8;

    public static final int tvNum3 = 0x7f0a03a9;

    public static final int tvNum4 = 0x7f0a03aa;

    public static final int tvNum5 = 0x7f0a03ab;

    public static final int tvNumMsg = 0x7f0a03ac;

    public static final int tvNumMsg1 = 0x7f0a03ad;

    public static final int tvNumMsg2 = 0x7f0a03ae;

    public static final int tvOrderSn = 0x7f0a03af;

    public static final int tvOrderSn2 = 0x7f0a03b0;

    public static final int tvPayType = 0x7f0a03b1;

    public static final int tvPoints = 0x7f0a03b2;

    public static final int tvPointsDeductionAmount = 0x7f0a03b3;

    public static final int tvPrice = 0x7f0a03b4;

    public static final int tvRealPayAmount = 0x7f0a03b5;

    public static final int tvReason = 0x7f0a03b6;

    public static final int tvRemark = 0x7f0a03b7;

    public static final int tvRight = 0x7f0a03b8;

    public static final int tvSearch = 0x7f0a03ba;

    public static final int tvSend = 0x7f0a03bb;

    public static final int tvSex = 0x7f0a03bc;

    public static final int tvShar = 0x7f0a03bd;

    public static final int tvShopPrice = 0x7f0a03be;

    public static final int tvSpace = 0x7f0a03bf;

    public static final int tvSpec = 0x7f0a03c0;

    public static final int tvStatus = 0x7f0a03c1;

    public static final int tvStr = 0x7f0a03c2;

    public static final int tvSubmit = 0x7f0a03c3;

    public static final int tvText = 0x7f0a03c4;

    public static final int tvText1 = 0x7f0a03c5;

    public static final int tvText2 = 0x7f0a03c6;

    public static final int tvText3 = 0x7f0a03c7;

    public static final int tvText4 = 0x7f0a03c8;

    public static final int tvText5 = 0x7f0a03c9;

    public static final int tvTime = 0x7f0a03ca;

    public static final int tvTitle = 0x7f0a03cb;

    public static final int tvTitle2 = 0x7f0a03cc;

    public static final int tvTopicName = 0x7f0a03cd;

    public static final int tvToppicName = 0x7f0a03ce;

    public static final int tvTotalPrice = 0x7f0a03cf;

    public static final int tvTotalPrice2 = 0x7f0a03d0;

    public static final int tvUserBrowse = 0x7f0a03d1;

    public static final int tvUserFavorite = 0x7f0a03d2;

    public static final int tvUserInfo = 0x7f0a03d3;

    public static final int tvVersion = 0x7f0a03d4;

    public static final int tvViewNum = 0x7f0a03d5;

    public static final int tvYinsi = 0x7f0a03d6;

    public static final int tvYonghu = 0x7f0a03d7;

    public static final int tv_content = 0x7f0a03db;

    public static final int tv_duration = 0x7f0a03e0;

    public static final int tv_excellent_goods = 0x7f0a03e1;

    public static final int tv_goods_desc = 0x7f0a03e3;

    public static final int tv_goods_name = 0x7f0a03e4;

    public static final int tv_know = 0x7f0a03e6;

    public static final int tv_num3 = 0x7f0a03e8;

    public static final int tv_order_sn = 0x7f0a03e9;

    public static final int tv_real_pay_amount = 0x7f0a03ec;

    public static final int tv_recommend_goods = 0x7f0a03ed;

    public static final int tv_reject = 0x7f0a03ee;

    public static final int tv_shop_price = 0x7f0a03f1;

    public static final int tv_text = 0x7f0a03f2;

    public static final int tv_version_desc = 0x7f0a03f5;

    public static final int v1 = 0x7f0a0403;

    public static final int v2 = 0x7f0a0404;

    public static final int v_line = 0x7f0a0405;

    public static final int viewPager = 0x7f0a040b;

    public static final int webview = 0x7f0a0418;

    public static final int xBanner = 0x7f0a0426;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_agreement = 0x7f0d0030;

    public static final int activity_all_comment = 0x7f0d0031;

    public static final int activity_bind_mobile = 0x7f0d0032;

    public static final int activity_browse = 0x7f0d0033;

    public static final int activity_category = 0x7f0d0034;

    public static final int activity_comment = 0x7f0d0035;

    public static final int activity_community_detail = 0x7f0d0036;

    public static final int activity_edit_address = 0x7f0d0037;

    public static final int activity_evaluate = 0x7f0d0038;

    public static final int activity_ex_list = 0x7f0d0039;

    public static final int activity_feedback = 0x7f0d003a;

    public static final int activity_find_pwd = 0x7f0d003b;

    public static final int activity_good = 0x7f0d003c;

    public static final int activity_good_detail = 0x7f0d003d;

    public static final int activity_good_list = 0x7f0d003e;

    public static final int activity_good_list_search = 0x7f0d003f;

    public static final int activity_login = 0x7f0d0040;

    public static final int activity_logistics = 0x7f0d0041;

    public static final int activity_main = 0x7f0d0042;

    public static final int activity_message = 0x7f0d0043;

    public static final int activity_msg_detail = 0x7f0d0044;

    public static final int activity_my_address = 0x7f0d0045;

    public static final int activity_my_collect = 0x7f0d0046;

    public static final int activity_my_comment = 0x7f0d0047;

    public static final int activity_my_dynamic = 0x7f0d0048;

    public static final int activity_my_integral = 0x7f0d0049;

    public static final int activity_my_order = 0x7f0d004a;

    public static final int activity_my_order_detail = 0x7f0d004b;

    public static final int activity_my_zan = 0x7f0d004c;

    public static final int activity_order_msg = 0x7f0d004d;

    public static final int activity_pay_order = 0x7f0d004e;

    public static final int activity_pay_result = 0x7f0d004f;

    public static final int activity_play_video = 0x7f0d0050;

    public static final int activity_refund = 0x7f0d0051;

    public static final int activity_refund_sales = 0x7f0d0052;

    public static final int activity_register = 0x7f0d0053;

    public static final int activity_release = 0x7f0d0054;

    public static final int activity_sales_order = 0x7f0d0055;

    public static final int activity_sales_order_detail = 0x7f0d0056;

    public static final int activity_search = 0x7f0d0057;

    public static final int activity_setting = 0x7f0d0058;

    public static final int activity_splash = 0x7f0d0059;

    public static final int activity_submit_order = 0x7f0d005a;

    public static final int activity_sys_msg = 0x7f0d005b;

    public static final int activity_topic = 0x7f0d005c;

    public static final int activity_tracking = 0x7f0d005d;

    public static final int activity_update_mobile = 0x7f0d005e;

    public static final int activity_update_pay_pwd = 0x7f0d005f;

    public static final int activity_update_pwd = 0x7f0d0060;

    public static final int activity_user_info = 0x7f0d0061;

    public static final int activity_wechat_pay_result = 0x7f0d0062;

    public static final int fragment_car = 0x7f0d007f;

    public static final int fragment_community = 0x7f0d0080;

    public static final int fragment_community_item = 0x7f0d0081;

    public static final int fragment_index = 0x7f0d0082;

    public static final int fragment_mine = 0x7f0d0083;

    public static final int fragment_my_order_item = 0x7f0d0084;

    public static final int fragment_sales_order = 0x7f0d0085;

    public static final int gv_filter_image = 0x7f0d0086;

    public static final int item_all_comment = 0x7f0d0088;

    public static final int item_browse = 0x7f0d0089;

    public static final int item_car_goods_bean = 0x7f0d008a;

    public static final int item_car_lay = 0x7f0d008b;

    public static final int item_cate = 0x7f0d008c;

    public static final int item_category_bean = 0x7f0d008d;

    public static final int item_category_bean_list = 0x7f0d008e;

    public static final int item_category_bean_list_item = 0x7f0d008f;

    public static final int item_circle_theme = 0x7f0d0090;

    public static final int item_circle_theme2 = 0x7f0d0091;

    public static final int item_city_bean = 0x7f0d0092;

    public static final int item_comment = 0x7f0d0093;

    public static final int item_community_detail_comment = 0x7f0d0094;

    public static final int item_evaluate = 0x7f0d0095;

    public static final int item_ex_list = 0x7f0d0096;

    public static final int item_good = 0x7f0d0097;

    public static final int item_good_detail_lay = 0x7f0d0098;

    public static final int item_img = 0x7f0d0099;

    public static final int item_index_lay_adapter = 0x7f0d009a;

    public static final int item_my_address = 0x7f0d009b;

    public static final int item_my_collect = 0x7f0d009c;

    public static final int item_my_comment = 0x7f0d009d;

    public static final int item_my_integral = 0x7f0d009e;

    public static final int item_my_order_item = 0x7f0d009f;

    public static final int item_my_order_item_child = 0x7f0d00a0;

    public static final int item_nav_list = 0x7f0d00a1;

    public static final int item_order_msg = 0x7f0d00a2;

    public static final int item_recommend_list = 0x7f0d00a3;

    public static final int item_reply = 0x7f0d00a4;

    public static final int item_sales_order = 0x7f0d00a5;

    public static final int item_sales_order_item = 0x7f0d00a6;

    public static final int item_search = 0x7f0d00a7;

    public static final int item_search_hot = 0x7f0d00a8;

    public static final int item_spec = 0x7f0d00a9;

    public static final int item_spec_item = 0x7f0d00aa;

    public static final int item_submit_order_good = 0x7f0d00ab;

    public static final int item_sys_msg = 0x7f0d00ac;

    public static final int item_topic = 0x7f0d00ad;

    public static final int item_tracking = 0x7f0d00ae;

    public static final int layout_banner_custom_view = 0x7f0d00b2;

    public static final int layout_banner_image_view = 0x7f0d00b3;

    public static final int layout_car_head = 0x7f0d00b5;

    public static final int layout_empty = 0x7f0d00b6;

    public static final int layout_empty_dizhi = 0x7f0d00b7;

    public static final int layout_empty_pingjia = 0x7f0d00b8;

    public static final int layout_empty_search = 0x7f0d00b9;

    public static final int layout_good_detail_head = 0x7f0d00ba;

    public static final int layout_home_head = 0x7f0d00bb;

    public static final int view_top_bar = 0x7f0d0141;

    public static final int xpo_car_num = 0x7f0d0144;

    public static final int xpo_che_xiao = 0x7f0d0145;

    public static final int xpo_city_select = 0x7f0d0146;

    public static final int xpo_comment = 0x7f0d0147;

    public static final int xpo_image = 0x7f0d0148;

    public static final int xpo_index_tip = 0x7f0d0149;

    public static final int xpo_integral = 0x7f0d014a;

    public static final int xpo_new_version = 0x7f0d014b;

    public static final int xpo_nickname = 0x7f0d014c;

    public static final int xpo_private = 0x7f0d014d;

    public static final int xpo_service_call = 0x7f0d014e;

    public static final int xpo_share = 0x7f0d014f;

    public static final int xpo_spec = 0x7f0d0150;

    public static final int xpo_tip = 0x7f0d0151;

    public static final int xpo_tip2 = 0x7f0d0152;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int bt_d01 = 0x7f0f0002;

    public static final int bt_d02 = 0x7f0f0003;

    public static final int bt_d03 = 0x7f0f0004;

    public static final int bt_d04 = 0x7f0f0005;

    public static final int com_icon_add = 0x7f0f0006;

    public static final int com_icon_closed = 0x7f0f0007;

    public static final int com_icon_closed_g = 0x7f0f0008;

    public static final int com_icon_del = 0x7f0f0009;

    public static final int com_icon_fb = 0x7f0f000a;

    public static final int com_icon_jian = 0x7f0f000b;

    public static final int com_icon_mroe = 0x7f0f000c;

    public static final int com_icon_search3 = 0x7f0f000d;

    public static final int com_icon_tj = 0x7f0f000e;

    public static final int con_icon_xpl = 0x7f0f000f;

    public static final int ddjs_icon_alipay = 0x7f0f0010;

    public static final int ddjs_icon_redio_n = 0x7f0f0011;

    public static final int ddjs_icon_redio_s = 0x7f0f0012;

    public static final int ddjs_icon_wechat = 0x7f0f0013;

    public static final int ddxq_bg = 0x7f0f0014;

    public static final int defult = 0x7f0f0015;

    public static final int defult_head = 0x7f0f0016;

    public static final int dizhi_kong = 0x7f0f0017;

    public static final int fabu_ico_upload = 0x7f0f0018;

    public static final int fb_btn_play = 0x7f0f0019;

    public static final int fb_icon_img = 0x7f0f001a;

    public static final int fb_icon_more = 0x7f0f001b;

    public static final int fb_icon_tjsp = 0x7f0f001c;

    public static final int fb_icon_vlog = 0x7f0f001d;

    public static final int fb_icon_xzht = 0x7f0f001e;

    public static final int fl_cp_img01 = 0x7f0f001f;

    public static final int fl_cp_img02 = 0x7f0f0020;

    public static final int fl_cp_img03 = 0x7f0f0021;

    public static final int fl_cp_img04 = 0x7f0f0022;

    public static final int fl_cp_img05 = 0x7f0f0023;

    public static final int fl_cp_img06 = 0x7f0f0024;

    public static final int fl_tit_bg = 0x7f0f0025;

    public static final int frame = 0x7f0f0026;

    public static final int grzl_icon_more = 0x7f0f0027;

    public static final int hoem_tit_icon_pzhw = 0x7f0f0028;

    public static final int home_btn_yjgz = 0x7f0f0029;

    public static final int home_icon_jgq01 = 0x7f0f002a;

    public static final int home_icon_jgq02 = 0x7f0f002b;

    public static final int home_icon_jgq03 = 0x7f0f002c;

    public static final int home_icon_jgq04 = 0x7f0f002d;

    public static final int home_icon_search = 0x7f0f002e;

    public static final int home_tc_closed = 0x7f0f002f;

    public static final int home_tc_img = 0x7f0f0030;

    public static final int home_tit_icon_yptj = 0x7f0f0031;

    public static final int home_top_bg = 0x7f0f0032;

    public static final int ic_launcher = 0x7f0f0033;

    public static final int ic_launcher_round = 0x7f0f0034;

    public static final int icon_clear = 0x7f0f0035;

    public static final int img_chengg = 0x7f0f0036;

    public static final int list_kong = 0x7f0f0038;

    public static final int login_icon_pass = 0x7f0f0039;

    public static final int login_icon_phone = 0x7f0f003a;

    public static final int login_icon_wechat = 0x7f0f003b;

    public static final int login_icon_yqm = 0x7f0f003c;

    public static final int login_icon_yzm = 0x7f0f003d;

    public static final int logo = 0x7f0f003e;

    public static final int me_icon_more = 0x7f0f003f;

    public static final int me_icon_more_g = 0x7f0f0040;

    public static final int me_img_wdjf = 0x7f0f0041;

    public static final int me_qtfw_icon01 = 0x7f0f0042;

    public static final int me_qtfw_icon02 = 0x7f0f0043;

    public static final int me_qtfw_icon03 = 0x7f0f0044;

    public static final int me_qtfw_icon04 = 0x7f0f0045;

    public static final int me_top_bg = 0x7f0f0046;

    public static final int me_top_icon_sz = 0x7f0f0047;

    public static final int me_top_icon_xx = 0x7f0f0048;

    public static final int me_wddd_icon01 = 0x7f0f0049;

    public static final int me_wddd_icon02 = 0x7f0f004a;

    public static final int me_wddd_icon03 = 0x7f0f004b;

    public static final int me_wddd_icon04 = 0x7f0f004c;

    public static final int me_wddd_icon05 = 0x7f0f004d;

    public static final int navnar_icon_back = 0x7f0f004f;

    public static final int navnar_icon_back2 = 0x7f0f0050;

    public static final int navnar_icon_back_w = 0x7f0f0051;

    public static final int onoff_off = 0x7f0f0052;

    public static final int onoff_on = 0x7f0f0053;

    public static final int pignj_kong = 0x7f0f0054;

    public static final int qrdd_icon_more = 0x7f0f0055;

    public static final int qrgm_icon_adress = 0x7f0f0056;

    public static final int qrgm_icon_jgmx = 0x7f0f0057;

    public static final int redio_s = 0x7f0f0058;

    public static final int search_bg = 0x7f0f0059;

    public static final int search_icon_hot = 0x7f0f005a;

    public static final int search_icon_hot_x = 0x7f0f005b;

    public static final int search_tit_rmss = 0x7f0f005c;

    public static final int searchbar_icon_search = 0x7f0f005d;

    public static final int share_icon_pyq = 0x7f0f005e;

    public static final int share_icon_wechat = 0x7f0f005f;

    public static final int shdz_icon_edit = 0x7f0f0060;

    public static final int shop_kong = 0x7f0f0061;

    public static final int splb_icon_updown_d = 0x7f0f0062;

    public static final int splb_icon_updown_n = 0x7f0f0063;

    public static final int splb_icon_updown_u = 0x7f0f0064;

    public static final int splb_icon_xl_n = 0x7f0f0065;

    public static final int splb_icon_xl_s = 0x7f0f0066;

    public static final int spxq_btn_bg01 = 0x7f0f0067;

    public static final int spxq_btn_bg02 = 0x7f0f0068;

    public static final int spxq_icon_sc_n = 0x7f0f0069;

    public static final int spxq_icon_sc_s = 0x7f0f006a;

    public static final int sq_icon_pl = 0x7f0f006b;

    public static final int sq_icon_share = 0x7f0f006c;

    public static final int sq_icon_top = 0x7f0f006d;

    public static final int sq_icon_yy_n = 0x7f0f006e;

    public static final int sq_icon_yy_s = 0x7f0f006f;

    public static final int tabbar_icon_ardq_n = 0x7f0f0070;

    public static final int tabbar_icon_home_n = 0x7f0f0071;

    public static final int tabbar_icon_home_s = 0x7f0f0072;

    public static final int tabbar_icon_me_n = 0x7f0f0073;

    public static final int tabbar_icon_me_s = 0x7f0f0074;

    public static final int tabbar_icon_shop_n = 0x7f0f0075;

    public static final int tabbar_icon_shop_s = 0x7f0f0076;

    public static final int tabbar_icon_sq_n = 0x7f0f0077;

    public static final int tabbar_icon_sq_s = 0x7f0f0078;

    public static final int tc_cxsq = 0x7f0f0079;

    public static final int tdxq_icon_tit = 0x7f0f007a;

    public static final int tit_icon_pj = 0x7f0f007b;

    public static final int tongy_kong = 0x7f0f007c;

    public static final int wdjf_bg = 0x7f0f007d;

    public static final int wdjf_icon_b = 0x7f0f007e;

    public static final int xx_icon_ddtz = 0x7f0f007f;

    public static final int xx_icon_ddxx = 0x7f0f0080;

    public static final int xx_icon_shkf = 0x7f0f0081;

    public static final int xx_icon_xttz = 0x7f0f0082;

    public static final int xx_icon_xxxq = 0x7f0f0083;

    public static final int xzgg_btn_bg01 = 0x7f0f0084;

    public static final int xzgg_btn_bg02 = 0x7f0f0085;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f12001c;

    public static final int game_view_content_description = 0x7f120064;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme_Launcher = 0x7f130009;

    public static final int CircleImageStyle = 0x7f130118;

    public static final int Theme_ARGlobeShop = 0x7f13020b;

    public static final int Theme_LNAndroidLibs = 0x7f130229;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;
  }
}
