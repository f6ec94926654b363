/*
 * Wraps a plain one-argument Kotlin function as a LiveData Observer, so onChanged simply calls it
 * with each emitted value. The wrapper's identity comes from the function it holds.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class PostNewsObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    /**
     * Two wrappers are equal when they hold the same function, so a new wrapper around an earlier
     * lambda matches the old one, and hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }

}
