/*
 * True only for a Success whose data is non-null; an empty list counts.
 */
package com.client.message.viewmodel

fun LoadState<*>.hasData(): Boolean{
    return this is LoadState.Success && data != null
}
