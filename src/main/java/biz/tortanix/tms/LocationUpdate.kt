package biz.tortanix.tms

/** One GPS fix as the tracking screen shows it and the server receives it. Speed is in km/h. */
data class LocationUpdate(
    val lat: Double,
    val lng: Double,
    val speed: Float,
    val bearing: Float,
    val accuracy: Float,
    val usedSatellites: Int,
    val totalSatellites: Int,
    val battery: Int
)
