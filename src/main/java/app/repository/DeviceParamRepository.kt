package app.repository

/** The click dispatchers' name for [ParamRepository]. */
typealias DeviceParamRepository = ParamRepository
