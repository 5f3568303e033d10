package results

/** The Resource checks, under the name the split upgrade handlers import. */
typealias ResultExt = app.request.AppUtils
