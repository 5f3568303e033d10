/*
 * Self-typed registry that registers a callback for a class and returns T, allowing chained calls.
 */
package app.registry;

import androidx.annotation.NonNull;

import c5.d_2;

public interface TypedRegistry<T extends TypedRegistry<T>> {

    /** 注册监听器 */
    @NonNull
    <U> T registerListener(
            @NonNull Class<U> type,
            @NonNull d_2<? super U> callback
    );

}
