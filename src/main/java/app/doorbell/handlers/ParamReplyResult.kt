package app.doorbell.handlers

import app.cytenia.EmptyDataResponseParser
import app.dranelix.EmptyBodyMapper
import app.result2.Resource

/** A device's reply to a parameter request (JSON with an empty body) as a Resource. */
internal fun String.toResult(): Resource<*> = EmptyBodyMapper(EmptyDataResponseParser(this))
