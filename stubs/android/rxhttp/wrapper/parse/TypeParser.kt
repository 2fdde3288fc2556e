// Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served): a parser that knows its result type.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeParser<T> : Parser<T> {
    protected val types: Array<Type>

    /** Takes T from the subclass's generic superclass, e.g. `object : XParser<List<Bean>>() {}`. */
    protected constructor() {
        var c: Class<*> = javaClass
        while (c.genericSuperclass !is ParameterizedType) c = c.superclass
        types = (c.genericSuperclass as ParameterizedType).actualTypeArguments
    }

    protected constructor(type: Type) {
        types = arrayOf(type)
    }
}
