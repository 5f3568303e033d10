package doorbell.zone.listeners

/** The save text at the end of the zone screen's top bar. */
val com.module.fenvatec.databinding.DoorbellZoneTopBarBinding.titleText get() = endText
