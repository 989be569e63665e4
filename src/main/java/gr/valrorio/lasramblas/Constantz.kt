package gr.valrorio.lasramblas


import java.util.HashMap

/**
 * Defines app-wide constants
 */
object Constantz {

    /**
     * The Geofence expiration time in milliseconds (12 hours).
     */
    val GEOFENCE_EXPIRATION_IN_MILLISECONDS = 1000 * 60 * 60 * 12.toLong()

    /**
     * The radius for each Geofence, in meters.
     */
    val GEOFENCE_RADIUS_IN_METERS = 40f

    /**
     * A map of landmarks.
     */
    val LANDMARKS = HashMap<String, LatLng>()

    /**
     * Runs after the property initializers, so LANDMARKS already exists here.
     */
    init {
        LANDMARKS["VALRORIO HQ"] = LatLng(39.635080, 22.415346)
        LANDMARKS["RAMBLAS"] = LatLng(39.638919, 22.415066)
    }
}
