/*
 * Gives implementers the ViewMeasurement singleton through a default method.
 */
package nl.vi.application

import nl.vi.shared.module.view_measurement.ViewMeasurement

interface AppViewMeasure {
    fun getViewMeasurement(): ViewMeasurement = ViewMeasurement
}
