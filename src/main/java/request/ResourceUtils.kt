package request

/** The Resource checks, under the name the split save handlers import. */
typealias ResourceUtils = app.request.AppUtils
