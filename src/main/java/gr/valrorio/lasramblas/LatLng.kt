/*
 * Immutable latitude and longitude pair with value-based equality and copying.
 */
package gr.valrorio.lasramblas

data class LatLng(val latitude:Double, val longitude:Double){

}
