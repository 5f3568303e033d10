/*
 * Logs that a turn result arrived, without reading the Resource itself.
 */
package panorama

import com.tencent.mars.xlog.Log
import app.result2.Resource

class TurnOnNextLogger : Function1<Resource<*>, Unit>{
    override fun invoke(result: Resource<*>) {
        Log.i("PanoramaViewModel", "turn onNext")
    }
}
