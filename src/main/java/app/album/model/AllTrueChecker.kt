package app.album.model

object AllTrueChecker : (List<Boolean>) -> ug.k_2<Boolean> {
    override fun invoke(booleans: List<Boolean>): ug.k_2<Boolean> {
        // Stops at the first false. An empty list yields true.
        for (b in booleans) {
            if (!b) {
                return ug.k_2.j(false)
            }
        }

        return ug.k_2.j(true)
    }
}
