/*
 * Extensions that let a BaseViewModel post form fields and suspend until ResponseParser turns the
 * reply into a typed result. Pairs become a map, so a repeated key keeps its last value: ("page"
 * to 1, "page" to 2) sends page=2.
 */
package com.dorromex.arglobeshop.base

import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.net.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 可当作Api Service，配合协程统一进行网络请求
 */


suspend inline fun <reified T : Any> BaseViewModel.request(
    url: String,
    vararg params: Pair<String, Any>
): T =
    RxHttp.postForm(url).addAll(params.toMap()).toParser(object : ResponseParser<T>() {}).await()

suspend inline fun BaseViewModel.requestCode(
    url: String,
    vararg params: Pair<String, Any>
): Any =
    RxHttp.postForm(url).addAll(params.toMap()).toParser(object : ResponseParser<Any>() {}).await()

/**
 * The anonymous parser subclass keeps the reified List<T> in its type, which needs the function to
 * be inline.
 */
suspend inline fun <reified T : Any> BaseViewModel.requestList(
    url: String,
    vararg params: Pair<String, Any>
): List<T> =
    RxHttp.postForm(url).addAll(params.toMap()).toParser(object : ResponseParser<List<T>>() {})
        .await()
