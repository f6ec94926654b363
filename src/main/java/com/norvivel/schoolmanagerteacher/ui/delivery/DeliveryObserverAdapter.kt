/*
 * Wraps a one-argument function as a LiveData Observer that passes each changed value straight to
 * that function.
 */
package com.norvivel.schoolmanagerteacher.ui.delivery

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class DeliveryObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*>
        = function

    /**
     * Any Observer that is also a FunctionAdapter counts as equal when its delegate equals this
     * one's, so two adapters wrapping the same function match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }


}
