/*
 * Turns accelerometer and magnetometer readings into tilt angles in degrees and passes them to a
 * single callback. The constructor registers for both sensors at game rate, so events start at
 * once, and unregister must be called to stop them. onSensorChanged smooths each reading with
 * lowPass and combines the two smoothed vectors into a rotation matrix. It then reads the angles
 * back out of that matrix.
 */
package cn.lorvidex.confirmed.app.shop.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.taltarex.lib.logger.LoggingPlugin

class SensorHelper(context: Context) : SensorEventListener, LoggingPlugin {

    private val mSensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * A 3x3 rotation matrix in row order; it stays all zeros until both sensors have reported.
     */
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)
    /**
     * Null until the accelerometer's first event; lowPass then takes that first reading as the
     * starting value.
     */
    private var mAccelerateValues: FloatArray? = null
    private var mMagneticValues: FloatArray? = null

    companion object {
        /**
         * Each new reading moves the smoothed value a quarter of the way toward it.
         */
        private const val ALPHA = 0.25f
    }

    init {
        val accelerate = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val magnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        mSensorManager.registerListener(this, accelerate, SensorManager.SENSOR_DELAY_GAME)
        mSensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_GAME)
    }

    private fun lowPass(input: FloatArray, output: FloatArray?): FloatArray {
        if (output == null) {
            // The first reading is kept as the smoothed state itself, which is why callers pass a
            // clone rather than the event's own array, since the framework may reuse that array.
            return input
        }
        for (i in input.indices) {
            // Example: a smoothed 8 and an input of 12 give 8 + 0.25 × 4 = 9.
            output[i] = output[i] + ALPHA * (input[i] - output[i])
        }
        return output
    }

    /**
     * Only one callback is held; each call to onDegreeChange replaces the previous one.
     */
    private var degreeChange: ((yaw: Float, pitch: Float) -> Unit)? = null

    fun onDegreeChange(degreeChange: (yaw: Float, pitch: Float) -> Unit) {
        this.degreeChange = degreeChange
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                mAccelerateValues =
                    lowPass(event.values.clone(), mAccelerateValues)
            }

            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                mMagneticValues = lowPass(event.values.clone(), mMagneticValues)
            }
        }
        // rotationMatrix keeps its last value until both sensors have reported.
        mMagneticValues?.let { magneticValues ->
            mAccelerateValues?.let { accelerateValues ->
                SensorManager.getRotationMatrix(rotationMatrix, null, accelerateValues, magneticValues)
            }
        }
        // This runs on every event, so angles go out even before both sensors have reported.
        SensorManager.getOrientation(rotationMatrix, orientationAngles)
        // orientationAngles are radians. Index 1 goes out as yaw and index 2 as pitch.
        val yaw = Math.toDegrees(orientationAngles[1].toDouble()).toFloat()
        val pitch = Math.toDegrees(orientationAngles[2].toDouble()).toFloat()
        d(pitch)
        degreeChange?.invoke(yaw, pitch)
    }

    fun unregister() {
        mSensorManager.unregisterListener(this)
    }
}
