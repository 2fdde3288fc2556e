/*
 * Sends form-encoded POST requests that fetch the user's profile or save profile changes, and
 * reports each result through a LiveData holding StateData. Each call turns its name/value pairs
 * into form fields and parses the response body with ResponseParser. It then publishes Loading,
 * followed by either Success with the parsed value or Error with the code and message read from
 * the thrown exception.
 */
package com.dorromex.arglobeshop.ui.main.mine.userInfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dorromex.arglobeshop.ui.main.mine.UserInfoBean
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import com.dorromex.libs.net.code
import com.dorromex.libs.net.msg
import com.dorromex.libs.state.StateData
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UserInfoViewModel: BaseViewModel()  {


    val getUserInfoData = MutableLiveData<StateData<UserInfoBean>>()
    /**
     * Pairs pass through toMap, so if two pairs share a key, the last one wins.
     */
    fun getUserInfo(vararg params: Pair<String, Any?>){
        rxLifeScope.launch({
            val rxHttp=params.toMap().let { map->
                RxHttp.postForm("http://203.0.113.1:8886/Api/User/user_center").addAll(map)}
            // The empty anonymous subclass keeps the generic type argument available, so the
            // parser knows to build a UserInfoBean.
            val bean=rxHttp.toParser(object: ResponseParser<UserInfoBean> () { }).await();
            getUserInfoData.value=StateData.Success(bean);
        },{
            getUserInfoData.value=StateData.Error(it.code,it.msg);
        },{
            getUserInfoData.value=StateData.Loading;
        })
    }


    val save_user_infoData = MutableLiveData<StateData<List<String>>>()
    fun save_user_info(vararg params: Pair<String, Any?>){
        rxLifeScope.launch({
            val rxHttp=params.toMap().let { map->
                RxHttp.postForm("http://203.0.113.1:8886/Api/User/save_user_info").addAll(map)}
            // A successful save produces a list of strings rather than a bean.
            val bean=rxHttp.toParser(object: ResponseParser<List<String>> () { }).await();
            save_user_infoData.value=StateData.Success(bean);
        },{
            save_user_infoData.value=StateData.Error(it.code,it.msg);
        },{
            save_user_infoData.value=StateData.Loading;
        })
    }

}
