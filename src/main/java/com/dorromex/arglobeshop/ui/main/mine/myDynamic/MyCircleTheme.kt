/*
 * Holds one circle post: author, counters, media and an optional linked goods item, each kept as a
 * string that starts empty.
 */
package com.dorromex.arglobeshop.ui.main.mine.myDynamic

 /**
  * @Desc: 圈子接口数据bean
  */
 class MyCircleTheme {
 
     var id: String = ""
     var user_id: String = ""
     var content: String = ""
     var view_num: String = ""
     var like_num: String = ""
     var comment_num: String = ""
     var topic_img: String = ""
     var topic_video: String = ""
     var add_time: String = ""
     /**
      * Flag string: "1" shows the ivTop icon, "0" hides it.
      */
     var top: String = ""
     var nick_name: String = ""
     var head_pic: String = ""
     var goods_id: String = ""
     var is_like: String = ""
     var is_special_offer: String = ""
     var goods_name: String = ""
     var shop_price: String = ""
     var goods_img: String = ""
 }
