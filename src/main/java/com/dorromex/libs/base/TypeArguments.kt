/*
 * Reflection helpers for the base classes. typeArgument walks the superclass chain for a type
 * argument. The inflateBinding overloads use it to find the binding class and call that class's
 * static inflate method.
 */
package com.dorromex.libs.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The first type argument assignable to [bound], from the nearest parameterized superclass that has
 * one, e.g. LoginViewModel from `LoginActivity : BaseVMActivity<LoginViewModel, ActivityLoginBinding>`.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Class<*>.typeArgument(bound: Class<T>): Class<out T> {
    var c: Class<*>? = this
    while (c != null) {
        (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
            if (it is Class<*> && bound.isAssignableFrom(it)) return it as Class<out T>
        }
        // Climbing the chain lets a subclass of a concrete base, such as LoginActivity's own
        // subclass, still resolve the arguments.
        c = c.superclass
    }
    throw IllegalStateException("$name has no ${bound.simpleName} type argument")
}

/**
 * The one-argument inflate, used by activities, whose root becomes the content view.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Class<*>.inflateBinding(inflater: LayoutInflater): VB =
    typeArgument(ViewBinding::class.java).getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, inflater) as VB

/**
 * The three-argument inflate with attachToParent false, so the parent, which may be null, only
 * supplies layout params.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Class<*>.inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): VB =
    typeArgument(ViewBinding::class.java)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB
