/*
 * Emits a single false if any entry is false, otherwise a single true; an empty list yields true.
 */
package app.album.model

import io.reactivex.rxjava3.core.Observable

object AllTrueChecker : (List<Boolean>) -> Observable<Boolean> {
    override fun invoke(booleans: List<Boolean>): Observable<Boolean> {
        for (b in booleans) {
            if (!b) {
                return Observable.just(false)
            }
        }

        return Observable.just(true)
    }
}
