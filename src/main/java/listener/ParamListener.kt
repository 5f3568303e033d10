package listener

/** Receives one SDK parameter string. */
interface ParamListener {
    fun onParam(param: String)
}
