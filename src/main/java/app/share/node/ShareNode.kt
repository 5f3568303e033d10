package app.share.node

open class ShareNode(defCloudId: String, defDid: String, defFromEmail: String?) : w0.a_2() {
    /**
     * Open so data-class subclasses can redeclare these as constructor properties.
     */
    open val cloudId = defCloudId
    open val fromEmail = defFromEmail
    open val isChecked = false
    var remark = ""

    override fun e(): List<w0.b>? {
        return null
    }
}
